/*
 * Runtime-visible annotation with one required string and optional alternate strings.
 */
package app.binding;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Alternates {

    String value();

    String[] alternate() default {};
}

/*
 * Runtime-visible annotation naming a class, with a nullSafe flag defaulting to true.
 */
package app.binding;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface NullSafeBinding {

    Class value();

    boolean nullSafe() default true;

}

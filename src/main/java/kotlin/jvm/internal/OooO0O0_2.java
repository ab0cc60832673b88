/*
 * Interface with a single method returning a kotlin.Function.
 */
package kotlin.jvm.internal;

import kotlin.Function;

public interface OooO0O0_2 {
    Function getFunctionDelegate();
}

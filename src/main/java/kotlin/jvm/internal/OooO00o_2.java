/*
 * Abstract class with no members in kotlin.jvm.internal.
 */
package kotlin.jvm.internal;

public abstract class OooO00o_2 {
}

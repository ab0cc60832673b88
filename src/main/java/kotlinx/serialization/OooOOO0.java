/*
 * Supplier selected by mode: 0 returns the classifier of the first KType in an ArrayList, any
 * other mode returns a PolymorphicSerializer's descriptor.
 */
package kotlinx.serialization;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KType;

public final class OooOOO0 implements Function0 {
    public final int OooO00o;
    public final Object OooO0O0;

    public OooOOO0(Object obj, int i) {
        this.OooO00o = i;
        this.OooO0O0 = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.OooO00o) {
            case 0:
                // An empty list throws IndexOutOfBoundsException here.
                return ((KType) ((ArrayList) this.OooO0O0).get(0)).getClassifier();
            default:
                return ((PolymorphicSerializer) this.OooO0O0).getDescriptor();
        }
    }
}

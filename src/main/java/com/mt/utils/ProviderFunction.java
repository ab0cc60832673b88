/*
 * Maps an integer index, fixed at construction, to one factory call, so a single class can act as
 * many different providers. Each call to invoke runs the call for that index again and returns its
 * result.
 */
package com.mt.utils;

import com.mt.domain.http.RetrofitHelper;
import com.mt.ui.adapter.NodeAdapter;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.debug.internal.DebugProbesImpl;
import kotlinx.serialization.json.JsonElementSerializer;

import org.koin.viewmodel.BundleExtKt;

public final class ProviderFunction implements Function0 {
    /**
     * Selects the branch in invoke. Indexes 0 to 13 each have their own case, and every other
     * value, negative ones included, falls to the default.
     */
    public final int index;

    public ProviderFunction(int i) {
        index = i;
    }

    @Override
    public final Object invoke() {
        // Only the two int-valued cases assign this. It is boxed to an Integer on return, so a
        // readSignalGood value of 2 comes back as Integer 2.
        int result;
        switch (index) {
            case 0:
                return ExtKt.emptyFinishAction();
            case 1:
                return DebugProbesImpl.OooO00o();
            case 2:
                return JsonElementSerializer.OooO0O0();
            case 3:
                return JsonElementSerializer.OooO0OO();
            case 4:
                return JsonElementSerializer.OooO0Oo();
            case 5:
                return JsonElementSerializer.OooO0o0();
            case 6:
                return JsonElementSerializer.OooO0o();
            case 7:
                return RetrofitHelper.fetchFirstControlService();
            case 8:
                return RetrofitHelper.fetchSecondControlService();
            case 9:
                return RetrofitHelper.fetchThirdControlService();
            case 10:
                return RetrofitHelper.fetchApiService();
            case 11:
                return NodeAdapter.readNodeDelayShow();
            case 12:
                result = NodeAdapter.readSignalBest();
                break;
            case 13:
                result = NodeAdapter.readSignalGood();
                break;
            default:
                return BundleExtKt.OooO00o();
        }
        return result;
    }
}

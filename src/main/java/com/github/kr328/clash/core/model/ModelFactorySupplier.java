/*
 * Acts as a zero-argument Kotlin function whose result depends on an index fixed at construction,
 * so one class can stand in for many suppliers. Each invoke switches on that index and returns
 * what the chosen factory method gives. Indices 0 to 17 yield serializers for the model and
 * configuration types, 18 to 28 reach app helpers such as adapter factories and a default picture
 * list, and any other index falls to the default branch.
 */
package com.github.kr328.clash.core.model;

import com.mt.domain.http.utils.DownloadKt;
import com.mt.remote.Remote;
import com.mt.ui.WelcomeActivity;
import com.mt.ui.screen.node.NodeFragment;
import com.mt.ui.screen.notice.NoticeActivity;
import com.mt.ui.screen.shop.OrderDetailsActivity;
import com.mt.ui.screen.shop.PlanChooseActivity;
import com.mt.ui.screen.shop.PlanConfigActivity;
import com.mt.ui.screen.shop.PlanDetailSheet;
import com.mt.utils.CrispHelper;
import com.mt.utils.ExtKt;

import kotlin.jvm.functions.Function0;

public final class ModelFactorySupplier implements Function0 {
    /**
     * This is set only in the constructor and read on every invoke, so an instance always takes
     * the same branch.
     */
    public final int index;

    public ModelFactorySupplier(int i) {
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // An index outside 0 to 28, such as 29 or -1, raises no error and returns
        // ExtKt.emptyStartAction().
        switch (this.index) {
            case 0:
                return ConfigurationOverride.FilterMode.createSerializer();
            case 1:
                return ConfigurationOverride.FindProcessMode.createSerializer();
            case 2:
                return ConfigurationOverride.ProtocolConig.createSerializer();
            // Indices 3 to 6 don't follow the method names' order: 3 returns the third Sniffer
            // serializer, 4 the first, 5 the second and 6 the fourth, so any renumbering must keep
            // these pairs.
            case 3:
                return ConfigurationOverride.Sniffer.createThirdSerializer();
            case 4:
                return ConfigurationOverride.Sniffer.createFirstSerializer();
            case 5:
                return ConfigurationOverride.Sniffer.createSecondSerializer();
            case 6:
                return ConfigurationOverride.Sniffer.createFourthSerializer();
            case 7:
                return FetchStatus.createSerializer();
            case 8:
                return FetchStatus.createNestedSerializer();
            case 9:
                return LogMessage.createSerializer();
            case 10:
                return LogMessage.Level.createSerializer();
            case 11:
                return Provider.createSerializer();
            case 12:
                return Provider.createNestedSerializer();
            case 13:
                return Proxy.createSerializer();
            case 14:
                return ProxyGroup.createNestedSerializer();
            case 15:
                return ProxyGroup.createSerializer();
            case 16:
                return TunnelState.createSerializer();
            case 17:
                return TunnelState.Mode.createSerializer();
            // From 18 on the results are not serializers, so the caller must cast the returned
            // Object to the type expected for its index.
            case 18:
                return DownloadKt.returnUnit();
            case 19:
                return Remote.createInstance();
            case 20:
                return WelcomeActivity.defaultPicList();
            case 21:
                return NodeFragment.createRvAdapter();
            case 22:
                return NoticeActivity.newRvAdapter();
            case 23:
                return OrderDetailsActivity.createAdapter();
            case 24:
                return PlanChooseActivity.createRvAdapter();
            case 25:
                return PlanConfigActivity.createAdapter();
            case 26:
                return PlanDetailSheet.createAdapter();
            case 27:
                return CrispHelper.getCrispIdOrEmpty();
            case 28:
                return ExtKt.emptyInflateAction();
            default:
                return ExtKt.emptyStartAction();
        }
    }
}

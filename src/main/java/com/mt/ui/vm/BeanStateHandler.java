/*
 * Wraps one captured bean or response with a case number so a single Function1 class can act as
 * the one-value state reducer for the boot, config, invite, order, shop and ticket view models.
 * invoke casts the captured value and the incoming state to the selected target's types and
 * returns whatever that target returns.
 */
package com.mt.ui.vm;

import com.mt.domain.bean.ConfigBean;
import com.mt.domain.bean.CouponsBean;
import com.mt.domain.bean.InviteBean;
import com.mt.domain.bean.MtConfigBean;
import com.mt.domain.bean.TicketMsgBean;
import com.mt.domain.bean.UserConfigBean;
import com.mt.domain.http.utils.ApiResponse;
import com.mt.ui.state.BootState;
import com.mt.ui.state.ConfigState;
import com.mt.ui.state.InviteState;
import com.mt.ui.state.OrderState;
import com.mt.ui.state.ShopState;
import com.mt.ui.state.TicketState;

import kotlin.jvm.functions.Function1;

/** 捕获单个 Bean 参数的状态更新 lambda 的收口点。 */
public final class BeanStateHandler implements Function1 {
    /**
     * Kept as Object so all cases share it; a value that does not match its case's expected type
     * surfaces as a ClassCastException inside invoke.
     */
    public final Object value;
    public final int caseIndex;

    public BeanStateHandler(Object value, int caseIndex) {
        this.value = value;
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object state) {
        switch (caseIndex) {
            case 0:
                return BootViewModel$mtConfig$2.withMtSuccess((MtConfigBean)value, (BootState)state);
            case 1:
                return ConfigViewModel$handleIntent$3.withConfigSuccess((ConfigBean)value, (ConfigState)state);
            case 2:
                return InviteViewModel$handleIntent$3.withUserConfig((UserConfigBean)value, (InviteState)state);
            case 3:
                return InviteViewModel$handleIntent$5.withInviteFetch((InviteBean)value, (InviteState)state);
            case 4:
                return OrderViewModel$handleIntent$15.withCheckoutResult((ApiResponse)value, (OrderState)state);
            case 5:
                return ShopViewModel$handleIntent$9.applyCouponsSuccess((CouponsBean)value, (ShopState)state);
            // Index 6 and any index outside 0 to 5 land here.
            default:
                return TicketViewModel$handleIntent$11.applyMsgSuccess((TicketMsgBean)value, (TicketState)state);
        }
    }
}

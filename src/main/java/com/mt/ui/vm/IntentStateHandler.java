/*
 * Carries nothing but a case number, so one Function1 class can stand for the many reducers that
 * capture nothing, across the boot, invite, notice, order, shop, ticket and user view models.
 * invoke casts its single argument to the chosen target's parameter type and returns that target's
 * result. The argument is usually a screen state, but case 0 treats it as a String, so callers
 * must match the index to the kind of value they will pass.
 */
package com.mt.ui.vm;

import com.mt.ui.state.BootState;
import com.mt.ui.state.InviteState;
import com.mt.ui.state.NoticeState;
import com.mt.ui.state.OrderState;
import com.mt.ui.state.ShopState;
import com.mt.ui.state.TicketState;
import com.mt.ui.state.UserState;

import kotlin.jvm.functions.Function1;

/** 不捕获任何值的 lambda 的收口点，按 caseIndex 分发到对应实现。 */
public final class IntentStateHandler implements Function1 {
    /**
     * Indices 0 to 23 select explicit branches; anything else, including a negative number, runs
     * the default reduceSubscribeDone target.
     */
    public final int caseIndex;

    public IntentStateHandler(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object state) {
        switch (caseIndex) {
            case 0:
                // This is the only branch whose argument is not a state object; passing a state
                // here fails the String cast.
                return BootViewModel$control$2.isValidConfig((String)state);
            case 1:
                // Cases 1 to 3 all take a BootState but reach different targets, so the index, not
                // the argument type, decides which one runs.
                return BootViewModel$control$2.markDone((BootState)state);
            case 2:
                return BootViewModel$control$3.markDone((BootState)state);
            case 3:
                return BootViewModel$mtConfig$4.markDone((BootState)state);
            case 4:
                return InviteViewModel$handleIntent$14.withTransferSuccess((InviteState)state);
            case 5:
                return InviteViewModel$handleIntent$16.withWithdrawSuccess((InviteState)state);
            case 6:
                return InviteViewModel$handleIntent$7.withFetchDone((InviteState)state);
            case 7:
                return InviteViewModel$handleIntent$9.withNewSuccess((InviteState)state);
            case 8:
                return NoticeViewModel$handleIntent$5.reduceDone((NoticeState)state);
            case 9:
                return OrderViewModel$handleIntent$13.withListDone((OrderState)state);
            case 10:
                return OrderViewModel$handleIntent$3.withDetailsLoadingOn((OrderState)state);
            case 11:
                return OrderViewModel$handleIntent$4$4.withDetailsDone((OrderState)state);
            case 12:
                return OrderViewModel$handleIntent$5.withDetailsLoadingOff((OrderState)state);
            case 13:
                return OrderViewModel$handleIntent$9.withCancelError((OrderState)state);
            case 14:
                // Cases 14 to 17 likewise all take a ShopState, and only the index separates them.
                return ShopViewModel$handleIntent$3$4.applyPlanListDone((ShopState)state);
            case 15:
                return ShopViewModel$handleIntent$4.applyDone((ShopState)state);
            case 16:
                return ShopViewModel$handleIntent$6$4.applyPlanDone((ShopState)state);
            case 17:
                return ShopViewModel$handleIntent$7.applyPlanDoneState((ShopState)state);
            case 18:
                return TicketViewModel$handleIntent$13.applyMsgDone((TicketState)state);
            case 19:
                return TicketViewModel$handleIntent$15.applyReplySuccess((TicketState)state);
            case 20:
                return TicketViewModel$handleIntent$5.applyListDone((TicketState)state);
            case 21:
                return TicketViewModel$handleIntent$7.applyNewSuccess((TicketState)state);
            case 22:
                return TicketViewModel$handleIntent$9.applyCloseError((TicketState)state);
            case 23:
                return UserViewModel$handleIntent$13.reduceTrafficLogDone((UserState)state);
            // Reached by index 24 and by any unlisted index.
            default:
                return UserViewModel$handleIntent$5.reduceSubscribeDone((UserState)state);
        }
    }
}

/*
 * Pairs one captured String with a case number so a single Function1 class serves as the one-text
 * reducer for every view model from boot through user. invoke casts the incoming state to the
 * chosen target's state type, passes the text unchanged and returns the target's result. Going by
 * their target names most branches handle errors, but case 10 goes to applyOrderSaved, so the
 * index alone decides what the text means.
 */
package com.mt.ui.vm;

import com.mt.ui.state.BootState;
import com.mt.ui.state.ConfigState;
import com.mt.ui.state.InviteState;
import com.mt.ui.state.NoticeState;
import com.mt.ui.state.OrderState;
import com.mt.ui.state.ShopState;
import com.mt.ui.state.SignState;
import com.mt.ui.state.TicketState;
import com.mt.ui.state.UserState;

import kotlin.jvm.functions.Function1;

/** 捕获单个 String 参数的状态更新 lambda 的收口点。 */
public final class StringStateHandler implements Function1 {
    /**
     * Typed as String, so no cast is needed, and a null text reaches the target as is.
     */
    public final String text;
    /**
     * Indices 0 to 20 have their own branches; any other value runs reduceTrafficLogError.
     */
    public final int caseIndex;

    public StringStateHandler(String text, int caseIndex) {
        this.text = text;
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object state) {
        switch (caseIndex) {
            case 0:
                // Cases 0 and 1 both take a BootState yet call different targets, and cases 8 and
                // 9 both call a withDetailsError on different classes. Swapping these indices
                // silently changes which code runs.
                return BootViewModel$control$2.withControlError(text, (BootState)state);
            case 1:
                return BootViewModel$control$3.withControlError(text, (BootState)state);
            case 2:
                return BootViewModel$mtConfig$3.withMtError(text, (BootState)state);
            case 3:
                return ConfigViewModel$handleIntent$4.withConfigError(text, (ConfigState)state);
            case 4:
                return InviteViewModel$handleIntent$12.withRecordError(text, (InviteState)state);
            case 5:
                return InviteViewModel$handleIntent$6.withFetchError(text, (InviteState)state);
            case 6:
                return NoticeViewModel$handleIntent$4.reduceError(text, (NoticeState)state);
            case 7:
                return OrderViewModel$handleIntent$12.withListError(text, (OrderState)state);
            case 8:
                return OrderViewModel$handleIntent$4$3.withDetailsError(text, (OrderState)state);
            case 9:
                return OrderViewModel$handleIntent$5.withDetailsError(text, (OrderState)state);
            case 10:
                return ShopViewModel$handleIntent$11.applyOrderSaved(text, (ShopState)state);
            case 11:
                return ShopViewModel$handleIntent$3$3.applyPlanListError(text, (ShopState)state);
            case 12:
                return ShopViewModel$handleIntent$4.applyError(text, (ShopState)state);
            case 13:
                return ShopViewModel$handleIntent$6$3.applyPlanError(text, (ShopState)state);
            case 14:
                return ShopViewModel$handleIntent$7.applyPlanErrorMessage(text, (ShopState)state);
            case 15:
                return SignViewModel$handleIntent$10.reduceSignUpError(text, (SignState)state);
            case 16:
                return SignViewModel$handleIntent$13.reduceResetPwdError(text, (SignState)state);
            case 17:
                return SignViewModel$handleIntent$4.reduceSendEmailVerifyError(text, (SignState)state);
            case 18:
                return SignViewModel$handleIntent$7.reduceSignInError(text, (SignState)state);
            case 19:
                return TicketViewModel$handleIntent$12.applyMsgError(text, (TicketState)state);
            case 20:
                return TicketViewModel$handleIntent$4.applyListError(text, (TicketState)state);
            // Reached by index 21 and by any unlisted index.
            default:
                return UserViewModel$handleIntent$12.reduceTrafficLogError(text, (UserState)state);
        }
    }
}

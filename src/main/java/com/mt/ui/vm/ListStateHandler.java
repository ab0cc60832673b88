/*
 * Wraps one captured List and a case number so a single Function1 class can feed that list,
 * together with the current state, to invite, notice, order, ticket or user reducers and return
 * their result.
 */
package com.mt.ui.vm;

import com.mt.ui.state.InviteState;
import com.mt.ui.state.NoticeState;
import com.mt.ui.state.OrderState;
import com.mt.ui.state.TicketState;
import com.mt.ui.state.UserState;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** 捕获单个 List 参数的状态更新 lambda 的收口点。 */
public final class ListStateHandler implements Function1 {
    /**
     * Passed to the target exactly as captured, with no cast or copy here, so a null list reaches
     * the target unchanged.
     */
    public final List items;
    public final int caseIndex;

    public ListStateHandler(List items, int caseIndex) {
        this.items = items;
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object state) {
        switch (caseIndex) {
            case 0:
                return InviteViewModel$handleIntent$11.withRecordList(items, (InviteState)state);
            case 1:
                return NoticeViewModel$handleIntent$3.reduceSuccess(items, (NoticeState)state);
            case 2:
                return OrderViewModel$handleIntent$11.withListSuccess(items, (OrderState)state);
            case 3:
                return OrderViewModel$handleIntent$7.withPaymentList(items, (OrderState)state);
            case 4:
                return TicketViewModel$handleIntent$3.applyListSuccess(items, (TicketState)state);
            case 5:
                return UserViewModel$handleIntent$11.reduceTrafficLog(items, (UserState)state);
            // Index 6 and any index outside 0 to 5 go to this reducer.
            default:
                return UserViewModel$handleIntent$9.reduceStat(items, (UserState)state);
        }
    }
}

/*
 * Carries one captured boolean and a case number, letting invoke route the flag plus the current
 * state to one of three sign or user reducers and return that reducer's result.
 */
package com.mt.ui.vm;

import com.mt.ui.state.SignState;
import com.mt.ui.state.UserState;

import kotlin.jvm.functions.Function1;

/** 捕获单个 Boolean 参数的状态更新 lambda 的收口点。 */
public final class BooleanStateHandler implements Function1 {
    public final boolean flag;
    public final int caseIndex;

    public BooleanStateHandler(boolean flag, int caseIndex) {
        this.flag = flag;
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object state) {
        switch (caseIndex) {
            case 0:
                return SignViewModel$handleIntent$12.reduceResetPwdSuccess(flag, (SignState)state);
            case 1:
                return SignViewModel$handleIntent$3.reduceSendEmailVerifySuccess(flag, (SignState)state);
            // Index 2, and any index other than 0 or 1, ends up here.
            default:
                return UserViewModel$handleIntent$18.reduceChangePwd(flag, (UserState)state);
        }
    }
}

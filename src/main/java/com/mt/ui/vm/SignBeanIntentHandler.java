/*
 * Captures an already typed SignBean and IUiIntent; on invoke it passes both, together with the
 * SignState, to reduceSignInSuccess or reduceSignUpSuccess and returns that call's result.
 */
package com.mt.ui.vm;

import com.mt.base.IUiIntent;
import com.mt.domain.bean.SignBean;
import com.mt.ui.state.SignState;

import kotlin.jvm.functions.Function1;

/** 捕获 SignBean 与 IUiIntent 两个参数的状态更新 lambda 的收口点。 */
public final class SignBeanIntentHandler implements Function1 {
    public final SignBean bean;
    public final IUiIntent intent;
    public final int caseIndex;

    public SignBeanIntentHandler(SignBean bean, IUiIntent intent, int caseIndex) {
        this.bean = bean;
        this.intent = intent;
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object state) {
        switch (caseIndex) {
            case 0:
                return SignViewModel$handleIntent$6.reduceSignInSuccess(bean, intent, (SignState)state);
            // Any index other than 0 selects this branch.
            default:
                return SignViewModel$handleIntent$9.reduceSignUpSuccess(bean, intent, (SignState)state);
        }
    }
}

/*
 * Captures a String and an IUiIntent so invoke can pass both, with the UserState it receives, to
 * reduceUserUpdateError or reduceSubscribeError and return that call's result.
 */
package com.mt.ui.vm;

import com.mt.base.IUiIntent;
import com.mt.ui.state.UserState;

import kotlin.jvm.functions.Function1;

/** 捕获 String 与 IUiIntent 两个参数的状态更新 lambda 的收口点。 */
public final class StringIntentHandler implements Function1 {
    public final String text;
    public final IUiIntent intent;
    public final int caseIndex;

    public StringIntentHandler(String text, IUiIntent intent, int caseIndex) {
        this.text = text;
        this.intent = intent;
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object state) {
        switch (caseIndex) {
            case 0:
                return UserViewModel$handleIntent$16.reduceUserUpdateError(text, intent, (UserState)state);
            // Taken for every index except 0; only the state is cast here, because both captured
            // fields are already typed.
            default:
                return UserViewModel$handleIntent$4.reduceSubscribeError(text, intent, (UserState)state);
        }
    }
}

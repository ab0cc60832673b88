/*
 * Packs many stateless one-argument lambdas into one class: the constructor stores an id, and
 * invoke switches on it, casts the argument and calls a static method of a shop, sign or utility
 * class, returning that method's result. Ids 0 to 19 serve screens, mostly by mapping a state
 * object to one UI slice or by inflating a view binding from a LayoutInflater. Higher ids serve
 * string, character and reference helpers. Only the cast in each case fixes the argument type an
 * id expects, so a caller that passes another type gets a ClassCastException.
 */
package com.mt.ui.screen.shop;

import android.view.LayoutInflater;

import com.mt.ui.screen.sign.ResetPwdActivity;
import com.mt.ui.screen.sign.SignInActivity;
import com.mt.ui.screen.sign.SignUpActivity;
import com.mt.ui.state.ConfigState;
import com.mt.ui.state.OrderState;
import com.mt.ui.state.ShopState;
import com.mt.ui.state.SignState;
import com.mt.utils.ApplicationKt;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;
import kotlin.time.InstantKt;

public final class ShopDispatchFunction implements Function1 {
    public final int switchId;

    public ShopDispatchFunction(int i) {
        this.switchId = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Ids by owner: 0 and 1 order details, 2 and 3 plan choose, 4 to 7 plan config, 8 plan
        // detail sheet, 9 to 11 reset password, 12 to 15 sign in, 16 to 19 sign up.
        switch (this.switchId) {
            case 0:
                return OrderDetailsActivity.selectOrderState((OrderState) obj);
            case 1:
                return OrderDetailsActivity.inflateBinding((LayoutInflater) obj);
            case 2:
                return PlanChooseActivity.inflateBinding((LayoutInflater) obj);
            case 3:
                return PlanChooseActivity.getPlanListUiState((ShopState) obj);
            case 4:
                return PlanConfigActivity.getPlanConfigUiState((ShopState) obj);
            case 5:
                return PlanConfigActivity.getCreateOrderUiState((ShopState) obj);
            case 6:
                return PlanConfigActivity.getPayUiState((ShopState) obj);
            case 7:
                return PlanConfigActivity.inflateBinding((LayoutInflater) obj);
            case 8:
                return PlanDetailSheet.inflateBinding((LayoutInflater) obj);
            case 9:
                return ResetPwdActivity.getResetPwdUiState((SignState) obj);
            case 10:
                return ResetPwdActivity.getSendCodeUiState((SignState) obj);
            case 11:
                return ResetPwdActivity.inflateBinding((LayoutInflater) obj);
            case 12:
                return SignInActivity.getConfigUiState((ConfigState) obj);
            case 13:
                return SignInActivity.getSignInUiState((SignState) obj);
            case 14:
                // Unlike its neighbours, this id takes a boxed Integer instead of a state object
                // or a LayoutInflater.
                return SignInActivity.handleTick((Integer) obj);
            case 15:
                return SignInActivity.inflateBinding((LayoutInflater) obj);
            case 16:
                return SignUpActivity.inflateBinding((LayoutInflater) obj);
            case 17:
                return SignUpActivity.getConfigUiState((ConfigState) obj);
            case 18:
                return SignUpActivity.getSignUpUiState((SignState) obj);
            case 19:
                return SignUpActivity.getSendCodeUiState((SignState) obj);
            // Ids 20 to 26 are lambdas of the utilities: 20 ActivityManager's cleared-reference test, 24 to 26
            // the empty default callbacks of ApplicationObserver, startCountdownCoroutines and MultiPressHandler.
            case 20:
                // Returns a boxed Boolean that is true once the referent has been cleared, so the
                // lambda can serve as a predicate over weak references.
                return ((WeakReference) obj).get() == null;
            case 21:
                // Ids 21 and 22 take a String and id 23 takes a MatchResult, each passed straight
                // to ApplicationKt and its result returned.
                return ApplicationKt.processToken((String) obj);
            case 22:
                return ApplicationKt.processSegment((String) obj);
            case 23:
                return ApplicationKt.replaceMatch((MatchResult) obj);
            case 24:
                return Unit.INSTANCE;
            case 25:
                return Unit.INSTANCE;
            case 26:
                return Unit.INSTANCE;
            case 27:
                // Ids 27 to 29 each take a boxed Character and pass it to a different InstantKt
                // function; because the last one sits in the default branch, any id above 28 or
                // below 0 also reaches OooO0OO.
                return InstantKt.OooO0O0((Character) obj);
            case 28:
                return InstantKt.OooO0o0((Character) obj);
            default:
                return InstantKt.OooO0OO((Character) obj);
        }
    }
}

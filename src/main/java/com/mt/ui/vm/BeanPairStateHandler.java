/*
 * Holds two captured values and a case number so one Function1 class can serve as several
 * two-argument state reducers for the config, order, shop and user view models. When invoke
 * receives the current state, the switch casts both captured values and the state to the chosen
 * target's types and returns that target's result.
 */
package com.mt.ui.vm;

import com.mt.base.IUiIntent;
import com.mt.domain.bean.InfoBean;
import com.mt.domain.bean.OrderBean;
import com.mt.domain.bean.PlanBean;
import com.mt.domain.bean.SubBean;
import com.mt.domain.bean.UserConfigBean;
import com.mt.domain.bean.VersionBean;
import com.mt.ui.state.ConfigState;
import com.mt.ui.state.OrderState;
import com.mt.ui.state.ShopState;
import com.mt.ui.state.UserState;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/** 捕获两个参数的状态更新 lambda 的收口点。 */
public final class BeanPairStateHandler implements Function1 {
    /**
     * Kept as Object so every case can share it; if the value does not match the type its case
     * expects, a ClassCastException appears only when invoke runs, not in the constructor.
     */
    public final Object firstArg;
    public final Object secondArg;
    /**
     * Values 0 to 5 pick named branches; any other value, including a negative one, reaches the
     * default reduceInfo branch.
     */
    public final int caseIndex;

    /**
     * Unlike the single-value handlers, this constructor takes the case index as its first
     * parameter.
     */
    public BeanPairStateHandler(int caseIndex, Object firstArg, Object secondArg) {
        this.caseIndex = caseIndex;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final Object invoke(Object state) {
        switch (caseIndex) {
            case 0:
                return ConfigViewModel$handleIntent$6.withVersionSuccess((VersionBean)firstArg, (IUiIntent)secondArg, (ConfigState)state);
            case 1:
                return OrderViewModel$handleIntent$4$2.withDetailsSuccess((UserConfigBean)firstArg, (OrderBean)secondArg, (OrderState)state);
            case 2:
                // Index 2 needs an ArrayList; a list of another class must use index 3, or the
                // cast throws.
                return ShopViewModel$handleIntent$3$2.applyPlanList((UserConfigBean)firstArg, (ArrayList)secondArg, (ShopState)state);
            case 3:
                return ShopViewModel$handleIntent$3$2.applyPlanListAsList((UserConfigBean)firstArg, (List)secondArg, (ShopState)state);
            case 4:
                return ShopViewModel$handleIntent$6$2.applyPlanSuccess((UserConfigBean)firstArg, (PlanBean)secondArg, (ShopState)state);
            case 5:
                return UserViewModel$handleIntent$3.reduceSubscribe((SubBean)firstArg, (IUiIntent)secondArg, (UserState)state);
            default:
                return UserViewModel$handleIntent$7$2.reduceInfo((UserConfigBean)firstArg, (InfoBean)secondArg, (UserState)state);
        }
    }
}

/*
 * Wraps two BootActivity handlers as a Kotlin one-argument function that receives a TipsDialog. Id
 * 0 casts the stored argument to ControlUiState and calls showControlError; any other id casts it
 * to an agreements bean and calls showAgreementDialog. Both branches pass the stored activity and
 * return Unit.
 */
package com.mt.ui;

import com.mt.domain.bean.MtConfigBean;
import com.mt.ui.components.TipsDialog;
import com.mt.ui.state.ControlUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BootTipsCallback implements Function1 {
   public final int callbackId;
   public final BootActivity activity;
   /**
    * Its runtime type must match callbackId, or invoke throws ClassCastException.
    */
   public final Object argument;

   public BootTipsCallback(Object obj, BootActivity bootActivity, int i) {
      this.callbackId = i;
      this.argument = obj;
      this.activity = bootActivity;
   }

   @Override
   public final Object invoke(Object obj) {
      switch (this.callbackId) {
         case 0:
            ControlUiState controlUiState = (ControlUiState) this.argument;
            BootActivity bootActivity = this.activity;
            TipsDialog tipsDialog = (TipsDialog) obj;
            BootActivity.showControlError(controlUiState, bootActivity, tipsDialog);
            return Unit.INSTANCE;
         default:
            MtConfigBean.AgreementsBean agreementsBean = (MtConfigBean.AgreementsBean) this.argument;
            BootActivity bootActivity2 = this.activity;
            TipsDialog tipsDialog2 = (TipsDialog) obj;
            BootActivity.showAgreementDialog(agreementsBean, bootActivity2, tipsDialog2);
            return Unit.INSTANCE;
      }
   }
}

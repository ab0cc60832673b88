/*
 * Wraps BootActivity's static handlers in one Kotlin one-argument function type, with callbackId
 * choosing the handler. Ids 0 to 3 cast target to BootActivity and the argument to TipsDialog: 0
 * calls retryLoading, 1 and 2 both call exitApp, and 3 calls openWelcomeAndFinish, each returning
 * Unit. Any other id treats target as an agreements bean and the argument as a text view. A target
 * or argument of the wrong type throws ClassCastException.
 */
package com.mt.ui;

import androidx.appcompat.widget.AppCompatTextView;

import com.mt.domain.bean.MtConfigBean;
import com.mt.ui.components.TipsDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BootDialogCallback implements Function1 {
   /**
    * Fixed at construction; it decides both the handler and how target and the argument are cast.
    */
   public final int callbackId;
   /**
    * A BootActivity for ids 0 to 3, an agreements bean for any other id.
    */
   public final Object target;

   public BootDialogCallback(Object obj, int i) {
      this.callbackId = i;
      this.target = obj;
   }

   @Override
   public final Object invoke(Object obj) {
      switch (this.callbackId) {
         case 0:
            BootActivity bootActivity = (BootActivity) this.target;
            TipsDialog tipsDialog = (TipsDialog) obj;
            BootActivity.retryLoading(bootActivity, tipsDialog);
            return Unit.INSTANCE;
         case 1:
            BootActivity bootActivity2 = (BootActivity) this.target;
            TipsDialog tipsDialog2 = (TipsDialog) obj;
            BootActivity.exitApp(bootActivity2, tipsDialog2);
            return Unit.INSTANCE;
         case 2:
            BootActivity bootActivity3 = (BootActivity) this.target;
            TipsDialog tipsDialog3 = (TipsDialog) obj;
            BootActivity.exitApp(bootActivity3, tipsDialog3);
            return Unit.INSTANCE;
         case 3:
            BootActivity bootActivity4 = (BootActivity) this.target;
            TipsDialog tipsDialog4 = (TipsDialog) obj;
            BootActivity.openWelcomeAndFinish(bootActivity4, tipsDialog4);
            return Unit.INSTANCE;
         default:
            // Unlike the other branches, this returns whatever bindAgreementContent returns
            // instead of Unit.
            MtConfigBean.AgreementsBean agreementsBean = (MtConfigBean.AgreementsBean) this.target;
            AppCompatTextView appCompatTextView = (AppCompatTextView) obj;
            return BootActivity.bindAgreementContent(agreementsBean, appCompatTextView);
      }
   }
}

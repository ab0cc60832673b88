/*
 * A Kotlin no-argument function that returns defaultTitleList for id 0 and defaultTextList for any
 * other id, both computed from the stored activity.
 */
package com.mt.ui;

import kotlin.jvm.functions.Function0;

public final class WelcomeCallback implements Function0 {
   public final int callbackId;
   public final WelcomeActivity activity;

   public WelcomeCallback(WelcomeActivity welcomeActivity, int i) {
      this.callbackId = i;
      this.activity = welcomeActivity;
   }

   @Override
   public final Object invoke() {
      switch (this.callbackId) {
         case 0:
            return WelcomeActivity.defaultTitleList(this.activity);
         default:
            return WelcomeActivity.defaultTextList(this.activity);
      }
   }
}

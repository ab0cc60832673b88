package com.bumptech.glide;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import language.AppLocale;

/**
 * Stand-in for the language library's init (R8 merged it into this package): watches the system's locale and
 * tells the listener set with AppLocale.setOnLanguageListener when it changes.
 */
public final class OooO0OO_2 {
    public static void OooOOo0(Application application) {
        application.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                AppLocale.systemLocaleChanged(context);
            }
        }, new IntentFilter(Intent.ACTION_LOCALE_CHANGED));
    }
}

/*
 * Casts an activity result to Boolean and passes it to MainActivity's static onVpnPermission
 * handler.
 */
package com.mt.ui.screen;

import androidx.activity.result.ActivityResultCallback;

public final class ActivityResultBooleanCallback implements ActivityResultCallback {
    @Override
    public final void onActivityResult(Object obj) {
        MainActivity.onVpnPermission((Boolean) obj);
    }
}

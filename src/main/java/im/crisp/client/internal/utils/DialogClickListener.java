/*
 * Forwards a dialog button click to PermissionManager.handleRationaleClick, together with the
 * permission type, activity, callback and string array captured at construction. It holds no other
 * state and does nothing beyond that call.
 */
package im.crisp.client.internal.utils;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final PermissionManager.PermissionType data;
    public final Activity activity;
    public final PermissionManager.PermissionRequest callback;
    public final String[] items;

    public DialogClickListener(PermissionManager.PermissionType permissionType, FragmentActivity fragmentActivity, PermissionManager.PermissionRequest permissionCallback, String[] strArr) {
        this.data = permissionType;
        // The constructor requires a FragmentActivity, but the field keeps it only as an Activity.
        this.activity = fragmentActivity;
        this.callback = permissionCallback;
        this.items = strArr;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The dialog and its "which" argument are passed on unchanged.
        PermissionManager.handleRationaleClick(this.data, this.activity, this.callback, this.items, dialogInterface, i);
    }
}

/*
 * Abstract base joining a Play services LifecycleCallback bound to a LifecycleFragment with dialog
 * cancel handling; subclasses must still implement onCancel.
 */
package app.connection;

import android.content.DialogInterface;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.LifecycleFragment;

public abstract class LifecycleCancelCallback extends LifecycleCallback implements DialogInterface.OnCancelListener {
    protected LifecycleCancelCallback(LifecycleFragment fragment) {
        super(fragment);
    }
}

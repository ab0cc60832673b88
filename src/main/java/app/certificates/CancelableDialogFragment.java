/*
 * Dialog fragment that shows a caller-supplied dialog or else a blank AlertDialog, and forwards
 * cancellation to an optional listener.
 */
package app.certificates;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;

public class CancelableDialogFragment extends DialogFragment {
    public Dialog dialog;
    public DialogInterface.OnCancelListener cancelListener;

    public CancelableDialogFragment() {
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        DialogInterface.OnCancelListener listener = cancelListener;
        if (listener != null) {
            listener.onCancel(dialogInterface);
        }
    }

    public AlertDialog alertDialog;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // With no supplied dialog, showsDialog is turned off and a single AlertDialog is built
        // from the attached activity and reused on later calls. checkNotNull throws if the
        // fragment has no activity.
        if (dialog == null) {
            setShowsDialog(false);
            if (alertDialog == null) {
                final Activity activity = getActivity();
                Preconditions.checkNotNull(activity);
                alertDialog = new AlertDialog.Builder(activity).create();
            }
            return alertDialog;
        }
        return dialog;
    }

    /**
     * The argument is ignored.
     */
    public CancelableDialogFragment(int ignored) {
    }
}

/*
 * Acts both as an activity result callback and a fragment result listener for ComposeFragment.
 * Activity results are cast to Uri and routed by kind, while fragment results always go to the
 * attachment dialog handler.
 */
package im.crisp.client.internal.compose;

import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentResultListener;

public final class ResultListener implements ActivityResultCallback, FragmentResultListener {
    public final int kind;
    public final ComposeFragment fragment;

    public ResultListener(ComposeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(Object result) {
        // Kind 0 uploads a picked attachment, and other kinds hand the Uri to the camera handler.
        // A null result passes the cast and reaches the handler as null.
        switch (this.kind) {
            case 0:
                ComposeFragment.uploadPickedAttachmentStatic(this.fragment, (Uri) result);
                return;
            default:
                ComposeFragment.onCameraAttachmentStatic(this.fragment, (Uri) result);
                return;
        }
    }

    @Override
    public void onFragmentResult(String requestKey, Bundle bundle) {
        // Kind is not consulted here; requestKey and bundle are passed straight through.
        ComposeFragment.onAttachmentDialogResultStatic(this.fragment, requestKey, bundle);
    }
}

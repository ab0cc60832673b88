/*
 * Shows a bottom sheet with camera, photo and file buttons and reports the user's choice to the
 * parent fragment manager as a fragment result. onCreateView inflates the layout and gives each
 * button an AttachmentClickListener, which calls back through the static dispatch methods into the
 * private handlers. Each handler posts its result code and then dismisses the sheet.
 * onCreateDialog attaches an AttachmentShowListener so the sheet opens fully expanded, and
 * cancelling posts the cancelled code instead of a choice.
 */
package im.crisp.client.internal.attachment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import im.crisp.client.R;

public final class AttachmentDialogFragment extends BottomSheetDialogFragment {
    /**
     * The parent must register its fragment result listener under this exact key and read the code
     * from the bundle under RESULT_EXTRA.
     */
    public static final String ATTACHMENT_REQUEST_CODE = "im.crisp.client.internal.ui.fragment.dialog.AttachmentDialogFragment.ATTACHMENT_REQUEST_CODE";
    /**
     * The choice codes are negative, so 0 alone means the sheet closed without a choice.
     */
    public static final int RESULT_CAMERA = -1;
    public static final int RESULT_CANCELED = 0;
    public static final int RESULT_FILE = -3;
    public static final int RESULT_PHOTO = -2;
    public static final String RESULT_EXTRA = "im.crisp.client.internal.ui.fragment.dialog.AttachmentDialogFragment.RESULT_EXTRA";

    /**
     * These static bridges let the listener classes reach the private handlers; the view is passed
     * along, but the handlers never read it.
     */
    public static void dispatchCameraClick(AttachmentDialogFragment attachmentDialogFragment, View view) {
        attachmentDialogFragment.onCameraClick(view);
    }

    public static void dispatchFileClick(AttachmentDialogFragment attachmentDialogFragment, View view) {
        attachmentDialogFragment.onFileClick(view);
    }

    public static void dispatchPhotoClick(AttachmentDialogFragment attachmentDialogFragment, View view) {
        attachmentDialogFragment.onPhotoClick(view);
    }

    public static void dispatchShow(DialogInterface dialogInterface) {
        expandSheet(dialogInterface);
    }

    public static AttachmentDialogFragment newInstance() {
        return new AttachmentDialogFragment();
    }

    private void onCameraClick(View view) {
        sendResult(RESULT_CAMERA);
        dismiss();
    }

    private void onFileClick(View view) {
        sendResult(RESULT_FILE);
        dismiss();
    }

    private void onPhotoClick(View view) {
        sendResult(RESULT_PHOTO);
        dismiss();
    }

    /**
     * The bundle carries only the code under RESULT_EXTRA. A later call with the same key replaces
     * any result the parent has not yet consumed.
     */
    private void sendResult(int code) {
        Bundle result = new Bundle();
        result.putInt(RESULT_EXTRA, code);
        getParentFragmentManager().setFragmentResult(ATTACHMENT_REQUEST_CODE, result);
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        // Back press or a tap outside the sheet lands here and reports 0, so the parent hears back
        // even when nothing was picked.
        sendResult(0);
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The cast holds because BottomSheetDialogFragment builds a BottomSheetDialog.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(new AttachmentShowListener());
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.crisp_sdk_fragment_dialog_attachment, container, false);
        // The indices 0, 1 and 2 must match the switch in AttachmentClickListener; 2 reaches the
        // file handler through its default branch.
        view.findViewById(R.id.crisp_sdk_button_attachment_camera).setOnClickListener(new AttachmentClickListener(this, 0));
        view.findViewById(R.id.crisp_sdk_button_attachment_photo).setOnClickListener(new AttachmentClickListener(this, 1));
        view.findViewById(R.id.crisp_sdk_button_attachment_file).setOnClickListener(new AttachmentClickListener(this, 2));
        return view;
    }

    private static void expandSheet(DialogInterface dialogInterface) {
        BottomSheetDialog dialog = (BottomSheetDialog) dialogInterface;
        // Looks up the Material library's sheet container inside the dialog. This runs from the
        // show listener, after the dialog's views exist.
        FrameLayout bottomSheet = (FrameLayout) dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
        // 3 = fully expanded
        behavior.setState(3);
    }
}

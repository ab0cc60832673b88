/*
 * Builds a chooser that lets the user pick one piece of content, which parseResult hands back as a
 * Uri. The Integer input selects the content filter and the chooser title. IMAGE_REQUEST_CODE
 * limits the pick to images and uses the photo title. FILE_REQUEST_CODE allows any type and keeps
 * the file title.
 */
package im.crisp.client.internal.attachment2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import im.crisp.client.R;

/**
 * Contract used for picking images or files from the device’s storage.
 */
public final class CameraContract extends ActivityResultContract<Integer, Uri> {

    /**
     * Request code for pick image.
     */
    public static final int IMAGE_REQUEST_CODE = 30105;

    /**
     * Request code for pick file.
     */
    public static final int FILE_REQUEST_CODE = 29155;

    @NonNull
    @Override
    public Intent createIntent(@NonNull Context context, Integer requestCode) {
        // Defaults to the file title; only the image branch replaces it.
        Resources res = context.getResources();
        String title = res.getString(R.string.crisp_sdk_chat_chat_attachment_select_file);
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);

        // Restricts the pick to one item, so parseResult only reads data.getData().
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
        // A null requestCode throws on unboxing here; any other unmatched code leaves the intent
        // without a MIME type and keeps the file title.
        switch (requestCode) {
            case IMAGE_REQUEST_CODE:
                intent.setType("image/*");
                title = res.getString(R.string.crisp_sdk_chat_chat_attachment_select_photo);
                break;
            case FILE_REQUEST_CODE:
                intent.setType("*/*");
                break;
        }
        return Intent.createChooser(intent, title);
    }

    @Nullable
    @Override
    public Uri parseResult(int resultCode, @Nullable Intent data) {
        // Uri.EMPTY marks a cancelled pick, while null means success with no data intent.
        if (resultCode != Activity.RESULT_OK) {
            return Uri.EMPTY;
        }
        return (data != null) ? data.getData() : null;
    }
}

/*
 * Builds a camera capture request that writes a JPEG into a content Uri and returns that Uri once
 * the capture succeeds. A caller first gets a target Uri from createTempImageUri, then launches
 * the contract with it. createIntent stores that Uri in the output field. parseResult then reads
 * and clears it. The Uri constructor can seed output before parseResult runs.
 */
package im.crisp.client.internal.attachment2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import im.crisp.client.external.Crisp;
import im.crisp.client.internal.session.AppInfo;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Contract used for taking a photo with the camera and storing it in an app-accessible folder.
 * The result is the Uri given to {@link #createIntent(Context, Uri)}.
 */
public final class AttachmentContract extends ActivityResultContract<Uri, Uri> {

    /**
     * Public key string that this class does not read itself.
     */
    public static final String STATE_URI = "im.crisp.client.intent.AttachmentTakeIntent.STATE_URI";
    /**
     * Relative path under the app's internal files directory; the slash makes it two nested
     * folders, which is why mkdirs is used below.
     */
    private static final String ATTACHMENTS_PATH = "im.crisp.client/attachments";
    private static final String FILE_PREFIX = "IMG_";
    private static final String FILE_EXTENSION = ".jpg";
    @SuppressLint("SimpleDateFormat")
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyyMMdd_HHmmss");

    /**
     * Target Uri shared between createIntent and parseResult; parseResult dereferences it, so it
     * must be set by one of them before a successful result arrives.
     */
    private Uri output;

    public AttachmentContract() {
    }

    public Uri getOutputUri() {
        return output;
    }

    public AttachmentContract(@Nullable Uri uri) {
        output = uri;
    }

    /**
     * Creates a temporary image file in the attachments folder.
     * @return its content Uri, or null on failure.
     */
    @Nullable
    public static Uri createTempImageUri(@NonNull Context c) {
        // The folder must fall under a path the FileProvider authority exposes, or getUriForFile
        // cannot map the file.
        File attachmentsDir = new File(c.getFilesDir().getAbsolutePath() + File.separator + ATTACHMENTS_PATH);
        if (attachmentsDir.exists() || attachmentsDir.mkdirs()) {
            try {
                // createTempFile inserts random digits between the prefix and the suffix, so names
                // stay distinct even when two files share one second of the yyyyMMdd_HHmmss
                // timestamp.
                File file = File.createTempFile(FILE_PREFIX + DATE_FORMAT.format(new Date()), FILE_EXTENSION, attachmentsDir);
                return FileProvider.getUriForFile(c, AppInfo.getFileProviderAuthority(c), file);
            } catch (IOException e) {
                Crisp.log("Crisp", e);
            }
        }
        // Reached when the folder can't be created or the file creation threw.
        return null;
    }

    @NonNull
    @Override
    public Intent createIntent(@NonNull Context context, @NonNull Uri uri) {
        output = uri;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        // The capture app writes through the content Uri, so it needs write access; read access is
        // granted as well.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    @Nullable
    @Override
    public Uri parseResult(int resultCode, @Nullable Intent intent) {
        if (resultCode != Activity.RESULT_OK) {
            // A cancelled or failed capture yields Uri.EMPTY, not null, so callers can tell it
            // apart from a null result.
            return Uri.EMPTY;
        }
        // Returns a copy built from the stored Uri and clears the field, so the next request
        // starts without a stale target.
        Uri u = output.buildUpon().build();
        output = null;
        return u;
    }
}

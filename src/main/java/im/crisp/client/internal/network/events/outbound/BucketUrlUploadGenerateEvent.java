package im.crisp.client.internal.network.events.outbound;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonParseException;

import im.crisp.client.external.Crisp;
import im.crisp.client.external.Logger;
import im.crisp.client.internal.base.BaseOutboundEvent;
import im.crisp.client.internal.json.GsonHolder;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.URL;
import java.util.Date;

import com.google.gson.annotations.SerializedName;

/**
 * Asks the server for an upload URL. The URI, size and returned URL are transient and kept only
 * locally, so the server sees just sender, file info and id.
 */
public final class BucketUrlUploadGenerateEvent extends BaseOutboundEvent implements Serializable
{

    static final long serialVersionUID = 1L;

    @SerializedName(value = "url")
    @Nullable
    private transient URL url;

    @SerializedName(value = "from")
    @NonNull
    private String from;

    @SerializedName(value = "file")
    @NonNull
    private FileInfo file;

    @SerializedName(value = "id")
    @NonNull
    private String id;

    @SerializedName(value = "uri")
    @NonNull
    private transient Uri uri;

    @SerializedName(value = "size")
    private transient int size;

    /**
     * BucketUrlUploadGenerateEvent
     *
     * <p>
     * Outbound event requesting an upload URL for a file.
     * <p/>
     *
     * @param uri      The URI of the file to be uploaded.
     * @param fileName The name of the file.
     * @param fileType The MIME type of the file.
     * @param size     The size of the file in bytes.
     */
    private BucketUrlUploadGenerateEvent(@NonNull Uri uri, @NonNull String fileName, @NonNull String fileType, int size)
    {
        super();
        // The sender is always the visitor for uploads started from this client.
        this.from = "visitor";
        this.eventName = TYPE;
        this.file = new FileInfo(fileName, fileType);
        // The id is the creation time in milliseconds, for example "1700000000000". Two requests
        // built in the same millisecond get equal ids.
        this.id = Long.toString(new Date().getTime());
        this.uri = uri;
        this.size = size;
    }

    /**
     * Create a BucketUrlUploadGenerateEvent from a given image URI.
     *
     * @param activity The context to use for resolving content.
     * @param uri      The URI of the image to be uploaded.
     * @return A new BucketUrlUploadGenerateEvent instance or null if the URI is invalid.
     */
    @Nullable
    public static BucketUrlUploadGenerateEvent fromImage(@NonNull Context activity, @NonNull Uri uri)
    {
        // Images are always labelled image/jpeg whatever their real format, so no MIME column is
        // queried.
        return fromUri(activity, uri, "image/jpeg");
    }

    /**
     * Create a BucketUrlUploadGenerateEvent from a file URI.
     *
     * @param activity The context to use for resolving content.
     * @param uri      The URI of the file to be uploaded.
     * @return A new BucketUrlUploadGenerateEvent instance or null if the URI is invalid.
     */
    @Nullable
    public static BucketUrlUploadGenerateEvent fromFile(@NonNull Context activity, @NonNull Uri uri)
    {
        return fromUri(activity, uri, null);
    }

    /**
     * Bucket:url:upload:generate
     */
    public static final String TYPE = "bucket:url:upload:generate";

    /**
     * The stored copy keeps the transient uri, url and size, so the upload can start from it. The
     * event name is not restored.
     */
    private void readObject(ObjectInputStream in)
            throws IOException, JsonParseException {
        String json = in.readUTF();
        BucketUrlUploadGenerateEvent event = GsonHolder.getCompactGson().fromJson(json, BucketUrlUploadGenerateEvent.class);
        this.file = event.file;
        this.from = event.from;
        this.id = event.id;
        this.uri = event.uri;
        this.url = event.url;
        this.size = event.size;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        String json = GsonHolder.getCompactGson().toJson(this);
        out.writeUTF(json);
    }

    /**
     * Get the ID of this upload request.
     *
     * @return The ID of the upload request.
     */
    @NonNull
    public String getId()
    {
        return id;
    }

    /**
     * Get the type of the file to be uploaded.
     *
     * @return The type of the file to be uploaded.
     */
    @NonNull
    public String getFileType()
    {
        return file.type;
    }

    /**
     * Get the name of the file to be uploaded.
     *
     * @return The name of the file to be uploaded.
     */
    public String getFileName()
    {
        return file.name;
    }

    /**
     * Get the size of the file to be uploaded.
     *
     * @return The size of the file to be uploaded.
     */
    public int getSize()
    {
        return size;
    }

    /**
     * Get the URI of the file to be uploaded.
     *
     * @return The URI of the file to be uploaded.
     */
    @NonNull
    public Uri getUri()
    {
        return uri;
    }

    /**
     * Get the URL of the generated upload (where to upload the file on).
     *
     * @return The URL of the generated upload or null if not set.
     * @see #setUrl(URL)
     */
    @Nullable
    public URL getUrl()
    {
        return url;
    }

    @Nullable
    private static BucketUrlUploadGenerateEvent fromUri(@NonNull Context activity,
                                                        @NonNull Uri uri, @Nullable String type)
    {
        // The MIME column is only in the projection when the caller gave no type. Asking for a
        // missing column would make getColumnIndexOrThrow throw.
        final String[] projection;
        Crisp.log(Logger.Level.DEBUG, "UPLOAD", uri.toString());
        // The MIME type is only queried when none is given
        if (type != null)
        {
            projection = new String[]{
                    OpenableColumns.DISPLAY_NAME,
                    OpenableColumns.SIZE
            };
        } else
        {
            projection = new String[]{
                    OpenableColumns.DISPLAY_NAME,
                    MediaStore.Images.Media.MIME_TYPE,
                    OpenableColumns.SIZE
            };
        }
        ContentResolver resolver = activity.getContentResolver();

        Cursor cursor = resolver.query(uri, projection, null, null, null);
        try
        {
            // Exactly one row is required. Zero or several rows, or a null cursor, give null.
            if (cursor != null && cursor.getCount() == 1)
            {
                if (cursor.moveToFirst())
                {
                    final String fileName = type != null ?
                            cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)) :
                            cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME));
                    // The MIME type may come back null from the provider. It is passed on as is.
                    final String fileType = type == null
                            ? cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.MIME_TYPE))
                            : type;
                    // The size is read as int, so files over about 2 GB overflow. It is logged in
                    // decimal megabytes, for example 2500000 bytes gives 2.5MB.
                    final int size = cursor.getInt(cursor.getColumnIndexOrThrow(OpenableColumns.SIZE));
                    Crisp.log(Logger.Level.DEBUG, "UPLOAD", "(name: " + fileName
                            + ", mimeType: " + fileType + ", size: "
                            + (size / 1000F / 1000F) + "MB)");
                    return new BucketUrlUploadGenerateEvent(uri, fileName, fileType, size);
                }
            }
        }
        catch (IllegalArgumentException e)
        {
            Crisp.logException("Crisp", e);
        }
        finally
        {
            // The cursor is always closed, including on early return and on exception.
            if (cursor != null)
                cursor.close();
        }
        return null;
    }

    /**
     * Set the URL of the generated upload (where to upload the file on).
     *
     * @param url The URL of the generated upload.
     */
    public void setUrl(@NonNull URL url)
    {
        this.url = url;
    }


    public static final class FileInfo
    {
        @SerializedName(value = "name")
        @NonNull
        private final String name;
        @SerializedName(value = "type")
        @NonNull
        private final String type;

        /**
         * @param name The file's name.
         * @param type The MIME type of the file.
         */
        private FileInfo(@NonNull String name, @NonNull String type)
        {
            this.name = name;
            this.type = type;
        }
    }

}

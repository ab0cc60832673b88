/*
 * Uploads the content behind a content Uri with an HTTP PUT to a given URL on a background thread,
 * then reports the outcome to a listener. doInBackground returns either the server's response code
 * or one of the local STATUS_ codes. onPostExecute treats only HTTP_OK as success and passes any
 * other value to onError. When the task is cancelled, AsyncTask calls onCancelled instead of
 * onPostExecute. The context and listener are held weakly, so the task does not keep them alive; a
 * collected listener means the result is dropped silently.
 */
package im.crisp.client.internal.http;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;

import androidx.annotation.NonNull;

import im.crisp.client.external.Crisp;
import im.crisp.client.internal.session.AppInfo;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;

public class UploadTask extends AsyncTask<Void, Void, Integer> {

    public static final int HTTP_OK = 200;
    public static final int HTTP_NOT_FOUND = 404;
    /**
     * The local STATUS_ values share one int space with real response codes, so a server that
     * returns the same number cannot be told apart from them.
     */
    public static final int STATUS_CANCELLED = 499;
    public static final int STATUS_NO_CONTEXT = 452;
    public static final int STATUS_IO_ERROR = 512;

    public interface UploadListener {

        void onSuccess();

        void onError(int status);

    }

    private final Uri fileUri;
    private final URL url;
    private final String contentType;
    /**
     * Sent as the Content-Length header as given; it is not checked against the number of bytes
     * actually streamed.
     */
    private final int contentLength;
    private final WeakReference<Context> contextRef;
    private final WeakReference<UploadListener> listenerRef;

    public UploadTask(@NonNull Context context,
                      @NonNull Uri fileUri,
                      @NonNull URL url,
                      @NonNull String contentType,
                      int contentLength,
                      @NonNull UploadListener listener) {
        this.contextRef = new WeakReference<>(context);
        this.fileUri = fileUri;
        this.url = url;
        this.contentType = contentType;
        this.contentLength = contentLength;
        this.listenerRef = new WeakReference<>(listener);
    }

    @Override
    public Integer doInBackground(Void... voids) {
        Context context = contextRef.get();
        if (context == null) {
            // The context is needed to open the Uri through its ContentResolver; once it has been
            // collected, no connection is attempted.
            return STATUS_NO_CONTEXT;
        }
        // Stays HTTP_NOT_FOUND when the resolver returns a null stream, which then ends the task
        // before any connection is opened.
        int status = HTTP_NOT_FOUND;
        InputStream in = null;
        OutputStream out = null;
        HttpURLConnection conn = null;
        try {
            in = context.getContentResolver().openInputStream(fileUri);
            if (in == null) {
                return status;
            }
            conn = (HttpURLConnection) url.openConnection();
            // Output must be enabled before getOutputStream so the PUT can carry the file as its
            // body.
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            conn.setRequestMethod("PUT");
            conn.setRequestProperty("Connection", "Keep-Alive");
            conn.setRequestProperty("Content-Disposition", "attachment");
            conn.setRequestProperty("Content-Length", Integer.toString(contentLength));
            conn.setRequestProperty("Content-Type", contentType);
            conn.setRequestProperty("User-Agent", AppInfo.getUserAgent());
            out = conn.getOutputStream();
            // Streams the file in chunks of at most 1 MiB until done or cancelled
            int chunkSize = 1048576;
            byte[] buffer = new byte[chunkSize];
            // Cancellation is checked between chunks, so at most one further chunk is written
            // after cancel. A 2.5 MiB file reads 1 MiB, 1 MiB and 0.5 MiB, then -1 ends the loop.
            int bytesRead = in.read(buffer, 0, chunkSize);
            while (bytesRead != -1 && !isCancelled()) {
                out.write(buffer, 0, bytesRead);
                bytesRead = in.read(buffer, 0, chunkSize);
            }
            out.flush();
            // When cancelled, the response is never read and STATUS_CANCELLED is returned; the
            // listener hears of it through onCancelled.
            if (isCancelled()) {
                status = STATUS_CANCELLED;
            } else {
                status = conn.getResponseCode();
            }
        } catch (FileNotFoundException | SecurityException e) {
            status = HTTP_NOT_FOUND;
        } catch (IOException | IllegalStateException e) {
            status = STATUS_IO_ERROR;
        } finally {
            // Each resource is closed on its own, so one failing close neither skips the others
            // nor changes the returned status.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    Crisp.logException("Crisp", e);
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    Crisp.logException("Crisp", e);
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
        return status;
    }


    @Override
    public void onPostExecute(Integer status) {
        UploadListener listener = listenerRef != null ? listenerRef.get() : null;
        if (listener != null) {
            // Only exactly 200 counts as success; any other 2xx code still goes to onError.
            if (status == HTTP_OK) {
                listener.onSuccess();
            } else {
                listener.onError(status);
            }
        }
    }

    @Override
    public void onCancelled() {
        UploadListener listener = listenerRef != null ? listenerRef.get() : null;
        if (listener != null) {
            listener.onError(STATUS_CANCELLED);
        }
    }

}

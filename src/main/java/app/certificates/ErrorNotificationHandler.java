/*
 * Handler that, on message 1, checks Google Play services availability against the version code
 * the client library requires, and shows the platform error notification for a fixed set of status
 * codes. It runs on the calling thread's looper, or on the main looper when that thread has none.
 */
package app.certificates;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.atomic.AtomicBoolean;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.internal.base.zap;
import handler.HandlerBase;

public final class ErrorNotificationHandler extends HandlerBase {
    public final GoogleApiAvailability availability;
    public final Context appContext;

    public ErrorNotificationHandler(GoogleApiAvailability apiAvailability, Context context) {
        super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper());
        this.availability = apiAvailability;
        // Only the application context is kept, so the handler holds no reference to the context
        // passed in.
        this.appContext = context.getApplicationContext();
    }

    @Override
    public final void handleMessage(Message message) {
        // Any other message code, and any status outside the listed ones, falls through and does
        // nothing.
        if (message.what == 1) {
            int requiredVersion = GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;
            GoogleApiAvailability checker = this.availability;
            Context context = this.appContext;
            int status = checker.isGooglePlayServicesAvailable(context, requiredVersion);
            AtomicBoolean initializedFlag = Flags.initialized;
            // Only these status codes lead to an error notification
            if (status == 1 || status == 2 || status == 3 || status == 9) {
                Intent resolutionIntent = checker.getErrorResolutionIntent(context, status, "n");
                PendingIntent activity = resolutionIntent == null ? null : PendingIntent.getActivity(context, 0, resolutionIntent, zap.zaa | 134217728);
                // The public call builds the same pending intent itself.
                checker.showErrorNotification(context, status);
                return;
            }
        }
    }
}

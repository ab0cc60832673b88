/*
 * Thin static wrappers around Android platform calls for notification channels, job scheduling,
 * foreground services, activity launch options, configuration colour mode and bitmap decode
 * options. Each method performs a single call or field assignment, with no checks of its own.
 */
package app.notification;

import android.app.ActivityOptions;
import android.app.NotificationChannel;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.app.job.JobWorkItem;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;

public abstract class NotificationJobHelper {
    public static NotificationChannel createAppUpdateChannel() {
        // The returned channel is not registered yet; it takes effect once passed to
        // NotificationManager.createNotificationChannel.
        return new NotificationChannel("appUpdate", "AppUpdate", 2);
    }

    public static JobWorkItem newJobWorkItem(Intent intent) {
        return new JobWorkItem(intent);
    }

    public static void setLaunchDisplayId(ActivityOptions options, int displayId) {
        options.setLaunchDisplayId(displayId);
    }

    public static void enableLights(NotificationChannel channel) {
        channel.enableLights(true);
    }

    public static void clearPreferredColorSpace(BitmapFactory.Options options) {
        // Clearing the field on a reused Options object drops a colour space left by earlier
        // decodes.
        options.inPreferredColorSpace = null;
    }

    public static void enqueueJob(JobScheduler jobScheduler, JobInfo jobInfo, JobWorkItem workItem) {
        // Adds the work item to the job described by jobInfo; the service receives queued items
        // through dequeueWork.
        jobScheduler.enqueue(jobInfo, workItem);
    }

    public static void startForegroundServiceCompat(Context context, Intent intent) {
        // The started service must call startForeground within the platform's time limit, or the
        // system stops it.
        context.startForegroundService(intent);
    }

    public static void setColorMode(Configuration configuration, int colorMode) {
        configuration.colorMode = colorMode;
    }

    public static void clearOutColorSpace(BitmapFactory.Options options) {
        // Resets the decoder's output colour-space field, so a reused Options object carries no
        // stale result.
        options.outColorSpace = null;
    }

    public static void setShowBadge(NotificationChannel channel) {
        channel.setShowBadge(true);
    }

    public static void clearOutConfig(BitmapFactory.Options options) {
        // Resets the reported output config for the same reuse reason.
        options.outConfig = null;
    }
}

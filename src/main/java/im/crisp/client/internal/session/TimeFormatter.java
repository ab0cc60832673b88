/*
 * Formats durations and past dates for display, using ICU measure formatting in the context's
 * first locale and Android's relative time spans.
 */
package im.crisp.client.internal.session;

import android.content.Context;
import android.icu.util.Measure;
import android.icu.util.MeasureUnit;
import android.icu.text.MeasureFormat;
import android.text.format.DateUtils;

import androidx.annotation.NonNull;

import java.util.Date;
import java.util.Locale;

/**
 * Human-readable times for the chat header: a reply delay ("5 minutes") and a last-seen date ("2 hours ago").
 */
public final class TimeFormatter {

    private TimeFormatter() {
    }

    @NonNull
    public static String formatDuration(@NonNull Context context, long millis) {
        // Floored to whole minutes with one minute as the least, so 30 s shows as 1 minute. 90
        // minutes become 1 hour and 3,000 minutes become 2 days, with the remainder dropped.
        long minutes = Math.max(1, millis / DateUtils.MINUTE_IN_MILLIS);
        Measure measure = minutes < 60 ? new Measure(minutes, MeasureUnit.MINUTE)
                : minutes < 1440 ? new Measure(minutes / 60, MeasureUnit.HOUR) : new Measure(minutes / 1440, MeasureUnit.DAY);
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        return MeasureFormat.getInstance(locale, MeasureFormat.FormatWidth.WIDE).format(measure);
    }

    @NonNull
    public static String formatDate(@NonNull Context context, @NonNull Date date) {
        // Measured against the current time at minute resolution.
        return DateUtils.getRelativeTimeSpanString(date.getTime(), System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString();
    }
}

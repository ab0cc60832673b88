/*
 * Static date helpers for the message list: a day label, and a same-day test for deciding where a
 * new date row starts.
 */
package im.crisp.client.internal.session;

import java.text.DateFormat;

import androidx.annotation.NonNull;

import java.util.Calendar;
import java.util.Date;

/**
 * Date helpers for grouping messages by day.
 */
public final class DateFormatter {

    private DateFormatter() {
    }

    /**
     * @return a date row's label: the day in the device's medium date format
     */
    @NonNull
    public static String formatDate(@NonNull Date date) {
        return DateFormat.getDateInstance(DateFormat.MEDIUM).format(date);
    }

    public static boolean isSameDay(@NonNull Date a, @NonNull Date b) {
        Calendar ca = Calendar.getInstance();
        Calendar cb = Calendar.getInstance();
        ca.setTime(a);
        cb.setTime(b);
        // Both calendars use the default time zone, so two instants count as the same day by the
        // local clock. Comparing the year as well keeps day 5 of two different years apart.
        return ca.get(Calendar.YEAR) == cb.get(Calendar.YEAR) && ca.get(Calendar.DAY_OF_YEAR) == cb.get(Calendar.DAY_OF_YEAR);
    }
}

package im.crisp.client.internal.session;

import androidx.annotation.NonNull;

import java.util.Calendar;
import java.util.Date;

/**
 * Date helpers for grouping messages by day.
 */
public final class DateFormatter {

    private DateFormatter() {
    }

    public static boolean isSameDay(@NonNull Date a, @NonNull Date b) {
        Calendar ca = Calendar.getInstance();
        Calendar cb = Calendar.getInstance();
        ca.setTime(a);
        cb.setTime(b);
        return ca.get(Calendar.YEAR) == cb.get(Calendar.YEAR) && ca.get(Calendar.DAY_OF_YEAR) == cb.get(Calendar.DAY_OF_YEAR);
    }
}

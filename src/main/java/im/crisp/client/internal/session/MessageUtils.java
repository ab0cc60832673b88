/*
 * Constants and a builder for message ordering and identity: fixed dates that pin special rows to
 * the ends, and fingerprints built from creation times.
 */
package im.crisp.client.internal.session;

import androidx.annotation.NonNull;

import java.util.Date;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Dates and fingerprints of chat messages.
 */
public final class MessageUtils {

    /**
     * The welcome message sorts before every other message, the typing indicator after them.
     */
    public static final Date WELCOME_DATE = new Date(0L);
    public static final Date TYPING_DATE = new Date(Long.MAX_VALUE);

    private MessageUtils() {
    }

    /**
     * @return a fingerprint unique to the message created at this date: its time in milliseconds
     * followed by three random digits
     */
    public static long createFingerprint(@NonNull Date date) {
        // For example, a date at 5,000 ms gives a value from 5,000,000 to 5,000,999.
        return date.getTime() * 1000L + ThreadLocalRandom.current().nextInt(1000);
    }
}

/*
 * Defines the SDK's log levels in the order DEBUG, INFO, WARN, ERROR and maps each one to an
 * OkHttp logging level; the outer class holds nothing and cannot be created from outside.
 */
package im.crisp.client.external;

import androidx.annotation.NonNull;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Log levels of the SDK, from the most verbose to the least.
 */
public final class Logger {

    public enum Level {
        DEBUG, INFO, WARN, ERROR;

        /**
         * True when this level comes at or before the given one in that order:
         * WARN.isAtLeast(ERROR) is true and WARN.isAtLeast(INFO) is false. Crisp.log calls it on
         * the set level, so it acts as a threshold.
         */
        public boolean isAtLeast(@NonNull Level level) {
            return compareTo(level) <= 0;
        }

        /**
         * HTTP traffic is logged in full at DEBUG, by request line at INFO, and not at all above.
         */
        @NonNull
        public HttpLoggingInterceptor.Level toHttpLevel() {
            switch (this) {
                case DEBUG:
                    return HttpLoggingInterceptor.Level.BODY;
                case INFO:
                    return HttpLoggingInterceptor.Level.BASIC;
                default:
                    return HttpLoggingInterceptor.Level.NONE;
            }
        }
    }

    private Logger() {
    }
}

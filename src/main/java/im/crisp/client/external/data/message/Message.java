/*
 * Carries one chat message as read-only fields filled from its Builder, which takes every required
 * field at construction and leaves read and preview optional. Origin accepts only a known origin
 * name or a urn: value. Message's constructor is private, so a Builder is the only way to create
 * one.
 */
package im.crisp.client.external.data.message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import im.crisp.client.external.data.message.content.Content;

import java.util.List;

/**
 * Public view of a chat message, handed to the host app.
 */
public final class Message {

    public enum From {USER, OPERATOR}

    /**
     * Where a message comes from: chat, email, another known origin, or an urn:* plugin.
     */
    public static final class Origin {
        /**
         * fromString matches these names exactly and case-sensitively.
         */
        private static final String[] KNOWN = {"chat", "email", "network", "diff", "history", "local", "update"};

        @NonNull
        private final String value;

        private Origin(@NonNull String value) {
            this.value = value;
        }

        /**
         * "email" and "urn:x" each give an Origin holding that value, while "Email" or "" give
         * null, so a caller must handle null before passing an origin to the Builder.
         */
        @Nullable
        public static Origin fromString(@NonNull String value) {
            if (value.startsWith("urn:")) {
                return new Origin(value);
            }
            for (String known : KNOWN) {
                if (known.equals(value)) {
                    return new Origin(value);
                }
            }
            return null;
        }

        @NonNull
        public String getValue() {
            return value;
        }
    }

    /**
     * fingerprint is the number that Crisp's log lines print to identify a message.
     */
    private final String websiteId, sessionId;
    private final long fingerprint, timestamp;
    private final From from;
    private final Origin origin;
    private final Content content;
    private final User user;
    private final boolean read;
    /**
     * Null unless setPreview was called. The list is kept by reference, so changes made to it
     * after build show in getPreview.
     */
    @Nullable
    private final List<Preview> preview;

    private Message(Builder b) {
        websiteId = b.websiteId;
        sessionId = b.sessionId;
        fingerprint = b.fingerprint;
        from = b.from;
        origin = b.origin;
        content = b.content;
        timestamp = b.timestamp;
        user = b.user;
        read = b.read;
        preview = b.preview;
    }

    @NonNull
    public String getWebsiteId() {
        return websiteId;
    }

    @NonNull
    public String getSessionId() {
        return sessionId;
    }

    public long getFingerprint() {
        return fingerprint;
    }

    @NonNull
    public From getFrom() {
        return from;
    }

    @NonNull
    public Origin getOrigin() {
        return origin;
    }

    @NonNull
    public Content getContent() {
        return content;
    }

    public long getTimestamp() {
        return timestamp;
    }

    @NonNull
    public User getUser() {
        return user;
    }

    public boolean isRead() {
        return read;
    }

    @Nullable
    public List<Preview> getPreview() {
        return preview;
    }

    /**
     * A Builder can build many times. Each build copies its current values, so calling setRead
     * after one build leaves the earlier message unchanged.
     */
    public static final class Builder {
        private final String websiteId, sessionId;
        private final long fingerprint, timestamp;
        private final From from;
        private final Origin origin;
        private final Content content;
        private final User user;
        /**
         * Stays false when setRead is never called.
         */
        private boolean read;
        private List<Preview> preview;

        public Builder(@NonNull String websiteId, @NonNull String sessionId, long fingerprint, @NonNull From from,
                       @NonNull Origin origin, @NonNull Content content, long timestamp, @NonNull User user) {
            this.websiteId = websiteId;
            this.sessionId = sessionId;
            this.fingerprint = fingerprint;
            this.from = from;
            this.origin = origin;
            this.content = content;
            this.timestamp = timestamp;
            this.user = user;
        }

        public Builder setRead(boolean read) {
            this.read = read;
            return this;
        }

        public Builder setPreview(@Nullable List<Preview> preview) {
            this.preview = preview;
            return this;
        }

        public Message build() {
            return new Message(this);
        }
    }
}

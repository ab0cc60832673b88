/*
 * Builds and signs the outbound message:send event through two private constructors. create wraps
 * a new payload with a CHAT origin and derives the type from the payload's class and the
 * fingerprint from the current time. fromMessage instead copies origin, content, type, timestamp
 * and fingerprint from an existing ChatMessage. Both end by calling sign, which computes an
 * HMAC-SHA256 over the identifier, fingerprint and type key and hex-encodes it behind a fixed
 * prefix.
 */
package im.crisp.client.internal.request;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.external.Crisp;
import im.crisp.client.internal.base.BaseOutboundEvent;
import im.crisp.client.internal.content.MessagePayload;
import im.crisp.client.internal.data.ChatMessage;
import im.crisp.client.internal.session.AppInfo;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Date;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final public class MessageSendRequest extends BaseOutboundEvent {
    private static final String SIGNATURE_PREFIX = "crisp-sdk-android";
    private static final String HMAC_ALGORITHM = "HmacSHA256";
    private static final String HMAC_KEY = "YOUR_HMAC_KEY";

    public static final String EVENT_NAME = "message:send";

    @SerializedName("origin")
    private final ChatMessage.Origin origin;

    @SerializedName("content")
    private final MessagePayload content;

    @SerializedName("type")
    private final ChatMessage.ContentType type;

    @SerializedName("timestamp")
    private final Date timestamp;

    @SerializedName("fingerprint")
    private final long fingerprint;

    @SerializedName("signature")
    private final String signature;

    private MessageSendRequest(final ChatMessage.Origin origin, final MessagePayload content, final String identifier) {
        super();
        eventName = EVENT_NAME;

        this.origin = origin;
        this.content = content;
        // Looked up by the payload's runtime class, so each payload type needs an entry in
        // CLASS_TO_TYPE for sign to read a type key.
        this.type = ChatMessage.ContentType.CLASS_TO_TYPE.get(content.getClass());
        this.timestamp = new Date();
        // Derived from the same Date object as timestamp, so both fields come from one clock read.
        this.fingerprint = AppInfo.toEpochMillis(timestamp);
        // Must stay last: sign reads fingerprint and type, which are assigned above.
        this.signature = this.sign(identifier);
    }

    public static MessageSendRequest create(final MessagePayload content, final String identifier) {
        return new MessageSendRequest(new ChatMessage.Origin(ChatMessage.Origin.OriginKind.CHAT), content, identifier);
    }

    public final MessagePayload getContent() {
        return content;
    }

    public final ChatMessage.ContentType getType() {
        return type;
    }

    public static MessageSendRequest fromMessage(final ChatMessage message, String identifier) {
        return new MessageSendRequest(message, identifier);
    }

    // HMAC over "[identifier|fingerprint|type]"; if signing fails the unsigned text is used
    private String sign(final String identifier) {
        // With identifier "abc", fingerprint 1000 and type key "t", raw is "[abc|1000|t]".
        String raw = "[" + identifier +
                "|" + fingerprint +
                "|" + type.getKey() +
                "]";

        String hmac = raw;
        try {
            Mac hmac256 = Mac.getInstance(HMAC_ALGORITHM);
            SecretKeySpec keySpec = new SecretKeySpec(HMAC_KEY.getBytes(), HMAC_ALGORITHM);
            hmac256.init(keySpec);
            hmac = toHex(hmac256.doFinal(raw.getBytes()));
        } catch (NoSuchAlgorithmException | InvalidKeyException e) {
            Crisp.logError("Crisp", e);
        }

        // The prefix is always added, so a successful signature is "crisp-sdk-android:" followed
        // by 64 hex characters for the 32-byte SHA-256 MAC.
        return SIGNATURE_PREFIX + ":" + hmac;
    }

    private MessageSendRequest(final ChatMessage message, final String identifier) {
        super();
        eventName = EVENT_NAME;

        this.origin = message.getOrigin();
        this.content = message.getContent();
        this.type = message.getType();
        this.timestamp = message.getTimestamp();
        this.fingerprint = message.getFingerprint();
        // As in the other constructor, signing comes after every field it reads.
        this.signature = this.sign(identifier);
    }


    private static String toHex(byte[] bytes) {
        final char[] hexArray = "0123456789abcdef".toCharArray();
        char[] hexChars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // Masking maps the signed byte to 0..255. For example, byte -81 becomes 175; its high
            // nibble 10 gives 'a' and its low nibble 15 gives 'f', producing "af".
            int v = bytes[i] & 0xFF;
            hexChars[i * 2] = hexArray[v >>> 4];
            hexChars[i * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }
}

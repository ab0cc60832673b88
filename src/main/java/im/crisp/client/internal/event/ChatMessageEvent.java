package im.crisp.client.internal.event;

import androidx.annotation.Nullable;

import im.crisp.client.internal.base.BaseInboundEvent;

import java.net.URL;

import com.google.gson.annotations.SerializedName;

/**
 * Event received when upload urls have been generated.
 */
public class ChatMessageEvent extends BaseInboundEvent {

    public static final String TYPE = "bucket:url:upload:generated";

    @SerializedName("from")
    private String sender;

    @SerializedName("identifier")
    private String identifier;

    @SerializedName("id")
    private String id;

    @SerializedName("type")
    private String type;

    @SerializedName("url")
    private Urls url;

    @SerializedName("policy")
    private Policy policy;

    /**
     * Private, so instances are built by the JSON parser, which fills the fields after the event
     * name is set.
     */
    private ChatMessageEvent() {
        super();
        eventName = TYPE;
    }

    public final String getId() {
        return id;
    }

    /**
     * @return the resource url, or null if not available.
     */
    @Nullable
    public final URL getResourceUrl() {
        // The url block may be absent, and either of its entries may also be null.
        return (url != null) ? Urls.getResource(url) : null;
    }

    /**
     * @return the signed url, or null if not available.
     */
    @Nullable
    public final URL getSignedUrl() {
        if (url != null) {
            return Urls.getSigned(url);
        }
        return null;
    }

    /**
     * @return the size limit of the policy, or 0 if there is no policy.
     */
    public final int getSizeLimit() {
        // A missing policy reads as 0, which cannot be told apart from a limit of 0 that was
        // actually sent.
        return (policy != null) ? Policy.getSizeLimit(policy) : 0;
    }

    /**
     * @return <code>true</code> if a signed url is available.
     */
    public final boolean hasSignedUrl() {
        // True only when both the url block and its signed entry are present.
        return getSignedUrl() != null;
    }

    public static final class Urls {

        @SerializedName("resource")
        private URL resource;

        @SerializedName("signed")
        private URL signed;

        private Urls() {
        }

        public static URL getResource(Urls urls) {
            return urls.resource;
        }

        public static URL getSigned(Urls urls) {
            return urls.signed;
        }
    }

    public static final class Policy {

        @SerializedName("size_limit")
        private int sizeLimit;

        private Policy() {
        }

        public static int getSizeLimit(Policy pol) {
            return pol.sizeLimit;
        }
    }
}

/*
 * Holds the prelude JSON: the buster number, whether the socket is enabled, and the socket
 * endpoints. getSocketUrl derives an https URL from those endpoints.
 */
package im.crisp.client.internal.model;

import androidx.annotation.Nullable;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.gson.annotations.SerializedName;

/**
 * Prelude response data structure
 */
public final class PreludeResponse {
    @SerializedName("endpoints")
    private Endpoints endpoints;
    @SerializedName("buster")
    private long buster;
    @SerializedName("socket")
    private boolean socketEnabled;
    private static final String SCHEME = "https";
    /**
     * Matches a ws or wss scheme only at the start of the string. Group 1 captures the scheme
     * letters without the ://.
     */
    private static final Pattern WS_PATTERN = Pattern.compile("(^ws{1,2})://");

    public final long getBuster() {
        return buster;
    }

    /**
     * Retrieves the socket url
     *
     * @return socket url
     */
    @Nullable
    public final URL getSocketUrl() {
        // Reads endpoints.socket.client. A missing endpoints or socket block throws here.
        String url = Endpoints.SocketUrls.getClient(Endpoints.getSocket(endpoints));
        Matcher matcher = WS_PATTERN.matcher(url);
        if (matcher.find()) {
            final int start = matcher.start(1);
            final int end = matcher.end(1);
            if (start > -1 && end > -1 && url.length() > end)
                url = SCHEME + url.substring(end);
        }
        // A string that URL cannot parse gives null instead of an exception.
        try {
            return new URL(url);
        } catch (MalformedURLException exception) {
            return null;
        }
    }

    public final boolean isSocketEnabled() {
        return socketEnabled;
    }

    /**
     * Endpoints data structure
     */
    public static final class Endpoints {
        @SerializedName("socket")
        private SocketUrls socket;

        private Endpoints() {}

        /**
         * Socket endpoint url data structure
         */
        public static final class SocketUrls {
            @SerializedName("stream")
            private String stream;

            @SerializedName("client")
            private String client;

            private SocketUrls() {}

            public static String getClient(SocketUrls socketUrls) {
                return socketUrls.client;
            }
        }

        public static SocketUrls getSocket(Endpoints endpoints) {
            return endpoints.socket;
        }
    }
}

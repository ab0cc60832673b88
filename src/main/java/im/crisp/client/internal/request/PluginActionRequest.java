/*
 * Outbound plugin action that always targets the fixed bot URN and asks it to run a named
 * scenario. The scenario string is the only variable input; it is wrapped in PluginActionData,
 * whose action is fixed to "run".
 */
package im.crisp.client.internal.request;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.internal.base.BaseOutboundEvent;

final public class PluginActionRequest extends BaseOutboundEvent {
    public static final String EVENT_NAME = "session:plugin:action";

    @NonNull
    @SerializedName("urn")
     private final String urn = "urn:crisp.im:bot:0";

    @NonNull
    @SerializedName("data")
    private final PluginActionData data;

    public PluginActionRequest(@NonNull final String scenario) {
        super();
        eventName = EVENT_NAME;
        data = new PluginActionData(scenario);
     }


    public final static class PluginActionData {
        @NonNull
        @SerializedName("action")
        private final String action = "run";

        @NonNull
        @SerializedName("scenario")
        private final String scenario;

        /**
         * Private, so PluginActionData is created only by the enclosing request's constructor.
         */
        private PluginActionData(@NonNull String scenario) {
            this.scenario = scenario;
        }
    }
}

/*
 * Patches an inbound settings event when it is read. Settings that are missing, null or an empty
 * object are replaced with ChatSettings.DEFAULT_SETTINGS. A customization plugin entry that is
 * present as an object is decoded into a ChatboxTheme and attached to the event. Writing is a
 * no-op, so the adapter only acts on reads.
 */
package im.crisp.client.internal.json;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.internal.bind.JsonTreeReader;
import com.google.gson.reflect.TypeToken;

import im.crisp.client.external.Crisp;
import im.crisp.client.external.Logger;
import im.crisp.client.internal.data.ChatSettings;
import im.crisp.client.internal.network.events.inbound.SettingsEvent;
import im.crisp.client.internal.plugin.ChatboxTheme;
import im.crisp.client.internal.plugin.PluginType;

public final class SettingsEventAdapter extends EventAdapter<SettingsEvent> {

    public SettingsEventAdapter() {
        super(SettingsEvent.class);
    }

    @Override
    public void onRead(JsonElement json, SettingsEvent event) {
        JsonObject jsonObject = json.isJsonObject() ? json.getAsJsonObject() : null;
        // A JSON root that is not an object leaves the event unchanged.
        if (jsonObject != null) {
            // Fix missing settings
            JsonElement settings = jsonObject.get("settings");
            // Settings that are null or an empty object are replaced with the defaults. A missing
            // key returns null here, and is treated the same way.
            if (settings == null
                || settings.isJsonNull()
                || settings.isJsonObject()
                && settings.getAsJsonObject().size() == 0) {
                event.settings = ChatSettings.DEFAULT_SETTINGS;
            }
            JsonElement plugins = jsonObject.get("plugins");
            if (plugins.isJsonObject()) {
                // Only the entry under the customization plugin key is read here; other plugin
                // entries are ignored.
                JsonElement customization = ((JsonObject) plugins).get(PluginType.CUSTOMIZATION.getValue());
                if (customization != null && customization instanceof JsonObject) {
                    try {
                        Gson gson = GsonHolder.getGson();
                        TypeToken<ChatboxTheme> type = TypeToken.get(ChatboxTheme.class);
                        // JsonTreeReader lets the shared Gson instance decode the already-parsed
                        // element directly, without turning it back into text first.
                        ChatboxTheme theme = gson.fromJson(new JsonTreeReader(customization), type);
                        event.setPluginConfig(theme);
                    } catch (JsonParseException e) {
                        // A malformed theme is logged and skipped, so the event keeps the settings
                        // fix above but gets no plugin config.
                        Crisp.log(Logger.Level.ERROR, "Crisp", "Settings - Failed to load customization plugin.(cause: " + e.getLocalizedMessage() + "). Ignoring...");
                    }
                }
            }
        }
    }

    @Override
    public void onWrite(SettingsEvent event, JsonElement json) {
        // No implementation is required
    }
}

package im.crisp.client.internal.network.events.inbound;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import im.crisp.client.internal.data.ChatSettings;
import im.crisp.client.internal.data.Operator;
import im.crisp.client.internal.base.BaseInboundEvent;
import im.crisp.client.internal.json.GsonHolder;
import im.crisp.client.internal.model.ChannelSettings;
import im.crisp.client.internal.plugin.ChatboxTheme;
import im.crisp.client.internal.plugin.PluginType;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.URL;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Settings payload for a website, cached and read by session events to decide contact
 * requirements. It is serialized through JSON like the session event.
 */
public final class SettingsEvent extends BaseInboundEvent implements Serializable
{

    static final long serialVersionUID = 1L;

    @SerializedName(value = "channels")
    public ChannelSettings channels;

    @SerializedName(value = "domain")
    public String domain;

    @SerializedName(value = "mailer")
    public String mailer;

    @SerializedName(value = "online")
    public boolean online;

    @SerializedName(value = "operators")
    public List<Operator> operators;

    @SerializedName(value = "settings")
    public ChatSettings settings;

    @SerializedName(value = "trial")
    public boolean trial;

    @SerializedName(value = "website")
    public String website;

    @SerializedName(value = "websiteID")
    @NonNull
    private String websiteId;

    @SerializedName(value = "socketURL")
    @NonNull
    private URL socketUrl;

    @SerializedName(value = "plugins")
    public JsonObject plugins;

    /**
     * Transient and set only by setPluginConfig, so it is not in the JSON written by writeObject.
     * After deserialization the copy in readObject yields null.
     */
    @Nullable
    private transient ChatboxTheme pluginConfig;

    public SettingsEvent()
    {
        super();
        this.eventName = SETTINGS_TYPE;
    }

    public static final String SETTINGS_TYPE = "settings";

    public static final String SETTINGS_KEY = "settings";

    public static final String PLUGINS_KEY = "plugins";

    /**
     * The stream holds one UTF JSON string, parsed with the default Gson setup rather than the
     * session one. Fields are copied one by one, so new fields must be added here.
     */
    private void readObject(ObjectInputStream in)
            throws IOException, JsonParseException {
        String json = in.readUTF();
        SettingsEvent event = GsonHolder.getGson().fromJson(json, SettingsEvent.class);
        this.eventName = SETTINGS_TYPE;
        this.error = event.error;
        this.channels = event.channels;
        this.domain = event.domain;
        this.mailer = event.mailer;
        this.online = event.online;
        this.operators = event.operators;
        this.settings = event.settings;
        this.trial = event.trial;
        this.website = event.website;
        this.websiteId = event.websiteId;
        this.socketUrl = event.socketUrl;
        this.plugins = event.plugins;
        this.pluginConfig = event.pluginConfig;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        String json = GsonHolder.getGson().toJson(this);
        out.writeUTF(json);
    }

    public void setWebsiteId(@NonNull String websiteId)
    {
        this.websiteId = websiteId;
    }

    /**
     * Check whether the chatbox settings block every locale of the app (composing is then off).
     *
     * @return A boolean value indicating whether every locale of the app is blocked.
     */
    public boolean isAvailable()
    {
        return settings != null
            && settings.containsAllLocales();
    }

    /**
     * Reset the chatbox's settings.
     */
    public void resetSettings()
    {
        if (settings != null)
            settings.normalizeLocales();
    }

    /**
     * Returns the chatbox plugin configuration.
     *
     * @return The chatbox plugin configuration.
     */
    @Nullable
    public ChatboxTheme getPluginConfig()
    {
        return pluginConfig;
    }

    /**
     * Returns the domain of the current website.
     *
     * @return The website's domain.
     */
    @NonNull
    public String getDomain()
    {
        return domain;
    }

    /**
     * Returns a URL to the realtime socket.
     *
     * @return The URL to the realtime socket.
     */
    @NonNull
    public URL getSocketUrl()
    {
        return socketUrl;
    }

    @NonNull
    public String getWebsite()
    {
        return website;
    }

    /**
     * Returns the website's identifier.
     *
     * @return The ID of the current website.
     */
    @NonNull
    public String getWebsiteIdValue()
    {
        return websiteId;
    }

    /**
     * Check whether the web chat is off in favor of the helpdesk (composing is then off).
     *
     * @return A boolean value indicating whether the website is helpdesk only.
     */
    public boolean isMessageRecordingEnabled()
    {
        return settings != null && settings.isHelpdeskOnly();
    }

    /**
     * Returns whether plugins are enabled or not.
     *
     * @return {@code true} if plugins are enabled, {@code false} otherwise.
     */
    public boolean hasPluginsEnabled()
    {
        // Relies on isSessionIdentified having checked settings for null before settings is
        // dereferenced.
        return isSessionIdentified() && plugins != null;
    }

    /**
     * Returns whether branding is enabled or not.
     *
     * @return {@code true} if branding is enabled, {@code false} otherwise.
     */
    public boolean isBrandingEnabled()
    {
        return settings != null && !hasPlugin(PluginType.DEBRANDING);
    }

    /**
     * Returns whether read receipts are enabled or not.
     *
     * @return {@code true} if read receipts are enabled, {@code false} otherwise.
     */
    public boolean isReadReceiptEnabled()
    {
        // Defaults to enabled when no settings were received. Branding and message recording, in
        // contrast, default to disabled.
        return settings == null || settings.activityMetrics;
    }

    /**
     * Returns whether session identification is enabled, both in settings and channels.
     *
     * @return {@code true} if enabled, {@code false} otherwise.
     */
    public boolean isSessionIdentified()
    {
        // A payload with settings but no "channels" is treated as not identified.
        return settings != null && settings.hasContactChannel()
                && channels != null && !channels.getChannels().isEmpty();
    }

    /**
     * Check if anonymous is allowed.
     *
     * @return A boolean value indicating if anonymous visitor is allowed to chat.
     */
    public boolean isAnonymousAllowed()
    {
        // Absent settings allow anonymous visitors.
        return settings == null || !settings.isForceIdentify();
    }

    /**
     * Set the socket URL.
     *
     * @param socketUrl Most up-to-date socket URL.
     */
    public void setSocketUrl(@NonNull URL socketUrl)
    {
        this.socketUrl = socketUrl;
    }

    /**
     * Check whether a plugin is requested.
     *
     * @param type The type of plugin to check if should be enabled.
     * @return {@code true} if the plugin is requested, {@code false} otherwise.
     */
    public boolean hasPlugin(@NonNull PluginType type)
    {
        JsonObject plugins = this.plugins;
        if (plugins != null)
        {
            String key = type.getValue();
            // Only the key's presence counts. A plugin listed with an empty or null config is
            // still reported as requested.
            return plugins.has(key);
        }
        return false;
    }

    /**
     * Store the loaded plugin configuration.
     *
     * @param config The configuration to save.
     */
    public void setPluginConfig(@NonNull ChatboxTheme config)
    {
        this.pluginConfig = config;
    }


}

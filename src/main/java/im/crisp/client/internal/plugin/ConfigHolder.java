package im.crisp.client.internal.plugin;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

/**
 * Holder for plugin-specific configurations.
 * @param <T> Config data model
 */
abstract class ConfigHolder<T extends ConfigHolder.Settings> {

    @SerializedName("settings")
    @NonNull
    protected T data;

    public ConfigHolder() {
    }

    public abstract static class Settings {
    }
}

package im.crisp.client.internal.plugin;

import androidx.annotation.NonNull;

import app.binding.OooOO0_2;

/**
 * Holder for plugin-specific configurations.
 * @param <T> Config data model
 */
abstract class ConfigHolder<T extends ConfigHolder.Settings> {

    @OooOO0_2("settings")
    @NonNull
    protected T settings;

    public ConfigHolder() {
    }

    public abstract static class Settings {
    }
}

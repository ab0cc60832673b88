/*
 * Lists the known plugins, each tied to its URN string. fromValue maps a URN back to a constant by
 * comparing it with each constant's value, and returns null when none matches. Parcelling writes
 * only the URN and reads it back through fromValue. toString gives readable labels instead of the
 * URN.
 */
package im.crisp.client.internal.plugin;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Plugin identifier.
 */
public enum PluginType implements Parcelable {
    CUSTOMIZATION("urn:crisp.im:customization:0"),
    DEBRANDING("urn:crisp.im:debranding:0");

    private final String value;

    PluginType(@NonNull String v) {
        value = v;
    }

    @Nullable
    public static PluginType fromValue(@NonNull String v) {
        // Linear scan over two constants; the comparison is exact and case-sensitive.
        for (PluginType pluginType : PluginType.values()) {
            if (pluginType.getValue().equals(v)) {
                return pluginType;
            }
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @NonNull
    public final String getValue() {
        return value;
    }

    @NonNull
    @Override
    public String toString() {
        // Every current constant has its own label, so the default branch only applies to
        // constants added without a label.
        switch (this) {
            case CUSTOMIZATION:
                return "Customization";
            case DEBRANDING:
                return "De-branding";
            default:
                return getValue();
        }
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        // Only the URN goes into the parcel, which createFromParcel turns back into the constant.
        parcel.writeString(value);
    }

    public static final Creator<PluginType> CREATOR = new Creator<PluginType>() {
        @Override
        public PluginType createFromParcel(@NonNull Parcel in) {
            // An unknown or null string yields null here, since fromValue finds no match.
            return PluginType.fromValue(in.readString());
        }

        @Override
        public PluginType[] newArray(int size) {
            return new PluginType[size];
        }
    };
}

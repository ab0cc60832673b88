package im.crisp.client.external.data;

import androidx.annotation.Nullable;

import serialization.JsonField;

/**
 * City and country serialized as "city" and "country"; either may be null.
 */
public final class Geolocation {
    @JsonField("city")
    public String a;

    @JsonField("country")
    public String b;

    public Geolocation(@Nullable final String city, @Nullable final String country) {
        this.a = city;
        this.b = country;
    }
}

/*
 * Carries a city and a country, which Gson writes under the keys city and country; both may be
 * null.
 */
package im.crisp.client.external.data;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public final class Geolocation {
    @SerializedName("city")
    public String a;

    @SerializedName("country")
    public String b;

    public Geolocation(@Nullable final String city, @Nullable final String country) {
        this.a = city;
        this.b = country;
    }
}

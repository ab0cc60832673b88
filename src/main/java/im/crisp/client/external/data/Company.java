/*
 * Holds a company profile for Gson. Each SerializedName gives a field's JSON key, employment and
 * geolocation nest as their own objects, and every value may be null.
 */
package im.crisp.client.external.data;

import androidx.annotation.Nullable;

import java.net.URL;

import com.google.gson.annotations.SerializedName;

public final class Company {
    @SerializedName("name")
    public String a;

    @SerializedName("url")
    public URL b;

    @SerializedName("description")
    public String c;

    @SerializedName("employment")
    public Employment d;

    @SerializedName("geolocation")
    public Geolocation e;

    public Company(@Nullable final String name, @Nullable final URL url,
                   @Nullable final String description, @Nullable final Employment employment,
                   @Nullable final Geolocation geolocation) {
        this.a = name;
        this.b = url;
        this.c = description;
        this.d = employment;
        this.e = geolocation;
    }
}

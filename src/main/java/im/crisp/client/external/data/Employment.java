/*
 * Carries a job title and a role, which Gson writes under the keys title and role; both may be
 * null.
 */
package im.crisp.client.external.data;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public final class Employment {
    @SerializedName("title")
    public String a;

    @SerializedName("role")
    public String b;

    public Employment(@Nullable final String title, @Nullable final String role) {
        this.a = title;
        this.b = role;
    }
}

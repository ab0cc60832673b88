package im.crisp.client.external.data;

import androidx.annotation.Nullable;

import serialization.JsonField;

/**
 * Job title and role of a person; both are nullable and serialized as "title" and "role".
 */
public final class Employment {
    @JsonField("title")
    public String a;

    @JsonField("role")
    public String b;

    public Employment(@Nullable final String title, @Nullable final String role) {
        this.a = title;
        this.b = role;
    }
}

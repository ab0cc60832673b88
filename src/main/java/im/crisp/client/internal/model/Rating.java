/*
 * Carries a star count and a comment, serialized under the keys stars and comment. Both are set
 * once, through the constructor.
 */
package im.crisp.client.internal.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

/**
 * Operator rating data structure
 */
public final class Rating {
    @SerializedName("stars")
    private int stars;
    @SerializedName("comment")
    private String comment;

    public Rating(int stars, @NonNull String comment) {
        this.stars = stars;
        this.comment = comment;
    }
}

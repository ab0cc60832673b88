package im.crisp.client.internal.model;

import androidx.annotation.NonNull;

import app.binding.OooOO0_2;

/**
 * Operator rating data structure
 */
public final class Rating {
    @OooOO0_2("stars")
    private int stars;
    @OooOO0_2("comment")
    private String comment;

    /**
     * Values are stored as given, and stars has no range check here.
     */
    public Rating(int stars, @NonNull String comment) {
        this.stars = stars;
        this.comment = comment;
    }
}

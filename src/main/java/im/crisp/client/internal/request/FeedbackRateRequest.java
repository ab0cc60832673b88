/*
 * Outbound event that sends a Rating, built from a grade and a comment, under the "rating" key.
 */
package im.crisp.client.internal.request;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.internal.base.BaseOutboundEvent;
import im.crisp.client.internal.model.Rating;

final public class FeedbackRateRequest extends BaseOutboundEvent {
    public static final String EVENT_NAME = "session:feedback:rate";

    @SerializedName("rating")
    private final Rating rating;

    public FeedbackRateRequest(int grade, @NonNull String comment) {
        super();
        eventName = EVENT_NAME;

        // The grade is passed on with no range check here.
        this.rating = new Rating(grade, comment);
    }
}

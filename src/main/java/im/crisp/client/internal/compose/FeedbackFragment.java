/*
 * Shows a rating form with a localized title, hint and button text. The RatingBar and EditText are
 * kept in fields so the submit click can read them. submit sends the rating through
 * ChatController, then closes the panel.
 */
package im.crisp.client.internal.compose;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import im.crisp.client.R;
import im.crisp.client.internal.bus.ChatController;
import im.crisp.client.internal.session.ThemeUtils.LocalizedStrings;

/**
 * The visitor rates the conversation: stars and a comment, sent to the operators.
 */
public final class FeedbackFragment extends Fragment {

    private RatingBar stars;
    /**
     * Set in onCreateView; submit reads them, so it works only once the view exists.
     */
    private EditText comment;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context context = inflater.getContext();
        View view = inflater.inflate(R.layout.crisp_sdk_fragment_feedback, container, false);
        ((TextView) view.findViewById(R.id.crisp_sdk_feedback_title)).setText(LocalizedStrings.getFeedbackRateTitleText(context));
        stars = view.findViewById(R.id.crisp_sdk_feedback_stars);
        comment = view.findViewById(R.id.crisp_sdk_feedback_comment);
        comment.setHint(LocalizedStrings.getFeedbackRatePlaceholder(context));
        TextView submit = view.findViewById(R.id.crisp_sdk_feedback_submit);
        submit.setText(LocalizedStrings.getFeedbackRateSubmitText(context));
        submit.setOnClickListener(v -> submit());
        return view;
    }

    /**
     * A rating needs at least one star; the panel closes once it is sent.
     */
    private void submit() {
        // Rounded to the nearest whole star: 0.4 rounds to 0 and is ignored, while 0.5 rounds to 1
        // and is sent.
        int rating = Math.round(stars.getRating());
        if (rating < 1) {
            return;
        }
        // The comment is trimmed, so one made only of spaces is sent as an empty string.
        ChatController.getInstance().sendStatus(rating, comment.getText().toString().trim());
        ChatController.getInstance().showFeedback(false);
    }
}

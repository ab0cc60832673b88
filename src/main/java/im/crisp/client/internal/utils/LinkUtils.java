package im.crisp.client.internal.utils;

import android.text.SpannableStringBuilder;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import im.crisp.client.internal.utils.BrowserUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * LinkUtils
 *
 * Utility helper to work with clickable inline URLs in texts.
 */
public final class LinkUtils {
    /**
     * Make hyperlink content clickable in the provided TextView.
     *
     * @param textView The TextView whose content is to be scanned.
     */
    public static void makeLinksClickable(@NonNull TextView textView) {
        // A SpannableStringBuilder is reused as it is; any other text is copied into a new
        // builder.
        final SpannableStringBuilder builder = SpannableStringBuilder.valueOf(textView.getText());

        // Look for URLSpans to replace them with ClickableSpans
        final URLSpan[] spans = builder.getSpans(0, builder.length(), URLSpan.class);
        // When the text has no URLSpans, it is left untouched and setText is skipped.
        if (spans.length > 0) {
            for (URLSpan span : spans) {
                final String url = span.getURL();
                final int start = builder.getSpanStart(span);
                final int end = builder.getSpanEnd(span);
                final int flags = builder.getSpanFlags(span);
                // The span is removed and re-added over the same range with the same flags. The
                // link keeps covering the same text, but clicks go to CrispMain.returnLinkClick
                // instead of the URLSpan's default action.
                builder.removeSpan(span);
                final ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View view) {
                        BrowserUtils.openUrl(view.getContext(), url);
                    }
                };
                builder.setSpan(clickableSpan, start, end, flags);
            }

            // Required because the builder may be a copy rather than the TextView's own text.
            textView.setText(builder);
        }
    }
}

/*
 * Static text helpers for the chat screen: input checks for emails and phones, HTML and duration
 * formatting, a nickname fallback, and normalizing outgoing text.
 */
package im.crisp.client.internal.session;

import android.content.Context;
import android.text.Html;
import android.util.Patterns;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Locale;

/**
 * Text shown or checked by the chat screen.
 */
public final class TextUtils2 {

    private TextUtils2() {
    }

    public static boolean isValidEmail(@Nullable String input) {
        return input != null && Patterns.EMAIL_ADDRESS.matcher(input.trim()).matches();
    }

    public static boolean isValidPhone(@Nullable String input) {
        return input != null && Patterns.PHONE.matcher(input.trim()).matches();
    }

    /**
     * @return a localized text's markup (bold, links) as styled text
     */
    @NonNull
    public static CharSequence formatText(@NonNull String text) {
        return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
    }

    /**
     * @return the operator's nickname, or the chat's generic name when it has none
     */
    @NonNull
    public static String formatNickname(@NonNull Context context, @Nullable String nickname) {
        // A blank nickname counts as none, and a real one is trimmed before use.
        return nickname == null || nickname.trim().isEmpty() ? ThemeUtils.LocalizedStrings.getChatText(context) : nickname.trim();
    }

    /**
     * @return an audio message's duration as m:ss
     */
    @NonNull
    public static String formatDuration(long millis) {
        long seconds = Math.max(0, millis) / 1000;
        // For example, 125,400 ms is 125 s, shown as 2:05. A negative time shows 0:00, and
        // Locale.ROOT keeps the digits ASCII.
        return String.format(Locale.ROOT, "%d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * @return the text to send: line ends unified and surrounding blanks dropped
     */
    @NonNull
    public static String normalize(@NonNull String text) {
        // Windows line ends become single newlines before trimming, so a lone \r is left as it is.
        return text.replace("\r\n", "\n").trim();
    }
}

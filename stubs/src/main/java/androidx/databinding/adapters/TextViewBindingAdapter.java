package androidx.databinding.adapters;

import android.widget.TextView;

/** Stand-in for the data-binding adapters (databinding-adapters is not on Maven Central): android:text. */
public class TextViewBindingAdapter {
    public static void setText(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        // Spanned text is compared by characters only here, while the library also compares spans.
        if (text == oldText || (text == null && oldText.length() == 0)) return;
        if (text != null && text.toString().contentEquals(oldText)) return;
        view.setText(text);
    }
}

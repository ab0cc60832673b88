package androidx.databinding.adapters;

import android.widget.CompoundButton;

/** Stand-in for the data-binding adapters: android:checked, written only when it changes. */
public class CompoundButtonBindingAdapter {
    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) view.setChecked(checked);
    }
}

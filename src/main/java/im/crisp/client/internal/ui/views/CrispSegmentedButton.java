/*
 * Toggle group fixed to single, required selection, with a listener interface that hears only the
 * newly checked button's id.
 */
package im.crisp.client.internal.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButtonToggleGroup;

/**
 * A row of buttons of which exactly one is checked; the listener hears the checked button's id.
 */
public final class CrispSegmentedButton extends MaterialButtonToggleGroup {

    public interface OnButtonCheckedListener {
        void onButtonChecked(@IdRes int id);
    }

    public CrispSegmentedButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setSingleSelection(true);
        // Required selection stops a tap on the checked button from unchecking it, so the checked
        // button stays checked.
        setSelectionRequired(true);
    }

    public void checkButton(@IdRes int id) {
        check(id);
    }

    public void setOnButtonCheckedListener(@Nullable OnButtonCheckedListener listener) {
        // Clears earlier listeners so only one is active, and null just removes them. The group
        // reports unchecks too, hence the checked filter.
        clearOnButtonCheckedListeners();
        if (listener != null) {
            addOnButtonCheckedListener((group, id, checked) -> {
                if (checked) {
                    listener.onButtonChecked(id);
                }
            });
        }
    }
}

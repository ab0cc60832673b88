/*
 * Wraps one MaterialButton that shows a picker choice and reports taps to an
 * OnItemSelectedListener. The constructor applies the theme colors once as state lists, so later
 * binds only change the checkable and enabled flags and the colors follow. bind must run on each
 * reuse. It clears old checked listeners, then either makes the button a toggle whose check fires
 * the listener, or, once the picker is answered, leaves a click-only button for the chosen entry
 * and disables the others.
 */
package im.crisp.client.internal.chatview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import im.crisp.client.R;
import im.crisp.client.internal.content.PickerPayload.PickerChoice;
import im.crisp.client.internal.widget.TextDrawable;
import im.crisp.client.internal.session.ThemeUtils.ThemeColor;
import im.crisp.client.internal.utils.ColorStates;

final class PickerButtonHolder extends RecyclerView.ViewHolder {

    public interface OnItemSelectedListener {

        void onItemSelected(@NonNull Context context, @NonNull PickerChoice pickerChoice);
    }

    private final MaterialButton button;
    private final OnItemSelectedListener listener;

    /**
     * Alpha for the icon of a disabled button, derived once from a dimen resource, because the
     * icon's opacity is set by hand in bind.
     */
    private int disabledAlpha;

    public PickerButtonHolder(@NonNull View button, OnItemSelectedListener listener) {
        super(button);
        this.button = (MaterialButton) button;
        this.listener = listener;

        applyThemeColors(button.getContext());
    }

    private void applyThemeColors(@NonNull Context context) {
        // Prepare positions
        final int posDefault = 0;
        final int posEnabled = 1;
        final int posDisabled = 2;

        // Create state list for text color
        int[][] textStates = new int[3][0];
        // A ColorStateList picks the first entry whose states all match, so order matters. An
        // enabled checkable button (not yet answered) matches entry 0. An enabled non-checkable
        // one (the chosen answer) matches entry 1. The empty set at entry 2 matches anything left,
        // which here means disabled buttons.
        textStates[posDefault] =
                new int[] {android.R.attr.state_enabled, android.R.attr.state_checkable};
        textStates[posEnabled] = new int[] {android.R.attr.state_enabled};
        textStates[posDisabled] = new int[0];

        // Create state list for stroke color
        int[][] strokeStates = new int[3][0];
        strokeStates[posDefault] =
                new int[] {android.R.attr.state_enabled, android.R.attr.state_checkable};
        strokeStates[posEnabled] = new int[] {android.R.attr.state_enabled};
        strokeStates[posDisabled] = new int[0];

        // Create state list for background color
        int[][] bgStates = new int[3][0];
        bgStates[posDefault] =
                new int[] {android.R.attr.state_enabled, android.R.attr.state_checkable};
        bgStates[posEnabled] = new int[] {android.R.attr.state_enabled};
        bgStates[posDisabled] = new int[0];

        // Create some common colors
        ThemeColor colorRes = ThemeColor.getThemeColor();
        // Zero is a fully transparent color, so the outlined states get no fill.
        @ColorInt int defaultColor = 0;
        @ColorInt int bubbleBgColor = colorRes.getRegular(context);
        @ColorInt int bubbleTextColor = colorRes.getReverse(context);
        TypedValue disabledAlphaTypedValue = new TypedValue();
        context.getResources()
                .getValue(
                        R.dimen.crisp_sdk_chat_messages_picker_button_disabled_alpha,
                        disabledAlphaTypedValue,
                        true);
        float disabledAlphaValue = disabledAlphaTypedValue.getFloat();
        this.disabledAlpha = ColorStates.toAlphaByte(disabledAlphaValue);
        @ColorInt
        int bubbleTextColorDisabled = ColorStates.withAlpha(bubbleBgColor, disabledAlphaValue);

        // Set the text color for each state
        int[] colorsText = new int[3];
        colorsText[posDefault] = bubbleBgColor;
        colorsText[posEnabled] = bubbleTextColor;
        colorsText[posDisabled] = bubbleTextColorDisabled;
        ColorStateList colorStateListText = new ColorStateList(textStates, colorsText);
        button.setTextColor(colorStateListText);

        // Set the stroke color for each state
        int[] colorsStroke = new int[3];
        colorsStroke[posDefault] = bubbleBgColor;
        colorsStroke[posEnabled] = bubbleBgColor;
        colorsStroke[posDisabled] = bubbleTextColorDisabled;
        ColorStateList colorStateListStroke = new ColorStateList(strokeStates, colorsStroke);
        button.setStrokeColor(colorStateListStroke);

        // Set the background color for each state
        int[] colorsBackground = new int[3];
        colorsBackground[posDefault] = defaultColor;
        colorsBackground[posEnabled] = bubbleBgColor;
        colorsBackground[posDisabled] = defaultColor;
        ColorStateList colorStateListBackground = new ColorStateList(bgStates, colorsBackground);
        button.setBackgroundTintList(colorStateListBackground);
    }

    public void bind(@NonNull PickerChoice pickerChoice, boolean answered) {
        // Holders are recycled, so the previous choice's listener is removed first; otherwise
        // listeners would pile up and a check could report an earlier choice.
        button.clearOnCheckedChangeListeners();

        // Set the button label
        button.setText(pickerChoice.getLabel());

        // Set the button icon
        String icon = pickerChoice.getIcon();
        TextDrawable drawable = null;
        if (icon != null) {
            // Create a drawable that draws the icon text with the button's text style
            drawable = new TextDrawable(icon, button, false);
        }
        button.setIcon(drawable);

        // Tapping a checkable MaterialButton toggles it to checked, which reaches onCheckedChanged
        // and the listener; the adapter then rebinds every row with answered true.
        if (!answered) { // The picker is not yet answered by the user.
            button.setCheckable(true);
            button.setChecked(false);
            // Add a CheckedStateChangeListener to detect answer by user
            button.addOnCheckedChangeListener(
                    (b, checked) -> PickerButtonHolder.this.onCheckedChanged(pickerChoice, b, checked));
            button.setEnabled(true);
        } else {
            if (pickerChoice.isSelected()) { // This button was the selected one.
                // Made non-checkable so repeated taps cannot toggle it. Clicks go through a
                // MultiClickListener built from this holder, the value 1 and the choice.
                button.setCheckable(false);
                button.setOnClickListener(
                        new MultiClickListener(this, 1, pickerChoice));
                button.setEnabled(true);
            } else { // This button was not selected by the user.
                // Disabled, so it takes the empty-state colors set in applyThemeColors.
                button.setCheckable(true);
                button.setChecked(false);
                button.setOnClickListener(null);
                button.setEnabled(false);
            }
        }
        // When icon is added, we need to change its opacity manually if the button is disabled
        if (drawable != null) {
            // 0xFF is fully opaque.
            drawable.setAlpha(button.isEnabled() ? 0xFF : this.disabledAlpha);
        }
    }

    private void onCheckedChanged(PickerChoice choice, MaterialButton button, boolean checked) {
        // A change to unchecked reports nothing; only becoming checked counts as a selection.
        if (!checked) {
            return;
        }
        listener.onItemSelected(this.button.getContext(), choice);
    }

    /**
     * Static entry point that sends a click to the given holder's listener, using that holder's
     * button context.
     */
    static void onButtonClick(PickerButtonHolder holder, PickerChoice choice, View view) {
        holder.onClick(choice, view);
    }

    private void onClick(PickerChoice choice, View view) {
        listener.onItemSelected(button.getContext(), choice);
    }
}

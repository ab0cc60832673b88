/*
 * Static forwarders that set accessibility content description and tooltip text on a
 * SupportMenuItem, returning whatever the item's own setter returns.
 */
package app.menu;

import android.view.MenuItem;

import androidx.core.internal.view.SupportMenuItem;

public abstract class MenuItemHelper {
    public static MenuItem setContentDescription(SupportMenuItem menuItem, CharSequence contentDescription) {
        return menuItem.setContentDescription(contentDescription);
    }

    public static MenuItem setTooltipText(SupportMenuItem menuItem, CharSequence tooltipText) {
        return menuItem.setTooltipText(tooltipText);
    }
}

/*
 * Edge effect factory for RecyclerViews that paints the overscroll glow in the theme's regular
 * colour.
 */
package im.crisp.client.internal.session;

import android.content.Context;
import android.widget.EdgeEffect;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Overscroll glow of the chat's lists, in the theme colour.
 */
public final class OverscrollEffectFactory extends RecyclerView.EdgeEffectFactory {

    private final int color;

    public OverscrollEffectFactory(@NonNull Context context) {
        // Read once here and shared by every effect, so a theme colour changed later reaches only
        // factories created after the change.
        color = ThemeUtils.ThemeColor.getThemeColor().getRegular(context);
    }

    @NonNull
    @Override
    protected EdgeEffect createEdgeEffect(@NonNull RecyclerView view, int direction) {
        EdgeEffect effect = new EdgeEffect(view.getContext());
        effect.setColor(color);
        return effect;
    }
}

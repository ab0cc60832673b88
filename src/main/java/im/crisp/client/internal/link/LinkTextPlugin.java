/*
 * Markwon plugin that, after each text is set, installs one shared PressedLinkMovementMethod and a
 * transparent highlight color, so link taps show the given view's pressed feedback instead of a
 * text highlight.
 */
package im.crisp.client.internal.link;

import io.noties.markwon.core.CorePlugin;

import io.noties.markwon.MarkwonPlugin;

import io.noties.markwon.AbstractMarkwonPlugin;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class LinkTextPlugin extends AbstractMarkwonPlugin {
    @NonNull
    private final PressedLinkMovementMethod movementMethod;

    private LinkTextPlugin(@NonNull View view) {
        super();

        this.movementMethod = new PressedLinkMovementMethod(view);
    }

    @NonNull
    public static LinkTextPlugin create(@NonNull View view) {
        return new LinkTextPlugin(view);
    }

    @Override
    public void configure(@NonNull MarkwonPlugin.Registry registry) {
        // Tells the core plugin that a movement method is set explicitly, so it does not install
        // its own.
        registry.require(CorePlugin.class, core -> core.hasExplicitMovementMethod(true));
    }

    @Override
    public void afterSetText(@NonNull TextView view) {
        view.setHighlightColor(Color.TRANSPARENT);
        view.setMovementMethod(movementMethod);
    }
}

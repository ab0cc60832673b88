package im.crisp.client.internal.link;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.common.reflect.o0OOO0o;

import o000O.OooO00o_2;
import o000O.OooOO0O_2;

import o000OO00.OooO0OO_2;

public final class LinkTextPlugin extends OooO00o_2 {
    @NonNull
    private final PressedLinkMovementMethod movementMethod;

    /**
     * The movement method sets up the view's clickable and focusable flags and its ripple
     * foreground when it is built here.
     */
    private LinkTextPlugin(@NonNull View view) {
        super();

        this.movementMethod = new PressedLinkMovementMethod(view);
    }

    @NonNull
    public static LinkTextPlugin create(@NonNull View view) {
        return new LinkTextPlugin(view);
    }

    @Override
    public void configure(@NonNull OooOO0O_2 registry) {
        ((OooO0OO_2) ((o0OOO0o) registry).OooO()).OooO0O0 = true;
    }

    @Override
    public void afterSetText(@NonNull TextView view) {
        // The transparent highlight stops the default link selection color; pressed feedback comes
        // from the view's foreground instead.
        view.setHighlightColor(Color.TRANSPARENT);
        view.setMovementMethod(movementMethod);
    }
}

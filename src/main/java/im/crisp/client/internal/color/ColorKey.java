/*
 * Render property key under which a color integer is passed to span factories.
 */
package im.crisp.client.internal.color;

import io.noties.markwon.Prop;

public abstract class ColorKey {
    public static final Prop<Integer> COLOR_KEY = Prop.of("color");

    private ColorKey() {
    }
}

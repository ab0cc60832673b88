package im.crisp.client.internal.color;

import o000O.Oooo000_2;

public abstract class ColorKey {
    /**
     * Key under which a color is stored in render props and read back by ColorSpanFactory.
     */
    public static final Oooo000_2 COLOR_KEY = new Oooo000_2("color");

    private ColorKey() {
    }
}

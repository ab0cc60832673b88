/*
 * Holds a single int, fixed when constructed and never changed.
 */
package util;

public final class IntHolder {
    public IntHolder(int value) {
        this.value = value;
    }

    public final int value;
}

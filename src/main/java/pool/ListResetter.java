/*
 * Clears the given list in place; a non-List argument throws ClassCastException.
 */
package pool;

import java.util.List;

public final class ListResetter implements Resetter {
    @Override
    public final void reset(Object list) {
        ((List) list).clear();
    }
}

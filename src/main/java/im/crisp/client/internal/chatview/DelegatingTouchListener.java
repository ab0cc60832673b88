/*
 * Stateless touch listener that hands every event to AudioViewHolder.onSeekTouch and returns its
 * result as the consumed flag.
 */
package im.crisp.client.internal.chatview;

import android.view.MotionEvent;
import android.view.View;

public final class DelegatingTouchListener implements View.OnTouchListener {

    @Override
    public final boolean onTouch(final View v, final MotionEvent event) {
        return AudioViewHolder.onSeekTouch(v, event);
    }

}

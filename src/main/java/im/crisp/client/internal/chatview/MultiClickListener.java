/*
 * One click listener shared by three row kinds. It keeps a view holder, an untyped payload and a
 * type code, and on click casts both to the types the chosen static handler expects. Type 0
 * handles a file download, type 1 a picker choice, and any other value a carousel action.
 */
package im.crisp.client.internal.chatview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import im.crisp.client.internal.content.CarouselPayload;
import im.crisp.client.internal.content.FilePayload;
import im.crisp.client.internal.content.PickerPayload;

public final class MultiClickListener implements View.OnClickListener {

    public final RecyclerView.ViewHolder holder;

    /**
     * Held as Object; its real class must match the type code or the cast in onClick fails.
     */
    public final Object payload;

    public final int type;

    public MultiClickListener(RecyclerView.ViewHolder viewHolder, int i, Object obj) {
        this.type = i;
        this.holder = viewHolder;
        this.payload = obj;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.type) {
            case 0:
                FileViewHolder.onDownloadClick((FileViewHolder) MultiClickListener.this.holder, (FilePayload) MultiClickListener.this.payload, view);
                return;
            case 1:
                PickerButtonHolder.onButtonClick((PickerButtonHolder) MultiClickListener.this.holder, (PickerPayload.PickerChoice) MultiClickListener.this.payload, view);
                return;
            default:
                CarouselActionsAdapter.CarouselActionViewHolder.onActionClickStatic((CarouselActionsAdapter.CarouselActionViewHolder) MultiClickListener.this.holder, (CarouselPayload.CarouselTarget.CarouselAction) MultiClickListener.this.payload, view);
        }
    }
}

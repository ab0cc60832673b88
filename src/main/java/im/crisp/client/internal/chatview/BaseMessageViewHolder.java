/*
 * Shared base for chat rows that show a themed card with a main text, a prompt text and a picker
 * list. The constructor looks up those views once. setStatusTexts colours them from the current
 * theme and keeps the text colour for subclasses, which supply bind to fill the row from a picker
 * payload and its timestamp.
 */
package im.crisp.client.internal.chatview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import im.crisp.client.R;
import im.crisp.client.internal.content.PickerPayload;
import im.crisp.client.internal.session.ThemeUtils;

abstract class BaseMessageViewHolder extends MessageRowViewHolder implements PickerButtonHolder.OnItemSelectedListener {

    protected final ViewGroup content2;
    protected final CardView card;
    protected final TextView textMain;
    protected final TextView textAsk;
    protected final RecyclerView picker;
    /**
     * Not set here; subclasses create and attach it.
     */
    protected PickerAdapter adapter;

    /**
     * Reverse theme colour, filled by setStatusTexts; it stays 0 until that method runs.
     */
    @ColorInt
    protected int textColor;

    public BaseMessageViewHolder(@NonNull final View itemView) {
        super(itemView);
        this.content2 = itemView.findViewById(R.id.crisp_sdk_pick_content);
        this.card = itemView.findViewById(R.id.crisp_sdk_pick_card);
        this.textMain = itemView.findViewById(R.id.crisp_sdk_pick_text_main);
        this.textAsk = itemView.findViewById(R.id.crisp_sdk_pick_text_ask);
        this.picker = itemView.findViewById(R.id.crisp_sdk_pick_picker);
    }

    @Override
    public void setStatusTexts(@NonNull final Context context) {
        // The parent's status styling runs before the card and texts are coloured.
        super.setStatusTexts(context);
        // Card
        final ThemeUtils.ThemeColor theme = ThemeUtils.ThemeColor.getThemeColor();
        final int bgColor = theme.getRegular(context);
        this.textColor = theme.getReverse(context);
        this.card.setCardBackgroundColor(bgColor);
        // Texts
        this.textMain.setTextColor(this.textColor);
        // Links use the same colour as the body text, so they stay readable on the themed card.
        this.textMain.setLinkTextColor(this.textColor);
        this.textAsk.setTextColor(this.textColor);
        this.textAsk.setLinkTextColor(this.textColor);
    }

    public abstract void bind(@NonNull final PickerPayload payload, final long timestamp);

}

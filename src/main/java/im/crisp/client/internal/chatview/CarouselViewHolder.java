/*
 * Message row for a carousel: a themed card with the message text, above a nested list of targets
 * rendered by CarouselAdapter. The constructor calls setStatusTexts, which stores the text color
 * that bind later passes to renderText, so the color is in place before the first bind.
 */
package im.crisp.client.internal.chatview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import im.crisp.client.R;
import im.crisp.client.internal.content.CarouselPayload;
import im.crisp.client.internal.decoration.SpacingDecoration;
import im.crisp.client.internal.session.ThemeUtils.ThemeColor;
import im.crisp.client.internal.ui.views.WrapMaxHeightLinearLayoutManager;

final class CarouselViewHolder extends MessageRowViewHolder {

  private final CardView card;
  private final TextView textView;
  private final RecyclerView targetsList;

  /**
   * Reverse theme color captured in setStatusTexts and reused as the text color in bind.
   */
  @ColorInt
  private int textColor;

  public CarouselViewHolder(@NonNull View itemView) {
    super(itemView);

    final Context context = itemView.getContext();
    card = itemView.findViewById(R.id.crisp_sdk_message_card);
    textView = itemView.findViewById(R.id.crisp_sdk_message_text);
    targetsList = itemView.findViewById(R.id.crisp_sdk_message_targets);
    // bind casts the layout manager back to this type, so it must not be replaced by another kind.
    targetsList.setLayoutManager(new WrapMaxHeightLinearLayoutManager(context));
    targetsList.addItemDecoration(new SpacingDecoration(context, 0, 4));

    setStatusTexts(itemView.getContext());
  }

  @Override
  public void setStatusTexts(@NonNull Context context) {
    super.setStatusTexts(context);

    ThemeColor themeColor = ThemeColor.getThemeColor();
    final int regularColor = themeColor.getRegular(context);
    final int foregroundColor = themeColor.getReverse(context);

    textColor = foregroundColor;
    card.setCardBackgroundColor(regularColor);
    textView.setTextColor(foregroundColor);
    textView.setLinkTextColor(foregroundColor);
  }

  public void bind(@NonNull CarouselPayload content) {
    renderText(card, textColor, textColor, textView, content.getText());
    ((WrapMaxHeightLinearLayoutManager) targetsList.getLayoutManager()).reset();
    // A new CarouselAdapter on each bind, so a recycled row shows only the current message's
    // targets.
    targetsList.setAdapter(new CarouselAdapter(content.getTargets()));
  }
}

/*
 * Turns a carousel target's action list into themed buttons, one per CarouselAction; tapping a
 * button opens that action's URL in a browser. Each holder is colored once when it is created. On
 * each bind it only gets a new label and a new click listener, so a recycled button keeps its
 * theme.
 */
package im.crisp.client.internal.chatview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import im.crisp.client.R;
import im.crisp.client.internal.content.CarouselPayload.CarouselTarget.CarouselAction;
import im.crisp.client.internal.session.ThemeUtils.ThemeColor;
import im.crisp.client.internal.utils.BrowserUtils;
import im.crisp.client.internal.utils.ColorStates;

import java.util.List;

final class CarouselActionsAdapter extends RecyclerView.Adapter<CarouselActionsAdapter.CarouselActionViewHolder> {

  /**
   * Stored by reference; the item count and each position are read from it directly.
   */
  @NonNull
  private final List<CarouselAction> actions;

  public CarouselActionsAdapter(@NonNull List<CarouselAction> actions) {
    this.actions = actions;
  }

  @Override
  public int getItemCount() {
    return actions.size();
  }

  @Override
  public void onBindViewHolder(@NonNull CarouselActionViewHolder holder, int position) {
    holder.bind(actions.get(position));
  }

  @NonNull
  @Override
  public CarouselActionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    final View itemView = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.crisp_sdk_row_message_content_carousel_action, parent, false);
    return new CarouselActionViewHolder(itemView);
  }

  /**
   * The inflated item view must itself be a MaterialButton, because applyTheme and bind both cast
   * itemView to it.
   */
  public static final class CarouselActionViewHolder extends RecyclerView.ViewHolder {

    private CarouselActionViewHolder(@NonNull View itemView) {
      super(itemView);

      // Colors are applied only in the constructor, from the theme in effect when the holder is
      // created.
      applyTheme(itemView.getContext());
    }

    private void applyTheme(@NonNull Context context) {
      ThemeColor themeColor = ThemeColor.getThemeColor();
      final int regularColor = themeColor.getRegular(context);
      final int foregroundColor = themeColor.getReverse(context);

      // A solid tint fills the button with the regular theme color, and the text uses the reverse
      // color on top of it.
      itemView.setBackgroundTintList(ColorStates.createSolidColors(regularColor));
      ((MaterialButton) itemView).setTextColor(foregroundColor);
    }

    private void bind(@NonNull CarouselAction action) {
      ((MaterialButton) itemView).setText(action.getLabel());
      // The listener is replaced on every bind, so a recycled button always acts on its current
      // action.
      itemView.setOnClickListener(new MultiClickListener(this, 2, action));
    }

    static void onActionClickStatic(CarouselActionViewHolder holder, CarouselAction action, View v) {
      holder.onClick(action, v);
    }

    private void onClick(CarouselAction action, View v) {
      // Opens the action's URL in a browser, using the holder's context.
      BrowserUtils.openUrl(itemView.getContext(), action.getUrl());
    }
  }
}

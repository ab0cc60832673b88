/*
 * Shows each carousel target as a card with an optional image, a title, a description and a nested
 * list of action buttons. Each bind clears and reloads the image with Glide and sets the action
 * list's minimum height from its action count. It then gives the list a fresh
 * CarouselActionsAdapter. The per-row height unit is converted to pixels once and shared by all
 * holders.
 */
package im.crisp.client.internal.chatview;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestBuilder;

import com.bumptech.glide.RequestManager;

import com.bumptech.glide.Glide;


import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import im.crisp.client.R;
import im.crisp.client.internal.content.CarouselPayload.CarouselTarget;
import im.crisp.client.internal.content.CarouselPayload.CarouselTarget.CarouselAction;
import im.crisp.client.internal.utils.DisplayUtils;
import im.crisp.client.internal.utils.ImageUrls;

import java.util.List;

final class CarouselAdapter extends RecyclerView.Adapter<CarouselAdapter.CarouselItemViewHolder> {

  @NonNull
  private final List<CarouselTarget> items;

  public CarouselAdapter(@NonNull List<CarouselTarget> items) {
    this.items = items;
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public void onBindViewHolder(@NonNull CarouselItemViewHolder holder, int position) {
    holder.bind(items.get(position));
  }

  @NonNull
  @Override
  public CarouselItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    final View itemView = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.crisp_sdk_row_message_content_carousel, parent, false);
    return new CarouselItemViewHolder(itemView);
  }

  public static final class CarouselItemViewHolder extends RecyclerView.ViewHolder {

    /**
     * Pixel height reserved per action row: 36dp, converted by the first holder and then shared. A
     * value of 0 means it has not been computed yet.
     */
    private static int rowMinHeightUnit;

    private final CardView card;
    private final AppCompatImageView image;
    private final MaterialTextView title;
    private final MaterialTextView description;
    private final RecyclerView actionsList;

    private CarouselItemViewHolder(@NonNull View itemView) {
      super(itemView);

      if (rowMinHeightUnit == 0) {
        rowMinHeightUnit = DisplayUtils.toPx(itemView.getContext(), 36);
      }

      card = itemView.findViewById(R.id.crisp_sdk_target_card);
      image = itemView.findViewById(R.id.crisp_sdk_target_image);
      title = itemView.findViewById(R.id.crisp_sdk_target_title);
      description = itemView.findViewById(R.id.crisp_sdk_target_description);
      actionsList = itemView.findViewById(R.id.crisp_sdk_target_actions);
    }

    private void bind(CarouselTarget item) {
      final String imageUrl = item.getImage();
      if (imageUrl != null) {
        final RequestManager requestManager = Glide.with(itemView);
        // Clearing first cancels any load still pending from this view's previous target, so a
        // recycled card cannot later show the old image.
        requestManager.clear(image);
        // The URL from ImageUrls.getOriginalUrl is center-cropped into the view.
        final RequestBuilder<Drawable> request = requestManager.load(ImageUrls.getOriginalUrl(imageUrl));
        request.centerCrop().into(image);

        image.setVisibility(View.VISIBLE);
      } else {
        // GONE removes the image's space entirely for targets without an image.
        image.setVisibility(View.GONE);
      }

      title.setText(item.getTitle());
      description.setText(item.getDescription());

      List<CarouselAction> actions = item.getActions();
      // Example: 3 actions reserve 3 × 36dp, so the nested list is given room for every button.
      actionsList.setMinimumHeight(rowMinHeightUnit * actions.size());
      // Posting with zero delay runs requestLayout after the current pass, so the card is measured
      // again with the new minimum height.
      card.postDelayed(card::requestLayout, 0);
      // A new adapter on each bind replaces any actions left from the target this holder showed
      // before.
      actionsList.setAdapter(new CarouselActionsAdapter(actions));
    }
  }
}

/*
 * Row holder that shows one date as text, with the formatting done entirely by
 * DateFormatter.formatDate.
 */
package im.crisp.client.internal.chatview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import im.crisp.client.R;
import im.crisp.client.internal.session.DateFormatter;

import java.util.Date;

final class DateViewHolder extends RecyclerView.ViewHolder {

  private final TextView dateText;

  public DateViewHolder(@NonNull View itemView) {
    super(itemView);

    this.dateText = itemView.findViewById(R.id.crisp_sdk_date);
  }

  public final void bindDate(@NonNull Date date) {
    dateText.setText(DateFormatter.formatDate(date));
  }
}

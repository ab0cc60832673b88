/*
 * Lists up to three operator avatars followed by one website avatar that stands for the rest. The
 * number of operator rows is capped, and the last position always goes to the website row, which
 * gets how many operators the extra count reports beyond three.
 */
package im.crisp.client.internal.header;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import im.crisp.client.R;
import im.crisp.client.internal.data.Operator;

import java.util.ArrayList;
import java.util.List;

public final class OperatorAdapter extends RecyclerView.Adapter<OperatorViewHolder> {

    /**
     * Cap on operator rows; the website row is added on top of it.
     */
    private static final int MAX_VISIBLE_OPERATORS = 3;

    @NonNull
    private final ArrayList<Operator> operators;

    private final int extraCount;

    public OperatorAdapter(@NonNull final List<Operator> operators, final int extraCount) {
        this.operators = new ArrayList<>(operators);
        this.extraCount = extraCount;
    }

    @Override
    public int getItemCount() {
        // With 5 operators this gives min(5, 3) + 1 = 4; with none it gives 1, the website row
        // alone.
        return Math.min(this.operators.size(), OperatorAdapter.MAX_VISIBLE_OPERATORS) + 1;
    }

    @Override
    public void onBindViewHolder(@NonNull final OperatorViewHolder holder, final int position) {
        final int size = this.getItemCount();
        if (position < size - 1) {
            holder.bind(this.operators.get(position));
        } else {
            // For an extraCount of 7 the website row gets 4. A count of 3 or less gives 0 or a
            // negative number, and bindWebsite then sets no tooltip.
            final int excess = this.extraCount - OperatorAdapter.MAX_VISIBLE_OPERATORS;
            holder.bindWebsite(excess);
        }
    }

    @Override
    @NonNull
    public OperatorViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        final View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.crisp_sdk_row_operator, parent, false);
        return new OperatorViewHolder(row);
    }

}

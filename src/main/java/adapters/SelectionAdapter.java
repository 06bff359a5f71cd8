/*
 * Shows each list entry's string form as a text row and keeps one selected position, where -1
 * means none. Tapping a row makes it the selected one and rebinds all rows, so only that row has
 * its selected state set.
 */
package adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.base.view.BelritoTextView;

import java.util.List;

/**
 * A list with one selected row (selected position).
 */
public class SelectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final List items;
    public int selected = -1;

    /** A row. */
    public static class Holder extends RecyclerView.ViewHolder {
        public static int b;

        public Holder(View view) {
            super(view);
        }
    }

    public SelectionAdapter(List items) {
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(new BelritoTextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(String.valueOf(items.get(position)));
        holder.itemView.setSelected(position == selected);
        holder.itemView.setOnClickListener(v -> {
            // Reads the holder's position when the click happens, not the position it was bound
            // with. During a pending layout getAdapterPosition returns NO_POSITION (-1), which
            // leaves no row selected.
            selected = holder.getAdapterPosition();
            // Rebinding every row is needed so the previously selected row also clears its
            // selected state.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}

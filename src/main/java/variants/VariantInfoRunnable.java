/*
 * Runs once per variant type. It adds the prepared row to the selector and gives the row's
 * recycler an adapter over the type's value list. The choice lives in
 * commonVariant.selectedOptions, keyed by type name, so every bind re-reads it. A tap records the
 * value through selectOption, then redraws all items so the old choice loses its highlight.
 */
package variants;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.belrito.base.CommonVariant;
import com.belrito.base.util.BelritoUtils;
import com.belrito.base.view.BelritoTextView;

import app.model.VariantType;

/**
 * Fills one row of the block variant selector: attaches the row to the selector and lists the
 * type's values in its recycler; tapping a value selects it on the CommonVariant.
 */
public class VariantInfoRunnable implements Runnable {
    public final RecyclerView recycler;
    public final CommonVariant commonVariant;
    public final VariantType type;
    public final LinearLayout parentLayout;
    public final LinearLayout rowLayout;

    public VariantInfoRunnable(RecyclerView recycler, CommonVariant commonVariant, VariantType type,
                               LinearLayout parentLayout, LinearLayout rowLayout) {
        this.recycler = recycler;
        this.commonVariant = commonVariant;
        this.type = type;
        this.parentLayout = parentLayout;
        this.rowLayout = rowLayout;
    }

    @Override
    public void run() {
        // addView throws if rowLayout already has a parent, so this must run only once per row.
        parentLayout.addView(rowLayout);
        recycler.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                BelritoTextView view = new BelritoTextView(parent.getContext());
                // These paddings are raw pixels, not dp.
                view.setPadding(24, 12, 24, 12);
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // final so the click listener below can capture this item's value.
                final String value = type.getValues().get(position);
                BelritoTextView view = (BelritoTextView) holder.itemView;
                view.setText(value);
                // When selectedOptions holds nothing for this type name, no value matches and
                // nothing shows chosen.
                boolean chosen = value.equals(commonVariant.selectedOptions.get(type.getName()));
                view.setSelected(chosen);
                view.setTextColor(chosen ? BelritoUtils.getThemeColor() : 0xFF8A8A8A); // the chosen value shows in the theme colour, bold
                view.setTypeface(null, chosen ? android.graphics.Typeface.BOLD : android.graphics.Typeface.NORMAL);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The choice is recorded before the redraw so the rebinding sees it.
                        commonVariant.selectOption(type.getName(), value);
                        // Rebinds every row, not only the tapped one, which clears the previous
                        // highlight.
                        notifyDataSetChanged();
                    }
                });
            }

            @Override
            public int getItemCount() {
                // Count and bind both read type.getValues(), so that list must not change while
                // the adapter is shown.
                return type.getValues().size();
            }
        });
    }
}

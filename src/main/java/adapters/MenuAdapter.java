/*
 * Builds the drawer menu's rows as text views, one per list entry and in list order. getView sets
 * padding, text, colour and weight for each entry. A MenuItem with a parentId is an indented
 * child, and isShown collapses it to zero height unless its parent id is in expandedGroups. Any
 * other entry (a MenuAction or anything else) becomes a plain top-level row that is never bold.
 * Callers change the public selection strings and expanded set, and the change shows only when
 * rows are next bound.
 */
package adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.belrito.base.model.FontStyle;
import com.belrito.base.util.BelritoUtils;
import com.belrito.base.view.BelritoTextView;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.model.MenuItem;
import models.MenuAction;

/**
 * The drawer menu: one row per entry of {@link #items} (MenuItems and actions, positions as in
 * the list); a child (parentId set) has zero height unless its group is in
 * {@link #expandedGroups}. The selected row is
 * {@link #selectedMenuId} (top level) or {@link #selectedChildKey} (parentId + menuId); it is
 * shown in bold.
 */
public class MenuAdapter extends BaseAdapter {
    public final Context context;
    /**
     * Raw list of mixed entry types; null is allowed and gives an empty menu through getCount.
     */
    public List items;
    /**
     * Both start empty so the equals calls below never meet null. The child key is the parent id
     * and menu id joined with no separator, e.g. parent "12" and menu "7" give "127".
     */
    public String selectedMenuId = "", selectedChildKey = "";
    /**
     * Parent ids of groups whose children are visible; it starts empty, so every child row starts
     * collapsed.
     */
    public final Set<String> expandedGroups = new HashSet<>();

    public MenuAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /** A child row is shown only while its group is expanded. */
    public boolean isShown(Object item) {
        // Entries that are not MenuItems, and items with an empty or null parentId, always count
        // as shown. A child with parentId "12" counts as shown only once "12" is in
        // expandedGroups.
        return !(item instanceof MenuItem) || TextUtils.isEmpty(((MenuItem) item).getParentId())
                || expandedGroups.contains(((MenuItem) item).getParentId());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A convertView is reused only when it is already a BelritoTextView. Its padding, text,
        // size, layout and typeface are set again below because it still carries another row's
        // values.
        BelritoTextView row = convertView instanceof BelritoTextView ? (BelritoTextView) convertView : new BelritoTextView(context);
        Object item = getItem(position);
        // 16 dp in pixels is the base unit: vertical padding is half of it and a child is indented
        // by double it. E.g. 48 px at 3x density gives 24 px top and bottom and 96 px on the left
        // of a child.
        int pad = BelritoUtils.dpToPx(context, 16);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        row.setSpacing(0.075f);
        boolean selected;
        if (item instanceof MenuItem) {
            MenuItem menuItem = (MenuItem) item;
            boolean child = !TextUtils.isEmpty(menuItem.getParentId());
            row.setPadding(child ? pad * 2 : pad, pad / 2, pad, pad / 2);
            row.setText(menuItem.getTitle());
            if (!TextUtils.isEmpty(menuItem.getColor())) {
                try {
                    // Color.parseColor throws IllegalArgumentException on an unparsable string; it
                    // is swallowed, so the row keeps its current colour.
                    row.setTextColor(Color.parseColor(menuItem.getColor()));
                } catch (IllegalArgumentException ignored) {
                }
            }
            // Children match against the joined child key, top-level items against selectedMenuId;
            // TextUtils.equals also copes with a null menu id.
            selected = child ? selectedChildKey.equals(menuItem.getParentId() + menuItem.getMenuId())
                    : TextUtils.equals(selectedMenuId, menuItem.getMenuId());
        } else {
            row.setPadding(pad, pad / 2, pad, pad / 2);
            // A MenuAction shows its title and anything else its string form; these rows can never
            // be selected.
            row.setText(item instanceof MenuAction ? ((MenuAction) item).title : String.valueOf(item));
            selected = false;
        }
        // Hidden children get height 0 instead of being removed, so row positions still match list
        // indexes.
        row.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                isShown(item) ? AbsListView.LayoutParams.WRAP_CONTENT : 0));
        // Selection is shown by choosing the MEDIUM typeface instead of LIGHT.
        row.setTypeface(BelritoUtils.getTypeface(context, (selected ? FontStyle.MEDIUM : FontStyle.LIGHT).toString()));
        return row;
    }
}

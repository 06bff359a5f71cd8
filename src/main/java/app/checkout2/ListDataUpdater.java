/*
 * Applies one loaded page of list data to the outer BaseListFragment of a ListLoadCallback. It
 * always hides the given view first. Only when visible is true does it store the JSON response on
 * the fragment, add the parsed items to the Theme3ItemListAdapter and record nextPage from the
 * parsed page info. When append is true the adapter is emptied and the list scrolled to position 0
 * before the new items go in, so the page replaces the list instead of extending it.
 */
package app.checkout2;

import android.view.View;

import com.belrito.base.fragment.BaseListFragment;
import com.belrito.theme3.adapter.Theme3ItemListAdapter;

import java.util.ArrayList;

import org.json.JSONObject;

import app.model.ListItem;
import app.parser.JsonParser;
import app.parser.PageInfo;

public final class ListDataUpdater implements Runnable {
    public final BaseListFragment.ListLoadCallback owner;
    public final View view;
    public final boolean visible;
    public final Object[] args;
    public final boolean append;

    @Override
    public final void run() {
        BaseListFragment.ListLoadCallback owner = this.owner;
        View view = this.view;
        boolean visible = this.visible;
        Object[] args = this.args;
        boolean append = this.append;

        // Any exception, such as a failed cast of args[0] or of the adapter, stops the update
        // midway; the view stays hidden because that step ran first.
        try {
            view.setVisibility(View.GONE);
            if (visible) {
                owner.outer.responseJson = (JSONObject) args[0];
                if (append) {
                    Theme3ItemListAdapter currentAdapter = (Theme3ItemListAdapter) owner.outer.adapter;
                    currentAdapter.items.clear();
                    currentAdapter.notifyDataSetChanged();
                    owner.outer.recyclerView.scrollToPosition(0);
                }
                ArrayList<ListItem> list = JsonParser.parseItems(owner.outer.responseJson);
                Theme3ItemListAdapter listAdapter = (Theme3ItemListAdapter) owner.outer.adapter;
                // A null item list leaves the adapter untouched, but nextPage is still updated
                // below.
                if (list != null) {
                    listAdapter.items.addAll(list);
                    listAdapter.notifyDataSetChanged();
                }
                PageInfo pageInfo = JsonParser.parsePageInfo(owner.outer.responseJson, owner.outer.currentPage);
                owner.outer.nextPage = pageInfo.nextPage;
            }
        } catch (Exception e) {
            // errors are ignored
        }
    }

    public ListDataUpdater(BaseListFragment.ListLoadCallback owner, View view, boolean visible, Object[] args, boolean append) {
        this.owner = owner;
        this.view = view;
        this.visible = visible;
        this.args = args;
        this.append = append;
    }
}

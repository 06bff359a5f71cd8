/*
 * Builds a flat list of showcase title rows and item rows from the default Realm and shows each as
 * a text row in a RecyclerView; tapping an item row sends it through openDetail. onCreateView
 * reads showcaseId from the arguments before it calls rows(), because rows() filters on that
 * field. The row list is read once, when the view is built, so later data changes appear only when
 * the view is built again. The scan button launches the capture screen through scanLauncher, which
 * is registered as a field initializer so it exists before the fragment starts, as the result API
 * requires.
 */
package com.belrito.base.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.base.R;
import com.belrito.base.util.BelritoUtils;
import com.belrito.base.view.BelritoTextView;

import java.util.ArrayList;
import java.util.List;
import com.belrito.base.util.ScanHelper;

/**
 * A showcase page of the store: the cached showcases (all, or the one named by the "link" argument) with their items; an item opens its product, collection or link.
 * With the store's barcode scanning on, its scan button opens the capture screen, whose answer can open a corner.
 */
public class CommonShowcaseFragment extends BaseFragment {

    public static String cornerType;
    public ScanHelper scanHelper;
    /** The capture screen, whose answer goes to CallbackDispatcher type 13. */
    public final androidx.activity.result.ActivityResultLauncher<Intent> scanLauncher = registerForActivityResult(
            new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new app.callback.CallbackDispatcher(this));
    /**
     * Null means every active showcase is listed; set from the "showcaseId" argument in
     * onCreateView.
     */
    public String showcaseId;
    public RecyclerView showcaseList;

    /** One row per showcase title and per visible showcase item. */
    public List<Object> rows() {
        // Each showcase is added directly before its own visible items, so onBindViewHolder can
        // tell titles from items by type alone.
        List<Object> rows = new ArrayList<>();
        for (app.model.Showcase showcase : new io.realm.RealmQuery<>(io.realm.Realm.getDefaultInstance(), app.model.Showcase.class).findAll()) {
            // && binds tighter than ||, so a showcase is skipped when an id is set and differs, or
            // when active is explicitly false; with id "a", showcase "b" is skipped, and with no
            // id a showcase whose active is null is kept.
            if (showcaseId != null && !showcaseId.equals(showcase.id) || Boolean.FALSE.equals(showcase.active)) {
                continue;
            }
            rows.add(showcase);
            // A showcase with null details still gets its title row.
            if (showcase.details != null) {
                for (app.model.ShowcaseDetail detail : showcase.details) {
                    if (!detail.hidden) {
                        rows.add(detail);
                    }
                }
            }
        }
        return rows;
    }

    /** Opens a showcase item: a product, a collection, a URL page or a link. */
    public void openDetail(app.model.ShowcaseDetail detail) {
        Context context = getSafeContext();
        // The branches are tried in order, so a PRODUCT or CATEGORY item without a targetId falls
        // through to the last branch and opens its link, if any, as a deep link.
        if ("PRODUCT".equals(detail.type) && detail.targetId != null) {
            // The product list passed along holds only this one id.
            context.startActivity(new Intent(context, BelritoUtils.getActivityClass("productDetail", true))
                    .putExtra("productId", detail.targetId).putExtra("productIdList", new String[]{detail.targetId}));
        } else if ("CATEGORY".equals(detail.type) && detail.targetId != null) {
            context.startActivity(new Intent(context, com.belrito.base.activity.CommonCategoryActivity.class)
                    .putExtra("categoryId", detail.targetId).putExtra("title", detail.title));
        } else if ("URL".equals(detail.type) && !TextUtils.isEmpty(detail.link)) {
            context.startActivity(new Intent(context, com.belrito.base.activity.CommonShowcaseUrlActivity.class).putExtra("url", detail.link));
        } else if (!TextUtils.isEmpty(detail.link)) {
            // Reached for any other type with a non-empty link; an item with no link opens
            // nothing.
            BelritoUtils.handleDeepLink(context, detail.link);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_common_showcase, container, false);
        showcaseId = args().getString("showcaseId");
        scanHelper = new ScanHelper(getContext());
        View scan = view.findViewById(R.id.scanBtn);
        // The button is removed from the layout, not just hidden, when the cached app config has
        // barcodes off.
        scan.setVisibility(app.checkout.CacheHelper.getAppConfig(io.realm.n0_2.b0()).barcodeEnabled ? View.VISIBLE : View.GONE);
        scan.setOnClickListener(v -> scanLauncher.launch(new com.google.zxing.integration.android.IntentIntegrator(getActivity())
                .setCaptureActivity(com.belrito.base.activity.CaptureActivityPortrait.class).createScanIntent()));
        showcaseList = view.findViewById(R.id.showcaseRv);
        showcaseList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Captured once and made final for the anonymous adapter below; getItemCount and
        // onBindViewHolder both index this same list.
        final List<Object> rows = rows();
        showcaseList.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // A single view type serves both kinds of row: a plain text view with 12 dp
                // padding on every side.
                BelritoTextView row = new BelritoTextView(parent.getContext());
                int pad = BelritoUtils.dpToPx(parent.getContext(), 12);
                row.setPadding(pad, pad, pad, pad);
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                Object row = rows.get(position);
                TextView text = (TextView) holder.itemView;
                if (row instanceof app.model.Showcase) {
                    text.setText(((app.model.Showcase) row).title);
                    // A recycled holder may still carry an item's click listener from an earlier
                    // bind, so title rows clear it.
                    text.setOnClickListener(null);
                } else {
                    final app.model.ShowcaseDetail detail = (app.model.ShowcaseDetail) row;
                    text.setText(detail.title);
                    text.setOnClickListener(v -> openDetail(detail));
                }
            }

            @Override
            public int getItemCount() {
                return rows.size();
            }
        });
        return view;
    }
}

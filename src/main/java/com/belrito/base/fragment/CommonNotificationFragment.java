package com.belrito.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.BelritoApplication;
import com.belrito.base.R;

import app.checkout2.FragmentResultCallback;
import app.shopify.api.NotificationsCallback;
import io.swagger.client.ApiException;
import io.swagger.client.api.NotificationEndpointsApi;

/**
 * The notifications sent to the app, page by page: the first page on opening, the next one when
 * the list is scrolled to its end and the last page said more follow.
 */
public class CommonNotificationFragment extends BaseFragment {

    public static final int REQUEST_CODE = 600;
    public RecyclerView notificationRecycler;
    public com.belrito.base.adapter.NotificationAdapter notificationAdapter;
    public boolean isFirstLoad = true, isLoading, canLoadMore = true;
    public int page;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_common_notification, container, false);
        notificationRecycler = view.findViewById(R.id.notificationRv);
        notificationRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // onScrolled fires many times per gesture. isLoading keeps it to one request in
                // flight, and canScrollVertically(1) being false means the end of the list is
                // reached.
                if (!isLoading && canLoadMore && !recyclerView.canScrollVertically(1)) {
                    loadPage(page + 1);
                }
            }
        });
        // Pages are counted from 1.
        loadPage(1);
        return view;
    }

    /** Asks the backend for one page (from 1); ActionTask kind 10 shows it. */
    public void loadPage(int next) {
        // This is set before the request, so scrolling meanwhile asks for nothing more. Here only
        // an ApiException clears it.
        isLoading = true;
        NotificationEndpointsApi api = new NotificationEndpointsApi(BelritoApplication.instance.apiClient);
        api.apiClient.l(BelritoApplication.instance.token);
        try {
            api.b(next, new NotificationsCallback(new FragmentResultCallback(this), next));
        } catch (ApiException e) {
            isLoading = false;
        }
    }
}

package com.belrito.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.base.R;

/**
 * The notifications sent to the app, page by page.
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
        return view;
    }
}

package com.belrito.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrito.BelritoApplication;
import com.belrito.base.R;

/**
 * The customer\x27s account page: profile, addresses, orders and sign-out.
 */
public class CommonProfileFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_common_profile, container, false);
        ((TextView) view.findViewById(R.id.nameTv)).setText(BelritoApplication.instance.prefs.getString("firstName", "") + " "
                + BelritoApplication.instance.prefs.getString("lastName", ""));
        ((TextView) view.findViewById(R.id.emailTv)).setText(BelritoApplication.instance.prefs.getString("email", ""));
        view.findViewById(R.id.logoutBtn).setOnClickListener(new app.ui.click.ViewClickHandler(this));
        return view;
    }
}

/*
 * Shows the account page, filling its text views with the stored first name, last name and e-mail.
 * The page listens to the host's fragment back stack, so every change, such as the edit page
 * closing, refills them. The edit button pushes a CommonEditProfileFragment with a title argument
 * through the host's addFragment. The address button opens CommonChooseAdressActivity marked as
 * coming from MY_ACCOUNT, and sign-out goes to a ViewClickHandler. The listener is added in
 * onCreateView and removed in onDestroyView, so the two must stay paired.
 */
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
public class CommonProfileFragment extends BaseFragment implements androidx.fragment.app.FragmentManager.OnBackStackChangedListener {
    /**
     * Set in onCreateView; showCustomer looks up its views through it, so showCustomer must not
     * run before the view exists.
     */
    public View view;

    /** The stored name and e-mail; again when the edit page closes. */
    public void showCustomer() {
        ((TextView) view.findViewById(R.id.nameTv)).setText(BelritoApplication.instance.prefs.getString("firstName", "") + " "
                + BelritoApplication.instance.prefs.getString("lastName", ""));
        ((TextView) view.findViewById(R.id.emailTv)).setText(BelritoApplication.instance.prefs.getString("email", ""));
    }

    @Override
    public void onBackStackChanged() {
        // Runs on every back stack change, pushes included, not only when the edit page closes.
        showCustomer();
    }

    @Override
    public void onDestroyView() {
        // The listener is added again on each onCreateView, so removing it here keeps a destroyed
        // view from being refreshed by later back stack changes.
        requireActivity().getSupportFragmentManager().removeOnBackStackChangedListener(this);
        super.onDestroyView();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_common_profile, container, false);
        // Must be stored before showCustomer runs, because showCustomer reads its views through
        // this field.
        this.view = view;
        showCustomer();
        requireActivity().getSupportFragmentManager().addOnBackStackChangedListener(this);
        view.findViewById(R.id.editProfileBtn).setOnClickListener(v -> {
            CommonEditProfileFragment edit = new CommonEditProfileFragment();
            Bundle args = new Bundle();
            args.putString("title", getString(R.string.my_profile_action_button_title_edit_profile)); // the sub page's title
            edit.setArguments(args);
            ((com.belrito.base.activity.ThemeBaseActivity) requireActivity()).addFragment(baseres.ViewIds.container, requireActivity(), edit, "editProfile", (short) 1);
        });
        view.findViewById(R.id.addressBookBtn).setOnClickListener(v -> startActivity(
                new android.content.Intent(requireActivity(), com.belrito.base.activity.CommonChooseAdressActivity.class).putExtra("from", "MY_ACCOUNT")));
        view.findViewById(R.id.logoutBtn).setOnClickListener(new app.ui.click.ViewClickHandler(this));
        return view;
    }
}

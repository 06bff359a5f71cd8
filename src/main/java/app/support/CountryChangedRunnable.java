package app.support;

import com.belrito.base.fragment.CommonEditProfileFragment;

/** After a country code change on the profile form, moves the focus back to the phone field. */
public final class CountryChangedRunnable implements Runnable {
    public final CommonEditProfileFragment fragment;

    public CountryChangedRunnable(CommonEditProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // phoneInput must be non-null when this runs, or run() throws NullPointerException.
        fragment.phoneInput.requestFocus();
    }
}

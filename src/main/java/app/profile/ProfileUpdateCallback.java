package app.profile;

import app.shopify.api.LegacyResultCallback;
import app.tasks.TaskRunnable;
import com.belrito.base.fragment.CommonEditProfileFragment;

/** The answer to a profile update: on success the edit screen closes, a failure shows its message (see {@link TaskRunnable}). */
public final class ProfileUpdateCallback implements LegacyResultCallback {
    public final CommonEditProfileFragment fragment;

    public ProfileUpdateCallback(CommonEditProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(boolean success, Object... results) {
        // The fragment may be detached by the time the answer arrives; with no activity, the
        // answer is dropped.
        if (fragment.getActivity() == null) {
            return;
        }
        if (success) {
            // The answer may come off the UI thread, so both branches post their work to it.
            fragment.getActivity().runOnUiThread(() -> fragment.getActivity().onBackPressed());
        } else {
            // TaskRunnable shows the failure message carried in results.
            fragment.getActivity().runOnUiThread(new TaskRunnable(fragment, results));
        }
    }
}

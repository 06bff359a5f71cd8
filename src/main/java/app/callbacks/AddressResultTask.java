/*
 * Finishes an address load on the address-choosing screen by action code. Codes 0, 1 and 2 each
 * re-enable the next button, hide the progress bar and show a warning dialog. Any other code fills
 * the address list from args[0] and fades in the add-new row. The caller supplies the result array
 * and picks the branch with the code. An AddressRefreshListener on the fade-in composer makes the
 * row visible.
 */
package app.callbacks;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.animation.AnimationType;
import app.animation.ViewAnimator;
import app.checkout.AlertDialogHelper;
import app.resources.StringIds;
import com.belrito.base.activity.CommonChooseAdressActivity;

import java.util.ArrayList;

public final class AddressResultTask implements Runnable {
    public final Object[] args;
    /**
     * Selects the branch in run. Only 0, 1 and 2 are error branches; every other value takes the
     * success path.
     */
    public final int action;
    public final CommonChooseAdressActivity activity;

    public AddressResultTask(CommonChooseAdressActivity commonChooseAdressActivity, Object[] args, int action) {
        this.action = action;
        this.activity = commonChooseAdressActivity;
        this.args = args;
    }

    public final void run() {
        CommonChooseAdressActivity commonChooseAdressActivity = this.activity;
        switch (action) {
            case 0:
                commonChooseAdressActivity.nextButton.setEnabled(true);
                commonChooseAdressActivity.progressBar.setVisibility(View.GONE);
                String str = commonChooseAdressActivity.getString(StringIds.ann_error_has_occured);
                // Keeps the generic error text when args is null, empty or has a null first
                // element. A non-null first element must be a String, or the cast throws
                // ClassCastException.
                if (!(args == null || args.length <= 0 || args[0] == null)) {
                    str = (String) args[0];
                }
                new AlertDialogHelper(commonChooseAdressActivity).showWarningDialog(str, commonChooseAdressActivity.getString(StringIds.button_title_ok).toUpperCase(), null, false);
                return;
            case 1:
                commonChooseAdressActivity.nextButton.setEnabled(true);
                commonChooseAdressActivity.progressBar.setVisibility(View.GONE);
                String str2 = commonChooseAdressActivity.getString(StringIds.ann_error_has_occured);
                if (!(args == null || args.length <= 0 || args[0] == null)) {
                    str2 = (String) args[0];
                }
                new AlertDialogHelper(commonChooseAdressActivity).showWarningDialog(str2, commonChooseAdressActivity.getString(StringIds.button_title_ok).toUpperCase(), null, false);
                return;
            case 2:
                commonChooseAdressActivity.nextButton.setEnabled(true);
                commonChooseAdressActivity.progressBar.setVisibility(View.GONE);
                String str3 = commonChooseAdressActivity.getString(StringIds.ann_error_has_occured);
                if (!(args == null || args.length <= 0 || args[0] == null)) {
                    str3 = (String) args[0];
                }
                new AlertDialogHelper(commonChooseAdressActivity).showWarningDialog(str3, commonChooseAdressActivity.getString(StringIds.button_title_ok).toUpperCase(), null, false);
                return;
            default:
                commonChooseAdressActivity.nextButton.setEnabled(true);
                commonChooseAdressActivity.progressBar.setVisibility(View.GONE);
                commonChooseAdressActivity.addressRecycler.setLayoutManager(new LinearLayoutManager(commonChooseAdressActivity));
                // This branch does not check args, so args[0] must exist and hold a list. A null
                // or empty args throws here. The raw ArrayList goes to the activity's inner
                // AddressAdapter.
                commonChooseAdressActivity.addressRecycler.setAdapter(commonChooseAdressActivity.new AddressAdapter((ArrayList) args[0]));
                // AddressSetupTask leaves addNewLayout GONE. The fade-in plays on it, and the
                // added AddressRefreshListener sets it VISIBLE.
                ViewAnimator.Composer composer = ViewAnimator.animate(AnimationType.FadeIn);
                AddressRefreshListener listener = new AddressRefreshListener(commonChooseAdressActivity);
                composer.listeners.add(listener);
                composer.playOn(commonChooseAdressActivity.addNewLayout);
                return;
        }
    }
}

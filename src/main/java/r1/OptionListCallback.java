package r1;

import com.belrito.base.activity.CustomizeProductDetailActivity;

import java.util.ArrayList;

/** Told which of the shown customization options was picked; the choice goes to the screen. */
public final class OptionListCallback {
    public final CustomizeProductDetailActivity.OptionsCallback callback;
    /**
     * A raw list: its items are whatever the screen put in.
     */
    public final ArrayList options;

    public OptionListCallback(CustomizeProductDetailActivity.OptionsCallback callback, ArrayList options) {
        this.callback = callback;
        this.options = options;
    }

    public void onOptionSelected(int index) {
        // index must be within options, or get throws. The option is passed on as it is.
        callback.activity.onOptionSelected(options.get(index));
    }
}

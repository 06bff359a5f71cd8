package app.ui.click;

import android.content.Intent;

/** Activity results routed by request code. */
public final class ResultCallbacks {
    private ResultCallbacks() {
    }

    /** Handles the activity result of its request code; true when it was handled. */
    public interface Callback {
        /**
         * Return false when the result was not this callback's to handle.
         */
        boolean onActivityResult(int resultCode, Intent data);
    }
}

package app.checkout;

/**
 * Mode 0 clears the controller's pending flag; any other mode asks the
 * controller to update.
 */
public final class FlagResetTask implements Runnable {

    public final int mode;
    public final TranslationController target;

    public FlagResetTask(TranslationController target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                // Mode 0 only clears the flag and never calls update.
                target.pending = false;
                break;
            default:
                target.update();
                break;
        }
    }
}

package app.checkout;

/**
 * Runs the wrapped action. Mode 0 runs it directly; the other modes run it
 * only when it is not null.
 */
public final class ModeRunnable implements Runnable {

    public final int mode;
    public final Runnable action;

    public ModeRunnable(Runnable action, int mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
                this.action = action;
                break;
            default:
                this.action = action;
                break;
        }
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                // Mode 0 has no null check, so a null action throws here instead of being skipped.
                action.run();
                break;
            case 1:
                if (action != null) {
                    action.run();
                }
                break;
            default:
                if (action != null) {
                    action.run();
                    break;
                }
                break;
        }
    }
}

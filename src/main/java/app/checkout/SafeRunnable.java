/*
 * Wraps a Runnable whose behavior in run() is chosen by mode. The constructor stores the same
 * reference for every mode.
 */
package app.checkout;

/**
 * Runs the wrapped action. Mode 1 runs it and ignores any exception; the
 * other modes run it only when it is not null.
 */
public final class SafeRunnable implements Runnable {

    public final int mode;
    public final Runnable action;

    public SafeRunnable(Runnable action, int mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
                this.action = action;
                break;
            case 2:
                this.action = action;
                break;
            case 3:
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
            case 1:
                // A null action throws NullPointerException inside this try, and the catch drops
                // it, so mode 1 also does nothing for null. Errors that are not Exceptions still
                // propagate.
                try {
                    action.run();
                } catch (Exception e) {}
                break;
            case 2:
                // Modes 2, 3 and any other value behave alike: a null action is skipped and a
                // non-null one runs with its exceptions propagating.
                if (action != null) {
                    action.run();
                }
                break;
            case 3:
                if (action != null) {
                    action.run();
                    break;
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

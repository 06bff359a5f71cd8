package app.dialogs;

/**
 * The button of the "app disabled / trial ended" alert. Upgrading happens in the shop's admin, so
 * the button only closes the alert (its click listener dismisses the dialog); the app stays blocked.
 */
public final class UpgradeAction implements Runnable {
    public static final UpgradeAction INSTANCE = new UpgradeAction();

    private UpgradeAction() {
    }

    @Override
    public void run() {
    }
}

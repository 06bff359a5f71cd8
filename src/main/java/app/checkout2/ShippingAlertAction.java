package app.checkout2;

/** The OK of a shipping error dialog: the checkout's progress bar is hidden (mode tells which error). */
public final class ShippingAlertAction implements Runnable {
    public final ShippingUiTask task;

    public ShippingAlertAction(com.belrito.base.fragment.CommonShippingFragment fragment, int mode) {
        this.task = new ShippingUiTask(fragment, mode);
    }

    @Override
    public void run() {
        // Behaves like ShippingDialogAction: any non-zero mode hides the progress bar.
        task.run();
    }
}

package app.checkout2;

/** The OK of a shipping error dialog: the checkout's progress bar is hidden (mode tells which error). */
public final class ShippingDialogAction implements Runnable {
    public final ShippingUiTask task;

    public ShippingDialogAction(com.belrito.base.fragment.CommonShippingFragment fragment, int mode) {
        // Mode 0 would show the progress bar instead of hiding it, so error dialogs pass other
        // modes.
        this.task = new ShippingUiTask(fragment, mode);
    }

    @Override
    public void run() {
        task.run();
    }
}

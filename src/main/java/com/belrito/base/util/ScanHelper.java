package com.belrito.base.util;

import android.content.Context;

/** Barcode scanning from a showcase: the scan result opens the showcase's corner page. */
public final class ScanHelper {
    /**
     * The context the scan is started from, held for the helper's whole lifetime.
     */
    public final Context context;

    public ScanHelper(Context context) {
        this.context = context;
    }
}

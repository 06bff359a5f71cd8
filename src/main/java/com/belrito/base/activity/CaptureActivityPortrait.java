package com.belrito.base.activity;

/**
 * The barcode scanner in portrait.
 */
public class CaptureActivityPortrait extends com.journeyapps.barcodescanner.CaptureActivity {

}

package com.journeyapps.barcodescanner;

/**
 * Stand-in for the camera preview's rotation callback (CameraPreview's own is private): this$0 the
 * preview, restarted (pause, resume) when the display rotation changed.
 */
public class c_2 {
    public final CameraPreview this$0;

    public c_2(CameraPreview preview) {
        this.this$0 = preview;
    }
}

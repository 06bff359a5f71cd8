package com.google.android.exoplayer2.video.spherical;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.View;

import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in for ExoPlayer's 360-degree video view: holds its surface and listeners, draws nothing. */
public class SphericalGLSurfaceView extends View {
    public final CopyOnWriteArrayList<b_2> a = new CopyOnWriteArrayList<>();
    public SurfaceTexture m;
    public Surface n;

    public SphericalGLSurfaceView(Context context) {
        super(context);
    }

    public SphericalGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Told when the video surface changes (null when released). */
    public interface b_2 {
        void v(Surface surface);
    }
}

package com.belrito.base.activity;

import android.os.Bundle;

import com.belrito.base.R;

/**
 * A product photo full screen, zoomable; a double tap at normal size closes it unless opened from a chat.
 */
public class Theme2ShowPhotoActivity extends BelritoBaseActivity {

    public com.belrito.base.view.TouchImageView photoView, zoomImageView;
    public String source, openedFrom;

    /** Double tap on the photo. */
    public static class DoubleTapListener {
        public final Theme2ShowPhotoActivity this$0;

        public DoubleTapListener(Theme2ShowPhotoActivity activity) {
            this$0 = activity;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme2_show_photo);
        photoView = findViewById(R.id.photoIv);
        // Both fields point to the one photo view.
        zoomImageView = photoView;
        // Both fields hold the "from" extra; each is null when the caller gave none.
        source = openedFrom = getIntent().getStringExtra("from");
        String url = getIntent().getStringExtra("imageUrl");
        // Without an imageUrl extra the photo stays empty.
        if (url != null) {
            app.image.ImageRequestManager.with(this).load(url).into(photoView);
        }
        photoView.setOnTouchListener(new app.callbacks.ZoomOutBackTouchListener(this));
        findViewById(R.id.backBtn).setOnClickListener(v -> onBackPressed());
    }
}

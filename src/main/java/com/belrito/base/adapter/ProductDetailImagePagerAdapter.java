package com.belrito.base.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.belrito.base.util.BelritoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The product gallery: images and videos (mediaList); players are the video players of the pages.
 */
public class ProductDetailImagePagerAdapter extends androidx.viewpager.widget.PagerAdapter {

    /** An image or video of the gallery. */
    public static class Media implements java.io.Serializable {
        /** videoUrl: the first source of a video, null for an image. */
        public String id, imageUrl, videoUrl;

        public String getId() {
            return id;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }

    public final Context context;
    public final List<Media> mediaList;
    /**
     * This holds the player of every video page created, in creation order. destroyItem leaves it
     * untouched, so pausePlayers reaches players of pages already removed.
     */
    public final List<com.google.android.exoplayer2.Player> players = new ArrayList<>();

    public ProductDetailImagePagerAdapter(Context context, List<Media> mediaList) {
        this.context = context;
        this.mediaList = mediaList;
    }

    /** Pauses every video of the gallery (the page is left); with a video, the page hears that it stopped. */
    public void pausePlayers() {
        for (com.google.android.exoplayer2.Player player : players) {
            // Null entries are skipped.
            if (player != null) {
                player.pause();
            }
        }
        // The stop event goes out whenever any video page was ever created, even if no video was
        // playing.
        if (!players.isEmpty()) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new events.VideoStopEvent());
        }
    }

    @Override
    public int getCount() {
        return mediaList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Each page view is also its own key: instantiateItem returns the view it added.
        return view == object;
    }

    /**
     * A page: the media's image, which opens the photo viewer; a video also gets its player
     * (id video_player, as the screen looks it up) and plays full screen on a tap.
     */
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        final Media media = mediaList.get(position);
        RelativeLayout page = new RelativeLayout(context);
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        app.image.ImageRequestManager.with(context).load(media.getImageUrl()).into(image);
        // -1 is MATCH_PARENT, so the image fills the page both ways; the player view laid over it
        // does the same.
        page.addView(image, new RelativeLayout.LayoutParams(-1, -1));
        if (media.videoUrl != null) {
            final com.google.android.exoplayer2.ui.PlayerView playerView = new com.google.android.exoplayer2.ui.PlayerView(context);
            playerView.setId(com.belrito.base.R.id.video_player);
            // Every video page builds its own player and loads only videoUrl into it.
            playerView.setPlayer(new com.google.android.exoplayer2.i_2());
            playerView.getPlayer().setMediaItem(com.google.android.exoplayer2.p_2.fromUri(media.videoUrl));
            players.add(playerView.getPlayer());
            page.addView(playerView, new RelativeLayout.LayoutParams(-1, -1));
            // The event carries the media and the player's current position in milliseconds at the
            // moment of the tap.
            page.setOnClickListener(v -> org.greenrobot.eventbus.EventBus.getDefault().post(new events.VideoFullscreenEvent(media, playerView.getPlayer().getCurrentPosition())));
        } else {
            // The photo screen is looked up under "showPhoto". It receives the image URL and
            // "productDetail" as the "from" extra.
            page.setOnClickListener(v -> context.startActivity(new Intent(context, BelritoUtils.getActivityClass("showPhoto", false))
                    .putExtra("imageUrl", media.getImageUrl()).putExtra("from", "productDetail")));
        }
        // The page must be in the container before it is returned, or the pager has nothing to
        // show for this position.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the page view instantiateItem returned.
        container.removeView((View) object);
    }
}

package com.belrito.base.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * The product gallery: images and videos (mediaList); players are the video players of the pages.
 */
public class ProductDetailImagePagerAdapter extends androidx.viewpager.widget.PagerAdapter {

    /** An image or video of the gallery. */
    public static class Media implements java.io.Serializable {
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
    public final List<com.google.android.exoplayer2.Player> players = new ArrayList<>();

    public ProductDetailImagePagerAdapter(Context context, List<Media> mediaList) {
        this.context = context;
        this.mediaList = mediaList;
    }

    /** Pauses every video of the gallery. */
    public void pausePlayers() {
        for (com.google.android.exoplayer2.Player player : players) {
            if (player != null) {
                player.pause();
            }
        }
    }

    @Override
    public int getCount() {
        return mediaList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        app.image.ImageRequestManager.with(context).load(mediaList.get(position).getImageUrl()).into(image);
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}

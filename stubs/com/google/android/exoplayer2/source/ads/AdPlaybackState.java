/*
 * Keeps every argument as given, with no adGroupCount field and no equals or hashCode, unlike
 * ExoPlayer's AdPlaybackState.
 */
package com.google.android.exoplayer2.source.ads;

import android.net.Uri;

import com.google.android.exoplayer2.f_2;

/** Stand-in for ExoPlayer's AdPlaybackState: the ad groups of a piece of content. */
public final class AdPlaybackState implements f_2 {
    public static final AdPlaybackState m = new AdPlaybackState(null, new a_2[0], 0L, -9223372036854775807L, 0);
    /** Rebuilds a state from its Bundle. */
    public static final o1.t_2 o = new o1.t_2();

    public final Object adsId;
    public final a_2[] groups;
    public final long adResumePositionUs;
    public final long contentDurationUs;
    public final int removedAdGroupCount;

    public AdPlaybackState(Object adsId, a_2[] groups, long adResumePositionUs, long contentDurationUs, int removedAdGroupCount) {
        this.adsId = adsId;
        this.groups = groups;
        this.adResumePositionUs = adResumePositionUs;
        this.contentDurationUs = contentDurationUs;
        this.removedAdGroupCount = removedAdGroupCount;
    }

    /** Bundle key of field i. */
    public static String b(int i) {
        return Integer.toString(i, 36);
    }

    /** One ad group. */
    public static final class a_2 implements f_2 {
        public static final f_2.a_2<AdPlaybackState.a_2> n = (f_2.a_2) app.graphql.AdStateBundleCreator.AD_STATE_BUNDLE_CREATOR;

        public final long timeUs;
        public final int count;
        public final int[] states;
        public final Uri[] uris;
        public final long[] durationsUs;
        public final long contentResumeOffsetUs;
        public final boolean isServerSideInserted;

        /**
         * Stores the arrays without the check ExoPlayer's AdGroup makes that states and uris have
         * equal length.
         */
        public a_2(long timeUs, int count, int[] states, Uri[] uris, long[] durationsUs, long contentResumeOffsetUs, boolean isServerSideInserted) {
            this.timeUs = timeUs;
            this.count = count;
            this.states = states;
            this.uris = uris;
            this.durationsUs = durationsUs;
            this.contentResumeOffsetUs = contentResumeOffsetUs;
            this.isServerSideInserted = isServerSideInserted;
        }

        /** Bundle key of field i. */
        public static String c(int i) {
            return Integer.toString(i, 36);
        }
    }
}

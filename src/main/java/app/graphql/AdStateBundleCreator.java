/*
 * Rebuilds one of two value objects from a Bundle, chosen by the instance's kind. Kind 1 restores
 * an ad group for AdPlaybackState, and every other kind restores a video a_2 from three ints and a
 * byte array. onCallback turns the ad state feature flag on when the check passes and never turns
 * it off.
 */
package app.graphql;

import android.net.Uri;
import android.os.Bundle;

import app.ui.click.FeatureCheck;

import com.google.android.exoplayer2.source.ads.AdPlaybackState;

import java.util.ArrayList;

public final class AdStateBundleCreator implements FeatureCheck.Callback, com.google.android.exoplayer2.f_2.a_2 {
    public static final AdStateBundleCreator VIDEO_BUNDLE_CREATOR = new AdStateBundleCreator(0);
    public static final AdStateBundleCreator AD_STATE_BUNDLE_CREATOR = new AdStateBundleCreator(1);
    public static final AdStateBundleCreator VIDEO_FORMAT_BUNDLE_CREATOR = new AdStateBundleCreator(2);
    public final int kind;

    @Override
    public void onCallback(boolean enabled) {
        Sdk fc = Sdk.INSTANCE;
        if (enabled) {
            Sdk.adStateFeatureEnabled = true;
        }
    }

    @Override
    public com.google.android.exoplayer2.f_2 e(Bundle bundle) {
        // Kinds 0 and 2 both reach the default branch, so VIDEO_BUNDLE_CREATOR and
        // VIDEO_FORMAT_BUNDLE_CREATOR build the same type.
        switch (this.kind) {
            case 1:
                long groupTime = bundle.getLong(AdPlaybackState.a_2.c(0));
                // -1 is used when the count key is absent; the group time and resume offset fall
                // back to 0 and serverSide to false.
                int adCount = bundle.getInt(AdPlaybackState.a_2.c(1), -1);
                ArrayList parcelableArrayList = bundle.getParcelableArrayList(AdPlaybackState.a_2.c(2));
                int[] intArray = bundle.getIntArray(AdPlaybackState.a_2.c(3));
                long[] longArray = bundle.getLongArray(AdPlaybackState.a_2.c(4));
                long resumeOffset = bundle.getLong(AdPlaybackState.a_2.c(5));
                boolean serverSide = bundle.getBoolean(AdPlaybackState.a_2.c(6));
                // Absent arrays and lists become empty ones, so the constructor never receives
                // null for them.
                if (intArray == null) {
                    intArray = new int[0];
                }
                if (parcelableArrayList == null) {
                    parcelableArrayList = new ArrayList<Uri>();
                }

                if (longArray == null) {
                    longArray = new long[0];
                }
                // toArray(new Uri[0]) allocates a Uri array of the list's size; every stored
                // element must be a Uri or the copy throws ArrayStoreException.
                return new AdPlaybackState.a_2(groupTime, adCount, intArray, (Uri[]) parcelableArrayList.toArray(new Uri[0]), longArray, resumeOffset, serverSide);
            default:
                // Each int falls back to -1 when its key is absent, while getByteArray returns
                // null for a missing key.
                return new com.google.android.exoplayer2.video.a_2(bundle.getInt(com.google.android.exoplayer2.video.a_2.c(0), -1),
                        bundle.getInt(com.google.android.exoplayer2.video.a_2.c(1), -1),
                        bundle.getInt(com.google.android.exoplayer2.video.a_2.c(2), -1),
                        bundle.getByteArray(com.google.android.exoplayer2.video.a_2.c(3)));
        }
    }

    public AdStateBundleCreator(int kind) {
        this.kind = kind;
    }
}

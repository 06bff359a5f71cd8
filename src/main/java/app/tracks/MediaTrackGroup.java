/*
 * CREATOR rebuilds a group from the Bundle list stored under key "0", converting each entry with
 * l_2.N through BundleLists.fromBundleList. Equality and hash come from the formats array in
 * order, so groups holding the same formats in a different order are not equal.
 */
package app.tracks;

import android.os.Bundle;
import java.util.ArrayList;
import java.util.Arrays;

/** A group of media tracks of the same content, each with its format; saved to and rebuilt from a Bundle. */
public final class MediaTrackGroup implements com.google.android.exoplayer2.f_2 {
    public static final com.google.android.exoplayer2.f_2.a_2<MediaTrackGroup> CREATOR = bundle -> {
        // Integer.toString(0, 36) is "0", the key the list of format Bundles is read from.
        ArrayList<Bundle> formats = bundle.getParcelableArrayList(Integer.toString(0, 36));
        return new MediaTrackGroup((com.google.android.exoplayer2.l_2[]) app.util.BundleLists
                .fromBundleList(com.google.android.exoplayer2.l_2.N, formats, new ArrayList<>())
                .toArray(new com.google.android.exoplayer2.l_2[0]));
    };
    public final com.google.android.exoplayer2.l_2[] formats;
    public final int length;

    public MediaTrackGroup(com.google.android.exoplayer2.l_2[] formats) {
        this.formats = formats;
        this.length = formats.length;
    }

    @Override
    public boolean equals(Object o) {
        // Arrays.equals compares formats element by element, which also covers length.
        return o instanceof MediaTrackGroup && Arrays.equals(formats, ((MediaTrackGroup) o).formats);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(formats);
    }
}

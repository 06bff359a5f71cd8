/*
 * Wraps an array of MediaTrackGroup and keeps its length. EMPTY is one shared instance holding a
 * zero-length array, so its length is 0.
 */
package app.tracks;

/** The track groups of a media source. */
public final class MediaTrackGroupList implements com.google.android.exoplayer2.f_2 {
    public static final MediaTrackGroupList EMPTY = new MediaTrackGroupList(new MediaTrackGroup[0]);
    public final MediaTrackGroup[] groups;
    public final int length;

    public MediaTrackGroupList(MediaTrackGroup[] groups) {
        this.groups = groups;
        this.length = groups.length;
    }
}

package o1;

import android.os.Bundle;

/** Stand-in for ExoPlayer's AdPlaybackState creator: rebuilds the state from its Bundle. */
public final class t_2 implements com.google.android.exoplayer2.f_2.a_2<com.google.android.exoplayer2.f_2> {
    @Override
    public com.google.android.exoplayer2.f_2 e(Bundle bundle) {
        return app.graphql.AdPlaybackBundleCreator.DEFAULT_CREATOR.e(bundle);
    }
}

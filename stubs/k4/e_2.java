package k4;

import com.google.android.exoplayer2.text.Cue;

import java.util.List;

/** Stand-in for ExoPlayer's Subtitle: cues by time and event times by index. */
public interface e_2 {
    List<Cue> f(long timeUs);

    long e(int index);

    int g();

    int a(long timeUs);
}

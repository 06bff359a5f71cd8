package subtitle;

import com.google.android.exoplayer2.text.Cue;

import k4.e_2;

import java.util.Collections;
import java.util.List;

/**
 * Represents a time-based sequence of {@link Cue}s.
 */
public final class CueTimeline implements e_2 {

  public final List<Cue> cues;
  // Kind 0 shows the cues from time zero on; any other kind shows them at all times.
  public final int kind;

  /**
   * @param cues The cues in the sequence.
   */
  public CueTimeline(List<Cue> cues, int kind) {
    this.kind = kind;
    this.cues = cues;
  }

  @Override
  public List<Cue> f(long timeUs) {
    // For kind 0, a negative time returns an empty list and any time from zero on returns every
    // cue.
    switch (kind) {
      default:
        return cues;
      case 0:
        return timeUs >= 0 ? cues : Collections.emptyList();
    }
  }

  @Override
  public long e(int index) {
    // This always returns 0. Kind 0 also checks that index is 0, since g reports a single time.
    switch (kind) {
      case 1:
        return 0;
      case 0:
        com.google.android.exoplayer2.util.a_2.a(index == 0);
        break;
    }
    return 0;
  }

  @Override
  public int g() {
    // There is always exactly one time, so valid indexes for e are only 0.
    return 1;
  }

  @Override
  public int a(long timeUs) {
    // This returns 0 only for kind 0 with a negative time. Every other case gives -1.
    switch (kind) {
      case 1:
        return -1;
      case 0:
        return timeUs < 0 ? 0 : -1;
    }
    return -1;
  }

}

package events;

import java.io.Serializable;

/** Posted on the event bus to play a gallery video full screen from position (ms). */
public class VideoFullscreenEvent {
    public final Serializable media;
    /**
     * position is in milliseconds, so playback resumes where the inline video stopped.
     */
    public final long position;

    public VideoFullscreenEvent(Serializable media, long position) {
        this.media = media;
        this.position = position;
    }
}

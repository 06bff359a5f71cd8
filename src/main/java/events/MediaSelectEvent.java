package events;

/** Posted on the event bus to show the gallery page of the media with this id. */
public class MediaSelectEvent {
    /**
     * The id picks which gallery page the receiver scrolls to.
     */
    public final String mediaId;

    public MediaSelectEvent(String mediaId) {
        this.mediaId = mediaId;
    }
}

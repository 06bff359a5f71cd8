package events;

/** Posted on the event bus when the gallery video stops; the page indicator hides; carries nothing. */
public class VideoStopEvent {
}

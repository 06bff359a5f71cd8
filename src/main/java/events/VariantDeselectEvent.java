package events;

/** Posted on the event bus when the variant selection is cleared; carries nothing. */
public class VariantDeselectEvent {
}

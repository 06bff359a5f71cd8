package events;

import app.model.Variant;

/** Posted on the event bus when a variant is selected on the product screen. */
public class VariantSelectEvent {
    /**
     * Carries the whole selected variant, not just its id.
     */
    public final Variant variant;

    public VariantSelectEvent(Variant variant) {
        this.variant = variant;
    }
}

package events;

import model.ProductVariant;

/** Posted on the event bus when a variant is selected on the product screen. */
public class VariantSelectEvent {
    public final ProductVariant variant;

    public VariantSelectEvent(ProductVariant variant) {
        this.variant = variant;
    }
}

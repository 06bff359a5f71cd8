/*
 * Gathers the view ids that this package's screens look up, so their code reads ViewIds fields
 * instead of the generated R class; a removed or renamed id makes this class fail to compile.
 */
package app.resources;

/**
 * The view ids that this package's callers read, each the R value of the same name.
 */
public final class ViewIds {
    /**
     * An id only finds a view inside a tree that contains it: findViewById with one of these
     * returns null when the inflated layout lacks that id, and returns the first match when
     * several views share it.
     */
    public static final int add_address_tv = com.belrito.R.id.add_address_tv;
    public static final int add_new = com.belrito.R.id.add_new;
    public static final int add_new_iv = com.belrito.R.id.add_new_iv;
    public static final int address_recycler = com.belrito.R.id.address_recycler;
    /**
     * Field names keep each XML id exactly as written, camelCase or underscored, so a field can be
     * found by searching the layouts for its name.
     */
    public static final int backIv = com.belrito.R.id.backIv;
    public static final int nextBtn = com.belrito.R.id.nextBtn;
    public static final int paymentTv = com.belrito.R.id.paymentTv;
    public static final int payment_layout = com.belrito.R.id.payment_layout;
    public static final int pickUpListRootLy = com.belrito.R.id.pickUpListRootLy;
    public static final int pickUpListRv = com.belrito.R.id.pickUpListRv;
    public static final int pickupAndShippingSectionRootLy = com.belrito.R.id.pickupAndShippingSectionRootLy;
    public static final int progressBar = com.belrito.R.id.progressBar;
    public static final int reviewTv = com.belrito.R.id.reviewTv;
    public static final int review_layout = com.belrito.R.id.review_layout;
    public static final int scrollView = com.belrito.R.id.scrollView;
    public static final int sectionPickUpLy = com.belrito.R.id.sectionPickUpLy;
    public static final int sectionPickupIv = com.belrito.R.id.sectionPickupIv;
    public static final int sectionPickupTv = com.belrito.R.id.sectionPickupTv;
    public static final int sectionShippingIv = com.belrito.R.id.sectionShippingIv;
    public static final int sectionShippingLy = com.belrito.R.id.sectionShippingLy;
    public static final int sectionShippingTv = com.belrito.R.id.sectionShippingTv;
    public static final int shippingTv = com.belrito.R.id.shippingTv;
    public static final int shipping_layout = com.belrito.R.id.shipping_layout;
    public static final int shipping_logo = com.belrito.R.id.shipping_logo;
    public static final int tab_bar = com.belrito.R.id.tab_bar;
    public static final int titleTv = com.belrito.R.id.titleTv;
    public static final int toolbar = com.belrito.R.id.toolbar;
}

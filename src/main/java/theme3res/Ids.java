/*
 * Mirrors view ids from the theme 3 module's R class as plain constants for the theme 3 screens'
 * code. Each field reads R.id of the same name, so renaming or removing an id in a layout must be
 * matched here, or this class no longer compiles.
 */
package theme3res;

/**
 * The view ids that this package's callers read, each the R value of the same name.
 */
public final class Ids {
    public static final int backBtn = com.belrito.theme3.R.id.backBtn;
    public static final int cart_button = com.belrito.theme3.R.id.cart_button;
    public static final int chat_button = com.belrito.theme3.R.id.chat_button;
    public static final int compIv = com.belrito.theme3.R.id.compIv;
    public static final int company_image = com.belrito.theme3.R.id.company_image;
    public static final int currencyTv = com.belrito.theme3.R.id.currencyTv;
    public static final int drawer_layout = com.belrito.theme3.R.id.drawer_layout;
    public static final int fastActionLayout = com.belrito.theme3.R.id.fastActionLayout;
    public static final int fastActionParentLy = com.belrito.theme3.R.id.fastActionParentLy;
    public static final int line = com.belrito.theme3.R.id.line;
    public static final int listview = com.belrito.theme3.R.id.listview;
    public static final int menu_button = com.belrito.theme3.R.id.menu_button;
    public static final int primarySocialTv = com.belrito.theme3.R.id.primarySocialTv;
    public static final int secondarySocialTv = com.belrito.theme3.R.id.secondarySocialTv;
    /**
     * The spelling seperatorV must match the layout's id exactly, since R takes the field name
     * from it.
     */
    public static final int seperatorV = com.belrito.theme3.R.id.seperatorV;
    public static final int titleTv = com.belrito.theme3.R.id.titleTv;
    /**
     * This reads com.belrito.theme3.R, so it can differ from res.ViewIds.toolbar, which reads
     * com.belrito.R.
     */
    public static final int toolbar = com.belrito.theme3.R.id.toolbar;
}

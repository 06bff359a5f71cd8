/*
 * Integer identifiers for layout resources, held as constants. The two zxing fields are assigned
 * in the static block rather than inline, so they are not compile-time constants, and code in
 * other classes reads them at run time instead of copying the number in.
 */
package resources;

public final class Layout {
    public static final int custom_dialog=2131558494;
    public static final int notification_action=2131558730;
    public static final int notification_action_tombstone=2131558731;
    public static final int notification_template_custom_big=2131558738;
    public static final int notification_template_icon_group=2131558739;
    public static final int notification_template_part_chronometer=2131558743;
    public static final int notification_template_part_time=2131558744;
    public static final int zxing_barcode_scanner;
    public static final int zxing_capture;

    static {
        zxing_barcode_scanner=2131558808;
        zxing_capture=2131558809;
    }
}

/*
 * Integer identifiers for string resources: an app version, a status-bar overflow notice, and
 * library description and message entries named with a zxing prefix. Most are compile-time
 * constants, which other classes copy into their own code when compiled.
 */
package resources;

public final class Strings {
    public static final int app_version=2131886121;
    public static final int define_zxingandroidembedded=2131886299;
    public static final int library_zxingandroidembedded_author=2131886539;
    public static final int library_zxingandroidembedded_authorWebsite=2131886540;
    public static final int library_zxingandroidembedded_isOpenSource=2131886541;
    public static final int library_zxingandroidembedded_libraryDescription=2131886542;
    public static final int library_zxingandroidembedded_libraryName=2131886543;
    public static final int library_zxingandroidembedded_libraryVersion=2131886544;
    public static final int library_zxingandroidembedded_libraryWebsite=2131886545;
    public static final int library_zxingandroidembedded_licenseId=2131886546;
    public static final int library_zxingandroidembedded_repositoryLink=2131886547;
    public static final int status_bar_notification_info_overflow=2131886783;
    /**
     * These three are blank finals set in the static block, so other classes read them at run
     * time. zxing_msg_default_status, set inline, is instead copied into callers when they
     * compile.
     */
    public static final int zxing_app_name;
    public static final int zxing_button_ok;
    public static final int zxing_msg_camera_framework_bug;
    public static final int zxing_msg_default_status=2131886798;

    static {
        zxing_app_name=2131886795;
        zxing_button_ok=2131886796;
        zxing_msg_camera_framework_bug=2131886797;
    }
}

package app.tracker.install;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;
import app.tracker.TrackerConfig;
import app.tracker.TrackerContext;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the analytics install tracker: knows the installed package and version, keeps its
 * "already reported" flags in its own preferences, and records what it would send (nothing leaves
 * the device).
 */
public class InstallTracker {
    public final PackageInfo packageInfo;
    public final String versionName;
    public final SharedPreferences preferences;
    public final Object lock = new Object();
    public final List<String> sent = new ArrayList<>();

    public InstallTracker(TrackerContext trackerContext) {
        Context context = trackerContext.context;
        PackageInfo info;
        try {
            // Flags 0: only the basic package fields are read.
            info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // A package that is not found still yields a PackageInfo with its name set;
            // versionName stays null then.
            info = new PackageInfo();
            info.packageName = context.getPackageName();
        }
        this.packageInfo = info;
        this.versionName = info.versionName;
        // Its own preferences file, so its flags never share keys with "local_store" or other
        // files.
        this.preferences = context.getSharedPreferences("install_tracker", Context.MODE_PRIVATE);
    }

    /** Records the install event for the trigger. */
    public void send(TrackerConfig config, Trigger trigger) {
        // Each call appends, so sending twice records two entries, each "default:" followed by the
        // package name.
        sent.add(trigger.name() + ":" + packageInfo.packageName);
        Log.d("InstallTracker", "install event (" + trigger.name() + ")");
    }

    /** What caused an install event. */
    public abstract static class Trigger {
        public abstract String name();

        /** A plain first launch of this version. */
        public static class Default extends Trigger {
            @Override
            public String name() {
                return "default";
            }
        }
    }
}

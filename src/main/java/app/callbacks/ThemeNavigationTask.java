/*
 * Navigates from a themed screen using its activity context: kind 0 opens the main page, and any
 * other kind starts the search filter screen.
 */
package app.callbacks;

import android.content.Intent;

import com.belrito.base.activity.CommonSearchFilterActivity;
import com.belrito.base.activity.ThemeBaseActivity;

import com.belrito.base.model.TrackingEvent;
import com.belrito.base.util.BelritoUtils;

/**
 * Runnable for theme navigation actions.
 */
public final class ThemeNavigationTask implements Runnable {

    public final int kind;
    public final ThemeBaseActivity activity;

    public ThemeNavigationTask(ThemeBaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                BelritoUtils.openMainPage(activity.getActivityContext());
                break;
            default:
                Intent intent = new Intent(
                        activity.getActivityContext(), CommonSearchFilterActivity.class);
                // cornerType is set to TYPE1, and the from value is the MENU event source name
                // taken from toString.
                intent.putExtra("cornerType", "TYPE1");
                intent.putExtra("from",
                        TrackingEvent.EventSource.MENU.toString());
                activity.getActivityContext().startActivity(intent);
                break;
        }
    }
}

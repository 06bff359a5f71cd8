package theme3listeners;

import android.content.Intent;
import android.view.View;

import com.belrito.base.util.BelritoUtils;
import com.belrito.theme3.activity.Theme3MainActivity;

import app.bus.EventDispatcher;
import drawerevents.OpenDrawerEvent;

/** Toolbar button of the theme 3 main screen; kind 0 is the cart button (opens the basket), 1 the menu button (opens the drawer). */
public class ToolbarClickListener implements View.OnClickListener {
    public final Theme3MainActivity activity;
    public final int kind;

    public ToolbarClickListener(Theme3MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Any kind other than 0 opens the drawer, not only 1.
        if (kind == 0) {
            activity.startActivity(new Intent(activity, BelritoUtils.getActivityClass("basket", false)));
        } else {
            // The drawer is opened through an event, so whichever component listens for it does
            // the opening.
            EventDispatcher.getInstance().post(new OpenDrawerEvent());
        }
    }
}

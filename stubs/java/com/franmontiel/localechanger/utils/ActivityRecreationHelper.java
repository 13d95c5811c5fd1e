// Stand-in for LocaleChanger (com.franmontiel, not served): only the member the settings screen
// calls.
package com.franmontiel.localechanger.utils;

import android.app.Activity;
import android.content.Intent;

/** Recreates an activity so that it shows the newly chosen language. */
public final class ActivityRecreationHelper {
    private ActivityRecreationHelper() {
    }

    /**
     * With animate, starts the activity anew with its intent and a fade, then finishes this one;
     * without, recreates it in place.
     */
    public static void recreate(Activity activity, boolean animate) {
        if (animate) {
            Intent restart = new Intent(activity.getIntent());
            activity.startActivity(restart);
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            activity.finish();
        } else {
            activity.recreate();
        }
    }
}

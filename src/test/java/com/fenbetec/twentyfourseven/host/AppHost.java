package com.fenbetec.twentyfourseven.host;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The host's part of a run under Robolectric: what the device would provide before the app
 * starts. Used by the start (StartApp) and by the tests.
 */
public final class AppHost {
    private AppHost() {
    }

    public static void setUp() {
        // Every data source plays as a short sound, so MediaPlayer.create on the raw click sounds
        // returns a player as on a device.
        ShadowMediaPlayer.setMediaInfoProvider(
                (DataSource source) -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }
}

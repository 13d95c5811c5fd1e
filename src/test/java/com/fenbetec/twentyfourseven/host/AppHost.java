package com.fenbetec.twentyfourseven.host;

import android.content.ContentProvider;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import com.fenbetec.twentyfourseven.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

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
        startStandIns();
        installMqttKeystore(RuntimeEnvironment.getApplication());
        installContentProviders(RuntimeEnvironment.getApplication());
    }

    /**
     * The manifest's content providers (Picasso's, which hands Picasso.get() its context), created
     * as the app's process would create them when it starts; Robolectric leaves them out.
     */
    @SuppressWarnings("unchecked")
    private static void installContentProviders(Context context) {
        try {
            ProviderInfo[] providers = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS).providers;
            // The providers array is null when the manifest declares none.
            for (ProviderInfo provider : providers == null ? new ProviderInfo[0] : providers) {
                Robolectric.setupContentProvider((Class<ContentProvider>) Class.forName(provider.name), provider.authority);
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new IllegalStateException("content providers not installed", e);
        }
    }

    /**
     * Starts the stand-in server and broker (stubs/server) once per JVM. They are loaded by the
     * system class loader, outside Robolectric's sandboxes, so every sandbox shares one of each.
     */
    private static void startStandIns() {
        try {
            // Loaded through the system class loader, so the class and the servers it starts live
            // outside each sandbox's own loader. startOnce is static, hence invoke(null).
            ClassLoader.getSystemClassLoader().loadClass("standin.StandIn").getMethod("startOnce").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("stand-ins did not start", e);
        }
    }

    /**
     * The client keystore a provisioned device keeps in the app's files dir for AWS IoT (made at
     * build time by tools/standin_certs.py).
     */
    private static void installMqttKeystore(Context context) {
        // The directory comes from the standin.dir system property and falls back to
        // target/standin.
        File source = new File(System.getProperty("standin.dir", "target/standin"), "mqtt_client.p12");
        File target = new File(context.getFilesDir(), context.getString(R.string.mqtt_keystore_name));
        try {
            // REPLACE_EXISTING lets setUp run again over a keystore already copied, without
            // failing.
            Files.copy(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new IllegalStateException("no client keystore " + source, e);
        }
    }
}

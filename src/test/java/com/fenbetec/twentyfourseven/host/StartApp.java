package com.fenbetec.twentyfourseven.host;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start (README): starts the stand-ins (AppHost), launches the manifest's launcher activity in
 * Robolectric, lets it settle,
 * writes a screenshot of its window and prints the texts of the visible views.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        AppHost.setUp();
        System.out.println("Stand-ins: HTTPS on 127.0.0.1:443 for the hosts in stubs/hosts, MQTT on 127.0.0.1:8883");
        Context context = RuntimeEnvironment.getApplication();
        // The launcher class comes from the manifest's launch intent, so this test names no
        // activity and follows whichever one the manifest marks.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher =
                (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Runs the tasks already posted to the main looper, so posted work such as view updates is
        // in place before the screenshot.
        ShadowLooper.idleMainLooper();

        View root = activity.getWindow().getDecorView().getRootView();
        // The size comes from the layout that setup performed, so with the qualifiers above
        // (360x640 dp at xhdpi, density 2) the bitmap is 720x1280 pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // A relative path, resolved against the directory the test runs in; mkdirs creates
        // target/start if it is missing.
        File screen = new File("target/start/screen.png").getAbsoluteFile();
        screen.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(screen)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Started " + launcher.getName());
        System.out.println("Screenshot: " + screen);
        printTexts(root);
    }

    private static void printTexts(View view) {
        // Returning here also skips every child, so a hidden or off-screen group prints nothing
        // beneath it.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Texts that are empty or only whitespace are skipped; the others print trimmed,
            // indented by two spaces.
            if (text != null && text.toString().trim().length() > 0) {
                System.out.println("  " + text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}

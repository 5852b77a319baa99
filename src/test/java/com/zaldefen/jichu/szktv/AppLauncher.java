/*
 * Makes no assertions: start() runs the shop server from the stubs/shop directory, builds
 * AnimActivity, and follows each screen that the previous one starts on its own. For each screen
 * it prints the class name and the shown texts, lets the main looper run two seconds so delayed
 * starts fire, then builds the next started activity from its intent. It stops when nothing is
 * started or after 20 screens, and stops the server in every case.
 */
package com.zaldefen.jichu.szktv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.nio.file.Paths;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.ShopServer;

/**
 * The start (not a test): runs the app on Robolectric against the shop server stand-in, from the
 * launcher activity through every screen that the app opens by itself, printing each screen with
 * its visible texts. Run with: mvn -q test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        HttpServer server = ShopServer.start(Paths.get("stubs/shop"));
        try {
            Activity activity = Robolectric.buildActivity(AnimActivity.class).setup().get();
            // The cap of 20 keeps a chain of screens that leads back to itself from running
            // forever.
            for (int screens = 0; activity != null && screens < 20; screens++) {
                StringBuilder texts = new StringBuilder();
                collectTexts(activity.getWindow().getDecorView(), texts);
                System.out.println("[" + activity.getClass().getSimpleName() + "]" + texts);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
                Intent next = shadowOf(activity).getNextStartedActivity();
                activity = next == null ? null : Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                        .setup().get();
            }
        } finally {
            server.stop(0);
        }
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // Returning here skips the whole subtree, and isShown is false for any view under a hidden
        // parent.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" | ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}

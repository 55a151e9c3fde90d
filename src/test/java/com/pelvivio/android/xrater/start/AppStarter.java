package com.pelvivio.android.xrater.start;

import android.app.Activity;

import com.pelvivio.android.xrater.AppDriver;
import com.pelvivio.android.xrater.RatesStandIn;
import com.pelvivio.android.xrater.ui.main.MainActivity;
import com.pelvivio.android.xrater.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.List;

/**
 * The start command (see README): runs the app in its host, Robolectric, against the rates server
 * stand-in. It opens the app twice, as a new user would (the first open routes to the intro pages,
 * a later one to the main screen), and writes a PNG of each screen it lands on to target/screens/.
 * Not one of the tests: surefire only runs it when asked for by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStarter {

    @Test
    public void start() throws Exception {
        System.out.println("Rates server stand-in at " + RatesStandIn.start().getBaseUrl());
        File dir = new File(System.getProperty("screens.dir", "target/screens"));
        int n = 0;
        for (Class<? extends Activity> landing : List.of(SplashActivity.class, MainActivity.class)) {
            AppDriver app = AppDriver.launch();
            app.runUntilInFront(landing, 15000);
            // Lets the screen load its data from the stand-in.
            app.runUntil(() -> false, 3000);
            for (Activity screen : app.screens()) {
                File file = new File(dir, String.format("%02d-%s.png", ++n, screen.getClass().getSimpleName()));
                AppDriver.screenshot(screen, file);
                System.out.println("Screen " + file);
            }
        }
    }
}

/*
 * Checks that each row of the Me tab opens its screen. The rate and share rows must instead hand
 * an intent to another app. The class also holds openMe and pressBack, which AboutJobsTest and
 * FeedbackJobsTest use to reach the Me tab and go back from any screen.
 */
package com.pelvivio.android.xrater.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.pelvivio.android.xrater.AppDriver;
import com.pelvivio.android.xrater.R;
import com.pelvivio.android.xrater.RatesStandIn;
import com.pelvivio.android.xrater.ui.contact.AboutUsActivity;
import com.pelvivio.android.xrater.ui.feedback.FeedbackActivity;
import com.pelvivio.android.xrater.ui.main.MainActivity;
import com.pelvivio.android.xrater.ui.setting.MySettingActivity;
import com.pelvivio.android.xrater.ui.splash.SplashActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J17: the Me tab's rows. */
@RunWith(RobolectricTestRunner.class)
public class MeJobsTest {

    @BeforeClass
    public static void startServer() {
        // Started once per class, before openMe opens the main screen.
        RatesStandIn.start();
    }

    /** Opens the app as a returning user and taps the third tab, "me". */
    public static AppDriver openMe() {
        AppDriver app = AppDriver.openMain();
        TabLayout tabs = app.front().findViewById(R.id.tabLayout);
        // Index 2 is the third tab; as in MainJobsTest, the click goes to the custom view's
        // parent.
        app.click((View) tabs.getTabAt(2).getCustomView().getParent());
        return app;
    }

    /** Presses and releases the back key on the screen in front, then lets the app run. */
    public static void pressBack(AppDriver app) {
        Activity screen = app.front();
        // Both halves of the key press are sent, because a screen may act on either the down or
        // the up event.
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Runs the app for 300 ms with no stop condition, so a finish or page change caused by the
        // key can complete.
        app.runUntil(() -> false, 300);
    }

    @Test
    public void rowsOpenTheirScreensAndRateAndShareLeaveTheApp() {
        AppDriver app = openMe();
        MainActivity main = (MainActivity) app.front();
        assertTrue(main.findViewById(R.id.me_rate).isShown());

        // Rows and the screens they open are paired by index.
        int[] rows = {R.id.me_guide, R.id.me_feedback, R.id.me_setting, R.id.me_about};
        Class<?>[] screens = {SplashActivity.class, FeedbackActivity.class, MySettingActivity.class, AboutUsActivity.class};
        for (int i = 0; i < rows.length; i++) {
            app.click(main.findViewById(rows[i]));
            assertEquals(screens[i], app.front().getClass());
            // Each opened screen is closed, and main must be in front again before the next row is
            // tried.
            app.front().finish();
            assertTrue(app.runUntil(() -> app.front() == main, 2000));
        }

        // performClick is called directly, and the intent is read back from the shadow, which
        // records started activities instead of launching them.
        main.findViewById(R.id.me_rate).performClick();
        Intent rate = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=" + main.getPackageName(), rate.getDataString());

        main.findViewById(R.id.me_share).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real send intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(main.getPackageName()));
    }
}

/*
 * Drives the app's start through AppDriver under Robolectric and checks the results in screens,
 * PreferenceHelper's companion settings, Beta's static upgrade settings and the intents the
 * application recorded. The rates server starts once for the class. Location and channel settings
 * are arranged before the main screen opens, because the app reads them as that screen starts.
 * started counts the launched screens of one class, so the test can catch a second routing.
 */
package com.pelvivio.android.xrater.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.pelvivio.android.xrater.AppDriver;
import com.pelvivio.android.xrater.R;
import com.pelvivio.android.xrater.RatesStandIn;
import com.pelvivio.android.xrater.adapter.CurrencyListAdapter;
import com.pelvivio.android.xrater.common.PreferenceHelper;
import com.pelvivio.android.xrater.ui.main.MainActivity;
import com.pelvivio.android.xrater.ui.splash.SplashActivity;
import com.pelvivio.android.xrater.ui.welcome.WelcomeActivity;
import com.pelvivio.android.xrater.utils.killSelfService;
import com.tencent.bugly.beta.Beta;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;

/**
 * The jobs of the app's start: launch routing, the update check's set-up, the intro pages and the
 * restart service.
 */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    @BeforeClass
    public static void startServer() {
        RatesStandIn.start();
    }

    /**
     * Filters the screens AppDriver recorded by class, so a screen that opened twice counts as 2.
     */
    private static long started(AppDriver app, Class<? extends Activity> cls) {
        return app.screens().stream().filter(cls::isInstance).count();
    }

    @Test
    public void firstOpenRoutesOnceToTheIntroPagesAndSeedsTheSettings() {
        AppDriver app = AppDriver.launch();
        // The first screen in front right after launch is kept, so the test can later check that
        // it finished once the intro pages took over.
        Activity welcome = app.front();
        app.runUntilInFront(SplashActivity.class, 15000);
        // Ticks after the first routing must not open a second screen.
        app.runUntil(() -> false, 2500);
        assertEquals(1, started(app, SplashActivity.class));
        assertEquals(0, started(app, MainActivity.class));
        assertTrue(welcome.isFinishing());
        // First open seeds a default price of 100 and 4 decimals, and it clears the first-open
        // flag.
        assertEquals(100, PreferenceHelper.Companion.getDefaultPrice());
        assertEquals(4, PreferenceHelper.Companion.getDecimal());
        assertFalse(PreferenceHelper.Companion.isFirstOpen());
    }

    @Test
    public void theStoredLocationChoosesTheConvertersBaseCurrency() {
        Application app = RuntimeEnvironment.getApplication();
        // The permission, the enabled GPS provider and the last known fix must all be set before
        // openMain, because the stored latitude and the first row are read right after it.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location tokyo = new Location(LocationManager.GPS_PROVIDER);
        tokyo.setLatitude(35.68);
        tokyo.setLongitude(139.69);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, tokyo);

        MainActivity main = (MainActivity) AppDriver.openMain().front();
        assertEquals("35.68", PreferenceHelper.Companion.getLatitude());
        CurrencyListAdapter rows = (CurrencyListAdapter) ((RecyclerView) main.findViewById(R.id.recyclerView)).getAdapter();
        // A fix in Tokyo makes JPY the converter's first row.
        assertEquals("JPY", rows.getData().get(0).getCode());
    }

    @Test
    public void updateCheckIsSetUpForEveryChannelButGooglePlay() {
        // canShowUpgradeActs is static and keeps its entries across launches, so it is emptied
        // first; after the googlePlay launch it must still be empty.
        Beta.canShowUpgradeActs.clear();
        PreferenceHelper.Companion.setChannelKey("googlePlay");
        AppDriver.openMain();
        assertTrue(Beta.canShowUpgradeActs.isEmpty());

        // An empty channel key is treated as a channel other than googlePlay. It registers
        // MainActivity, with a 1000 ms start delay and showInterruptedStrategy on.
        PreferenceHelper.Companion.setChannelKey("");
        AppDriver.openMain();
        assertEquals(MainActivity.class, Beta.canShowUpgradeActs.get(0));
        assertEquals(1000, Beta.initDelay);
        assertTrue(Beta.showInterruptedStrategy);
    }

    @Test
    public void introPagesSkipThenFinishIntoTheMainScreen() {
        AppDriver app = AppDriver.launch();
        SplashActivity splash = app.runUntilInFront(SplashActivity.class, 15000);
        ViewPager pages = splash.findViewById(R.id.vp_guide);
        TextView button = splash.findViewById(R.id.splash_btn_done);
        LinearLayout dots = splash.findViewById(R.id.ll_container_dot);
        assertEquals(4, pages.getAdapter().getCount());
        assertEquals("跳过", button.getText().toString());

        // Moving to the last of the 4 pages (index 3) and idling the main looper lets the page
        // change run. The button label then switches, dot 3 becomes enabled and dot 0 becomes
        // disabled.
        pages.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("完成", button.getText().toString());
        assertTrue(dots.getChildAt(3).isEnabled());
        assertFalse(dots.getChildAt(0).isEnabled());

        app.click(button);
        assertTrue(splash.isFinishing());
        assertTrue(app.front() instanceof MainActivity);
    }

    @Test
    public void introPicturesThatCannotBeFetchedLeaveTheRouteToTheCountdown() {
        List<Throwable> unhandled = new ArrayList<>();
        // Errors that RxJava would send to its global handler are collected instead. The list must
        // stay empty, so a failed picture fetch has to be handled inside the stream itself.
        RxJavaPlugins.setErrorHandler(unhandled::add);
        String proxyPort = System.getProperty("http.proxyPort");
        System.setProperty("http.proxyPort", "1"); // nothing listens there: the picture host is out of reach
        Glide.tearDown(); // no picture from an earlier launch's cache
        try {
            // With first open already false, the launch must still reach MainActivity within 15 s
            // even though no intro picture can be fetched.
            PreferenceHelper.Companion.setFirstOpen(false);
            AppDriver.launch().runUntilInFront(MainActivity.class, 15000);
        } finally {
            // The proxy port and the RxJava hooks are put back in the finally block, so a failed
            // launch does not leave them changed for later tests.
            System.setProperty("http.proxyPort", proxyPort);
            RxJavaPlugins.reset();
        }
        assertEquals(List.of(), unhandled);
    }

    @Test
    public void restartServiceOpensTheLauncherAfterTheDelay() {
        Application app = RuntimeEnvironment.getApplication();
        // The service is started with the package to relaunch and a delay of 500 ms as extras.
        Intent start = new Intent(app, killSelfService.class)
                .putExtra("PackageName", app.getPackageName()).putExtra("Delayed", 500L);
        killSelfService service = Robolectric.buildService(killSelfService.class, start).create().startCommand(0, 1).get();
        // Nothing has been started yet, because the delay has not passed.
        assertNull(shadowOf(app).peekNextStartedActivity());

        // Advancing the main looper by exactly the 500 ms delay is enough. The launcher screen,
        // WelcomeActivity, is started, and the service stops itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent launched = shadowOf(app).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), launched.getComponent().getClassName());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}

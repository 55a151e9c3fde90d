/*
 * Launches the app twice through AppDriver against the rates server. A first open must land on
 * SplashActivity, and a later one on MainActivity with three tabs and three converter rows.
 */
package com.pelvivio.android.xrater.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.pelvivio.android.xrater.AppDriver;
import com.pelvivio.android.xrater.R;
import com.pelvivio.android.xrater.RatesStandIn;
import com.pelvivio.android.xrater.ui.main.MainActivity;
import com.pelvivio.android.xrater.ui.splash.SplashActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @BeforeClass
    public static void startServer() {
        // Only the running server matters here; the app's requests go to it.
        RatesStandIn.start();
    }

    @Test
    public void firstOpenShowsTheIntroPagesAndALaterOpenTheMainScreenWithRates() {
        AppDriver first = AppDriver.launch();
        assertTrue(first.runUntil(() -> first.front() instanceof SplashActivity, 15000));

        // Nothing is reset between the two launches, so this launch depends on the state the first
        // one leaves behind; swapping their order would change where each one lands.
        AppDriver later = AppDriver.launch();
        MainActivity main = later.runUntilInFront(MainActivity.class, 15000);
        assertEquals(3, ((TabLayout) main.findViewById(R.id.tabLayout)).getTabCount());
        // The rows appear only after the rates arrive, so their count is polled instead of being
        // read at once.
        RecyclerView rows = main.findViewById(R.id.recyclerView);
        // The first load selects USD, EUR and GBP and converts them with the stand-in's rates.
        assertTrue(later.runUntil(() -> rows.getAdapter().getItemCount() == 3, 10000));
    }
}

package com.pelvivio.android.xrater.start;

import androidx.test.platform.app.InstrumentationRegistry;

import com.pelvivio.android.xrater.RatesStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (see README): runs the app in its host, Robolectric. Not one of the tests:
 * surefire only runs it when asked for by name.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStarter {

    @Test
    public void start() {
        System.out.println("Rates server stand-in at " + RatesStandIn.start().getBaseUrl());
        System.out.println("Started " + InstrumentationRegistry.getInstrumentation().getTargetContext()
                .getApplicationContext().getClass().getName());
    }
}

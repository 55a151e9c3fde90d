package com.pelvivio.android.xrater.ui.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;

import com.pelvivio.android.xrater.AppDriver;
import com.pelvivio.android.xrater.R;
import com.pelvivio.android.xrater.RatesStandIn;
import com.pelvivio.android.xrater.ui.me.MeJobsTest;
import com.pelvivio.android.xrater.ui.webview.ContactActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J26 about, J27 the web screen, J28 contact details. */
@RunWith(RobolectricTestRunner.class)
public class AboutJobsTest {

    @BeforeClass
    public static void startServer() {
        // Started once for the whole class, so it is running before the first screen opens.
        RatesStandIn.start();
    }

    @Test
    public void aboutShowsTheVersionAndOpensTheWebsiteAndTheContactDetails() {
        AppDriver app = MeJobsTest.openMe();
        app.click(app.front().findViewById(R.id.me_about));
        Activity about = app.front();
        // The check uses endsWith, so only the end of the label is fixed and any text before the
        // version is accepted.
        assertTrue(((TextView) about.findViewById(R.id.tx_version_code)).getText().toString().endsWith("V1.0.3"));

        app.click(about.findViewById(R.id.ll_setting_website));
        ContactActivity web = (ContactActivity) app.front();
        WebView page = web.findViewById(R.id.contact_web_view);
        // The shadow records the last URL passed to loadUrl, so this checks the address the screen
        // asked for, not a page that was actually fetched.
        assertEquals("https://www.app-vendor.example/app/", shadowOf(page).getLastLoadedUrl());

        // A link followed in the page (Robolectric's WebView keeps no history of its own, so the
        // visited pages are recorded); back returns to the first page, then closes the screen.
        shadowOf(page).pushEntryToHistory("https://www.app-vendor.example/app/");
        shadowOf(page).pushEntryToHistory("https://www.app-vendor.example/app/news");
        // The first back should be taken by the page, not the screen: with two entries pushed,
        // going back leaves the first URL current and the same activity in front.
        MeJobsTest.pressBack(app);
        assertEquals(web, app.front());
        assertEquals("https://www.app-vendor.example/app/", page.getOriginalUrl());
        // With no earlier page left, the second back closes the web screen and the same about
        // instance is in front again.
        MeJobsTest.pressBack(app);
        assertEquals(about, app.front());

        app.click(about.findViewById(R.id.ll_setting_contact));
        assertTrue(app.front() instanceof ContactDetailsActivity);
        // left_layout is the screen's own back control; it must return to the exact about
        // instance, not a new one.
        app.click(app.front().findViewById(R.id.left_layout));
        assertEquals(about, app.front());
    }
}

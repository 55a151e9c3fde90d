package com.pelvivio.android.xrater.ui.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.pelvivio.android.xrater.AppDriver;
import com.pelvivio.android.xrater.R;
import com.pelvivio.android.xrater.RatesStandIn;
import com.pelvivio.android.xrater.stub.server.RatesServer;
import com.pelvivio.android.xrater.ui.me.MeJobsTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J25: feedback from the Me tab. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackJobsTest {

    private static RatesServer server;

    @BeforeClass
    public static void startServer() {
        server = RatesStandIn.start();
    }

    @Test
    public void emptyContentAndABadContactAreRefusedAndGoodFeedbackIsSent() {
        AppDriver app = MeJobsTest.openMe();
        app.click(app.front().findViewById(R.id.me_feedback));
        Activity screen = app.front();
        EditText content = screen.findViewById(R.id.feedback_et);
        EditText contact = screen.findViewById(R.id.feedback_et_email);
        int before = server.feedback().size();

        app.click(screen.findViewById(R.id.feedback_commit_btn));
        assertEquals(screen.getString(R.string.feedback_null_content), ShadowToast.getTextOfLatestToast());

        // nanoTime makes the content unique on each run, so the stored entry can be matched to
        // this submission.
        content.setText("Rates load fast " + System.nanoTime());
        contact.setText("not a contact");
        app.click(screen.findViewById(R.id.feedback_commit_btn));
        assertEquals(screen.getString(R.string.feedback_contact), ShadowToast.getTextOfLatestToast());
        // The refused submission must not have reached the server.
        assertEquals(before, server.feedback().size());

        contact.setText("reader@example.com");
        app.click(screen.findViewById(R.id.feedback_commit_btn));
        // The screen finishes only after the send completes; the test waits up to 5 s for that.
        assertTrue(app.runUntil(screen::isFinishing, 5000));
        // The success text is looked up by resource name at run time with getIdentifier.
        assertEquals(screen.getString(screen.getResources().getIdentifier("feedback_success", "string", screen.getPackageName())), ShadowToast.getTextOfLatestToast());
        // The most recent entry is taken as the one just sent.
        RatesServer.Feedback sent = server.feedback().get(server.feedback().size() - 1);
        assertEquals(content.getText().toString(), sent.getContent());
        assertEquals("reader@example.com", sent.getContact());
    }
}

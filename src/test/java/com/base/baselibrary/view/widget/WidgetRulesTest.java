/*
 * Checks two base-library widgets on a real app screen that Robolectric builds. A TitleLayout made
 * in code must pass taps on its left and right parts to the listeners set on it. The screen's
 * startLoading and stopLoading must leave one LoadingDialogFragment after two starts and none
 * after a stop.
 */
package com.base.baselibrary.view.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.base.baselibrary.R;
import com.base.baselibrary.view.widget.loading.LoadingDialogFragment;
import com.pelvivio.android.xrater.ui.feedback.FeedbackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The base library's title bar and loading dialog, on an app screen. */
@RunWith(RobolectricTestRunner.class)
public class WidgetRulesTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own FeedbackActivity;
     * setup() takes it through create, start and resume, so it has a window and a fragment
     * manager.
     */
    private final FeedbackActivity screen = Robolectric.buildActivity(FeedbackActivity.class).setup().get();

    @Test
    public void aTitleBarBuiltInCodeForwardsItsClicks() {
        TitleLayout bar = new TitleLayout(screen);
        // The list keeps the order of the clicks, so the assertion checks both that each side
        // fired and that left came before right.
        List<String> clicked = new ArrayList<>();
        bar.setLeftClickListener(v -> clicked.add("left")).setRightClickListener(v -> clicked.add("right"));
        bar.findViewById(R.id.left_layout).performClick();
        bar.findViewById(R.id.right_layout).performClick();
        assertEquals(List.of("left", "right"), clicked);
    }

    @Test
    public void showingLoadingAgainReplacesTheDialog() {
        screen.startLoading();
        // Fragment transactions are committed later on the main looper, so it is idled before the
        // next step; otherwise the fragment manager would not yet hold the change.
        shadowOf(Looper.getMainLooper()).idle();
        screen.startLoading(); // while the first is shown
        shadowOf(Looper.getMainLooper()).idle();
        // A second start while a dialog is shown must replace it, not stack a second one.
        assertEquals(1, loadingDialogs());
        screen.stopLoading();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, loadingDialogs());
    }

    /**
     * Counts only LoadingDialogFragment instances among the activity's fragments, so other
     * fragments on the screen don't affect the result.
     */
    private long loadingDialogs() {
        return screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof LoadingDialogFragment).count();
    }
}

package com.pelvivio.android.xrater;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvivio.android.xrater.common.PreferenceHelper;
import com.pelvivio.android.xrater.ui.main.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Runs the app as a person would: starts the manifest's launcher activity, then every activity that
 * the one in front starts (pausing the one below, resumed when the front one finishes), letting the
 * main looper and the background work run meanwhile.
 */
public final class AppDriver {

    private final List<Activity> screens = new ArrayList<>();
    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();

    /** The screens of the last launch, closed when the app is launched again. */
    private static final List<ActivityController<? extends Activity>> OPEN = new ArrayList<>();

    /**
     * Starts the launcher activity, as a tap on the app icon does. Screens left open by an earlier
     * launch, in this test or an earlier one, are closed first, as a new process would start.
     */
    public static AppDriver launch() {
        for (ActivityController<? extends Activity> controller : OPEN) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException alreadyClosed) {
                // A screen that had already gone past one of these steps.
            }
        }
        OPEN.clear();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        AppDriver driver = new AppDriver();
        driver.start(intent);
        return driver;
    }

    /**
     * Opens the app as a returning user: the launcher routes to the main screen, whose converter
     * has loaded its rates from the stand-in.
     */
    public static AppDriver openMain() {
        PreferenceHelper.Companion.setFirstOpen(false);
        AppDriver app = launch();
        MainActivity main = app.runUntilInFront(MainActivity.class, 15000);
        RecyclerView rows = main.findViewById(R.id.recyclerView);
        app.runUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0, 10000);
        return app;
    }

    /** Taps the view, then lets the app run a moment. */
    public void click(View view) {
        view.performClick();
        runUntil(() -> false, 300);
    }

    /** Touches the view in its centre as a finger does (down, then up), then lets the app run. */
    public void touch(View view) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        runUntil(() -> false, 500);
    }

    public Activity front() {
        return screens.get(screens.size() - 1);
    }

    public List<Activity> screens() {
        return screens;
    }

    /**
     * Lets the app run until the condition holds or the time is up, following the activities it
     * starts; true when the condition held.
     */
    public boolean runUntil(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent next = shadowOf(front()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                start(next);
            }
            returnFromFinished();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return condition.getAsBoolean();
    }

    /** Lets the app run until an activity of the class is in front. */
    public <T extends Activity> T runUntilInFront(Class<T> cls, long millis) {
        runUntil(() -> cls.isInstance(front()), millis);
        return cls.cast(front());
    }

    /** When the screen in front has finished, closes it and resumes the one below, as going back does. */
    private void returnFromFinished() {
        if (screens.size() < 2 || !front().isFinishing()) {
            return;
        }
        // The one in front is resumed, those below it paused.
        controllers.get(controllers.size() - 1).pause();
        while (screens.size() > 1 && front().isFinishing()) {
            screens.remove(screens.size() - 1);
            OPEN.remove(controllers.remove(controllers.size() - 1).stop().destroy());
        }
        if (!front().isFinishing()) {
            controllers.get(controllers.size() - 1).resume();
        }
    }

    private void start(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            if (!controllers.isEmpty()) {
                controllers.get(controllers.size() - 1).pause();
            }
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            controllers.add(controller);
            OPEN.add(controller);
            screens.add(controller.get());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Draws the view as it is laid out into a new bitmap. */
    public static Bitmap draw(View view) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Draws the activity's window into a PNG file. */
    public static void screenshot(Activity activity, File file) throws IOException {
        Bitmap bitmap = draw(activity.getWindow().getDecorView());
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}

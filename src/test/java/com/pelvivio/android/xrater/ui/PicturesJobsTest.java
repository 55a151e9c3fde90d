/*
 * Checks, with native graphics so real pixels can be read, that pictures served by RatesStandIn
 * reach the intro page and the converter's flag images. The server starts once for the class. The
 * test launches the app through AppDriver and waits for each picture to load. It then samples each
 * picture's middle pixel through centre, which draws the view to a bitmap.
 */
package com.pelvivio.android.xrater.ui;

import static com.pelvivio.android.xrater.ui.CurrencyRows.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvivio.android.xrater.AppDriver;
import com.pelvivio.android.xrater.R;
import com.pelvivio.android.xrater.RatesStandIn;
import com.pelvivio.android.xrater.ui.splash.SplashActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The pictures the app loads, drawn for real (native graphics) so that their colours can be read. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PicturesJobsTest {

    @BeforeClass
    public static void startServer() {
        RatesStandIn.start();
    }

    /** The stand-in's pictures reach the app: an intro page (through the proxy setting) and the rows' flags. */
    @Test
    public void anIntroPageAndTheConverterFlagsShowTheStandInsPictures() {
        AppDriver app = AppDriver.launch();
        SplashActivity splash = app.runUntilInFront(SplashActivity.class, 15000);
        ImageView page = splash.findViewById(R.id.image);
        app.runUntil(() -> page.getDrawable() != null, 5000);
        // The page must differ from the R.color.blue colour and be fully opaque, which shows that
        // a loaded picture was drawn rather than a plain colour.
        assertNotEquals(ContextCompat.getColor(splash, R.color.blue), centre(page));
        assertEquals(0xff, Color.alpha(centre(page)));

        app.click(splash.findViewById(R.id.splash_btn_done));
        RecyclerView rows = app.front().findViewById(R.id.recyclerView);
        // The three rows must exist before the flags are read; row finds a row by the code text
        // shown in it.
        app.runUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 3, 10000);
        ImageView usd = row(rows, R.id.tv_coin_name, "USD").findViewById(R.id.img_logo);
        ImageView eur = row(rows, R.id.tv_coin_name, "EUR").findViewById(R.id.img_logo);
        app.runUntil(() -> centre(usd) != centre(eur), 5000);
        assertNotEquals(centre(usd), centre(eur)); // the placeholder would be the same grey on both
        assertEquals(0xff, Color.alpha(centre(eur)));
    }

    /**
     * Samples the pixel at the view's middle; for a 100 by 60 view this is (50, 30), and integer
     * division rounds odd sizes down.
     */
    private static int centre(View view) {
        return AppDriver.draw(view).getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }
}

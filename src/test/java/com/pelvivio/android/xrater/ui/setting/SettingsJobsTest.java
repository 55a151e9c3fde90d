/*
 * Exercises the settings through the running app. The tests cover the overview's values and the
 * screens its rows open, the up-green switch and the quotes colours, the GPS currency switch, and
 * a language change that restarts the main screen. They also cover the decimal and default amount
 * choices, and the dark theme across a simulated restart. Each test opens the app through
 * AppDriver and moves between tabs and screens with the private helpers at the end. It then checks
 * both PreferenceHelper and the visible views. One rates server started before the class supplies
 * the rates the expected amounts come from. The theme test clears the skin manager's singleton and
 * restores the default skin in a finally block.
 */
package com.pelvivio.android.xrater.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.base.baselibrary.language.LocaleUtils;
import com.base.baselibrary.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.pelvivio.android.xrater.AppDriver;
import com.pelvivio.android.xrater.R;
import com.pelvivio.android.xrater.RatesStandIn;
import com.pelvivio.android.xrater.bean.CurrencyModel;
import com.pelvivio.android.xrater.common.PreferenceHelper;
import com.pelvivio.android.xrater.stub.server.RatesServer;
import com.pelvivio.android.xrater.ui.converter.ConverterFragment;
import com.pelvivio.android.xrater.ui.main.MainActivity;
import com.pelvivio.android.xrater.ui.me.MeFragment;
import com.pelvivio.android.xrater.ui.me.MeJobsTest;
import com.pelvivio.android.xrater.ui.quotes.QuotesFragment;
import com.pelvivio.android.xrater.ui.themeSetting.ThemeSettingActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import skin.support.SkinCompatManager;
import skin.support.content.res.SkinCompatResources;

/** J18 settings overview, J19 up green, J20 GPS currency, J21 language, J22 decimals, J23 amount, J24 theme. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    private static RatesServer server;

    @BeforeClass
    public static void startServer() {
        server = RatesStandIn.start();
    }

    @Test
    public void overviewShowsTheCurrentValuesAndItsRowsOpenTheirScreens() {
        // Preferences are set before the app opens so the overview reads them: amount 1000, and
        // decimal 0, which must show the settings_decimal_none label.
        PreferenceHelper.Companion.setDefaultPrice(1000);
        PreferenceHelper.Companion.setDecimal(0);
        AppDriver app = MeJobsTest.openMe();
        app.click(app.front().findViewById(R.id.me_setting));
        Activity settings = app.front();
        assertEquals("1000", text(settings, R.id.tx_settings_amount));
        assertEquals("简体中文", text(settings, R.id.tx_settings_language));
        assertEquals(string(settings, "settings_decimal_none"), text(settings, R.id.tx_settings_decimal));
        assertEquals(string(settings, "theme_light"), text(settings, R.id.tx_settings_theme));

        // The order of this array matters: each row's index is the type extra
        // CommonSettingActivity must get, so language is 0, decimal 1 and amount 2.
        int[] rows = {R.id.ll_settings_language, R.id.ll_settings_decimal, R.id.ll_settings_amount};
        for (int type = 0; type < rows.length; type++) {
            app.click(settings.findViewById(rows[type]));
            assertTrue(app.front() instanceof CommonSettingActivity);
            assertEquals(type, app.front().getIntent().getIntExtra("type", -1));
            // Finishes the opened screen directly and waits up to 2 s for the settings screen
            // before clicking the next row.
            app.front().finish();
            assertTrue(app.runUntil(() -> app.front() == settings, 2000));
        }
        // The theme row opens a different activity and takes no type extra, so it is checked
        // outside the loop.
        app.click(settings.findViewById(R.id.ll_settings_theme));
        assertTrue(app.front() instanceof ThemeSettingActivity);
        app.front().finish();
        assertTrue(app.runUntil(() -> app.front() == settings, 2000));
    }

    @Test
    public void upGreenIsSavedAtOnceAndTheQuotesColoursFollow() {
        AppDriver app = AppDriver.openMain();
        Activity main = app.front();
        tab(app, 1);
        RecyclerView quotes = main.findViewById(R.id.quotes_recycler);
        assertTrue(app.runUntil(() -> quotes.getChildCount() > 0, 10000));
        // With the setting off, rising rows must be red and falling rows green.
        assertColoursFollow(quotes, false);

        Activity settings = openSettings(app);
        // The switch saves at once: isRedColorUp is already true before the screen is left.
        app.touch(settings.findViewById(R.id.settings_up_green_switch));
        assertTrue(PreferenceHelper.Companion.isRedColorUp());
        leave(app);
        assertSame(main, app.front());
        tab(app, 1);
        // Polls for up to 10 s because the list redraws after the return; it passes once every
        // visible rising row is green and every falling row is red.
        assertTrue(app.runUntil(() -> quotes.getChildCount() > 0 && coloursFollow(quotes, true), 10000));
    }

    @Test
    public void gpsCurrencyStaysOnTopWhileOnAndGoesWhenSwitchedOff() {
        // Stored at the welcome screen from the last fix; the stand-in places Tokyo in JPY.
        PreferenceHelper.Companion.setLatitude("35.68");
        PreferenceHelper.Companion.setLongitude("139.69");
        AppDriver app = AppDriver.openMain();
        Activity main = app.front();
        // With GPS on, the located currency JPY leads the converter list ahead of the rows that
        // remain once it is switched off.
        assertEquals("[JPY, USD, EUR, GBP]", codes(main).toString());
        View top = ((RecyclerView) main.findViewById(R.id.recyclerView)).getChildAt(0);
        // The top row shows img_address and hides img_detela.
        assertTrue(top.findViewById(R.id.img_address).isShown());
        assertFalse(top.findViewById(R.id.img_detela).isShown());
        tab(app, 1);
        // The quotes tab's selected currency follows the GPS currency too.
        assertEquals("JPY", text(main, R.id.quotes_select_button_field));

        Activity settings = openSettings(app);
        app.touch(settings.findViewById(R.id.settings_gps_switch));
        assertFalse(PreferenceHelper.Companion.getCheckBoxGps());
        leave(app);
        // After GPS is switched off, the list is polled until JPY is gone and the other three rows
        // keep their order.
        assertTrue(app.runUntil(() -> codes(main).toString().equals("[USD, EUR, GBP]"), 10000));
    }

    @Test
    public void aChangedLanguageIsSavedAndRestartsTheMainScreenInIt() {
        AppDriver app = AppDriver.openMain();
        Activity main = app.front();
        Activity settings = openSettings(app);

        // Picking the language already in use changes nothing.
        app.click(settings.findViewById(R.id.ll_settings_language));
        pick(app, 0);
        leave(app);
        // Settings is still the same instance in front, so no restart happened.
        assertSame(settings, app.front());

        app.click(settings.findViewById(R.id.ll_settings_language));
        pick(app, 1);
        // Right after the pick, the saved language still reads zh-Hans; it reads en only once the
        // list screen has been left.
        assertEquals("zh-Hans", LocaleUtils.getSaveLanguage());
        leave(app);
        assertEquals("en", LocaleUtils.getSaveLanguage());
        Activity restarted = app.front();
        assertTrue(restarted instanceof MainActivity);
        // A different MainActivity instance is in front, which shows the main screen was restarted
        // and not just resumed.
        assertNotSame(main, restarted);
        TabLayout tabs = restarted.findViewById(R.id.tabLayout);
        assertEquals("Me", text(tabs.getTabAt(2).getCustomView(), R.id.tv_title));
        // The converter reloads its list with the new language in the request head.
        assertTrue(app.runUntil(() -> names(restarted).contains("US Dollar"), 10000));
    }

    @Test
    public void decimalsAndDefaultAmountAreSavedAtOnceAndUsedOnReturn() {
        AppDriver app = AppDriver.openMain();
        Activity main = app.front();
        tab(app, 1);
        RecyclerView quotes = main.findViewById(R.id.quotes_recycler);
        assertTrue(app.runUntil(() -> quotes.getChildCount() > 0, 10000));
        Activity settings = openSettings(app);

        app.click(settings.findViewById(R.id.ll_settings_decimal));
        // In both lists position 1 is tapped: for decimals it stores 2, for the amount it stores
        // 10.
        pick(app, 1);
        assertEquals(2, PreferenceHelper.Companion.getDecimal());
        leave(app);
        app.click(settings.findViewById(R.id.ll_settings_amount));
        pick(app, 1);
        assertEquals(10, PreferenceHelper.Companion.getDefaultPrice());
        leave(app);
        // The settings screen shows the new values without being reopened.
        assertEquals("2", text(settings, R.id.tx_settings_decimal));
        assertEquals("10", text(settings, R.id.tx_settings_amount));
        leave(app);

        tab(app, 0);
        RecyclerView rows = main.findViewById(R.id.recyclerView);
        // The expected EUR amount is 10 times the server's USD rate for EUR, formatted to 2
        // decimals; a rate of 0.92, for example, gives 9.2 before formatting.
        String eur = StringUtils.formatPrice(10 * server.usdRate("EUR"), 2, true);
        // Polls until the converter shows three rows, the first at the new default 10 and the
        // second at the EUR amount.
        assertTrue(app.runUntil(() -> rows.getChildCount() == 3
                && text(rows.getChildAt(0), R.id.money).equals("10")
                && text(rows.getChildAt(1), R.id.money).equals(eur), 10000));
        tab(app, 1);
        // A quote price may have at most two decimals: 1,234.5 or 7 pass, 1.234 fails.
        assertTrue(app.runUntil(() -> quotes.getChildCount() > 0
                && text(quotes.getChildAt(0), R.id.quotes_price).matches("[0-9,]+(\\.[0-9]{1,2})?"), 10000));
    }

    @Test
    public void darkThemeReskinsTheMainScreenAndHoldsAfterARestart() throws Exception {
        // Starts from a fresh skin manager so the saved skin is read as it would be on a cold
        // start.
        newProcess();
        try {
            AppDriver app = AppDriver.openMain();
            MainActivity main = (MainActivity) app.front();
            // Under the light theme the tab bar is white.
            assertEquals(0xFFFFFFFF, tabColour(app.front()));
            Activity settings = openSettings(app);
            app.click(settings.findViewById(R.id.ll_settings_theme));
            app.click(app.front().findViewById(R.id.theme_setting_dark_ll));
            leave(app);
            // The main screen below rebuilt its tabs: of its tab fragments only the new converter stays.
            assertEquals(1, main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ConverterFragment
                    || f instanceof QuotesFragment || f instanceof MeFragment).count());
            assertTrue(PreferenceHelper.Companion.isDarkTheme());
            assertTrue(app.front() instanceof MainActivity);
            // The screen in front is a MainActivity again, with the bar colour the dark skin must
            // give.
            assertEquals(0xFF1A1A1A, tabColour(app.front()));
            // The label of a tab not chosen since starts in the unchosen colour, which reads on the dark bar.
            TabLayout tabs = app.front().findViewById(R.id.tabLayout);
            TextView quotesLabel = tabs.getTabAt(1).getCustomView().findViewById(R.id.tv_title);
            assertEquals(SkinCompatResources.getColor(app.front(), R.color.mian_tab_uncheck), quotesLabel.getCurrentTextColor());

            newProcess();
            // A second reset and a full launch stand for a process restart; the dark bar must
            // persist, and MainActivity is awaited for up to 15 s.
            AppDriver again = AppDriver.launch();
            assertEquals(0xFF1A1A1A, tabColour(again.runUntilInFront(MainActivity.class, 15000)));

            // Back to light removes the night skin.
            settings = openSettings(again);
            again.click(settings.findViewById(R.id.ll_settings_theme));
            again.click(again.front().findViewById(R.id.theme_setting_light_ll));
            leave(again);
            assertFalse(PreferenceHelper.Companion.isDarkTheme());
            assertEquals(0xFFFFFFFF, tabColour(again.front()));
        } finally {
            // Restores the default skin even when an assertion fails, so later tests in the same
            // run do not start dark.
            SkinCompatManager.getInstance().restoreDefaultTheme();
        }
    }

    /** Drops the skin manager as the end of the app's process would; the next use reads the saved skin. */
    private static void newProcess() throws Exception {
        // Clears the private static field by reflection; if the skin library renames it,
        // getDeclaredField throws NoSuchFieldException.
        Field instance = SkinCompatManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /**
     * Goes through the Me tab (index 2) and its settings entry, and returns whatever is in front
     * after the click.
     */
    private static Activity openSettings(AppDriver app) {
        tab(app, 2);
        app.click(app.front().findViewById(R.id.me_setting));
        return app.front();
    }

    private static void tab(AppDriver app, int index) {
        TabLayout tabs = app.front().findViewById(R.id.tabLayout);
        // Taps the parent of the tab's custom view, as the tab view around it is what takes the
        // click.
        app.click((View) tabs.getTabAt(index).getCustomView().getParent());
    }


    /** Leaves the screen in front by its title's back arrow. */
    private static void leave(AppDriver app) {
        Activity screen = app.front();
        app.click(screen.findViewById(R.id.left_layout));
        // The wait's result is ignored, so callers check for themselves which screen is in front.
        app.runUntil(() -> app.front() != screen, 2000);
    }

    private static void pick(AppDriver app, int position) {
        RecyclerView list = app.front().findViewById(R.id.common_setting_recycler);
        // Uses a child index, which equals the adapter position only while the list is scrolled to
        // its top.
        app.click(list.getChildAt(position).findViewById(R.id.string_item_layout));
    }

    /**
     * Returns false at the first wrong row and true for an empty list. A row counts as up when its
     * text starts with +, so with redColorUp true a +1.2% row must be green and a -0.5% row red.
     */
    private static boolean coloursFollow(RecyclerView quotes, boolean redColorUp) {
        for (int i = 0; i < quotes.getChildCount(); i++) {
            TextView change = quotes.getChildAt(i).findViewById(R.id.quotes_change);
            boolean up = change.getText().toString().startsWith("+");
            int green = 0xFF00BD9A, red = 0xFFD0021B;
            if (change.getCurrentTextColor() != (up == redColorUp ? green : red)) {
                return false;
            }
        }
        return true;
    }

    private static void assertColoursFollow(RecyclerView quotes, boolean redColorUp) {
        assertTrue(coloursFollow(quotes, redColorUp));
    }

    @SuppressWarnings("unchecked")
    private static List<CurrencyModel> data(Activity main) {
        RecyclerView rows = main.findViewById(R.id.recyclerView);
        // Reads the adapter's data, not its views, so rows scrolled off screen count too.
        return ((BaseQuickAdapter<CurrencyModel, ?>) rows.getAdapter()).getData();
    }

    private static List<String> codes(Activity main) {
        List<String> codes = new ArrayList<>();
        for (CurrencyModel model : data(main)) {
            codes.add(model.getCode());
        }
        return codes;
    }

    private static List<String> names(Activity main) {
        List<String> names = new ArrayList<>();
        for (CurrencyModel model : data(main)) {
            names.add(model.getName());
        }
        return names;
    }

    private static int tabColour(Activity main) {
        // Casts the background to ColorDrawable; any other drawable type throws
        // ClassCastException.
        return ((ColorDrawable) main.findViewById(R.id.tabLayout).getBackground()).getColor();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String string(Activity screen, String name) {
        // Looks the string up by resource name at run time, in the activity's current locale.
        return screen.getString(screen.getResources().getIdentifier(name, "string", screen.getPackageName()));
    }
}

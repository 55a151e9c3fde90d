package com.pelvivio.android.xrater.ui.main;

import static com.pelvivio.android.xrater.ui.CurrencyRows.amount;
import static com.pelvivio.android.xrater.ui.CurrencyRows.assertNear;
import static com.pelvivio.android.xrater.ui.CurrencyRows.row;
import static com.pelvivio.android.xrater.ui.CurrencyRows.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.pelvivio.android.xrater.AppDriver;
import com.pelvivio.android.xrater.R;
import com.pelvivio.android.xrater.RatesStandIn;
import com.pelvivio.android.xrater.stub.server.RatesServer;
import com.pelvivio.android.xrater.ui.calculator.CalculatorActivity;
import com.pelvivio.android.xrater.ui.converter.ConverterFragment;
import com.pelvivio.android.xrater.ui.me.MeFragment;
import com.pelvivio.android.xrater.ui.quotes.QuotesFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The main screen's tabs and back-to-exit, its amount keypad, and the calculator it opens. */
@RunWith(RobolectricTestRunner.class)
public class MainJobsTest {

    private static RatesServer server;

    @BeforeClass
    public static void startServer() {
        server = RatesStandIn.start();
    }

    @Test
    public void tabsSwitchTheirFragmentsAndBackTwiceWithinTwoSecondsExits() {
        AppDriver app = AppDriver.openMain();
        MainActivity main = (MainActivity) app.front();
        // The first home load opens the keypad over the tab bar; hiding it brings the tabs back.
        View tabBar = main.findViewById(R.id.tabLayout_ll);
        // On the first load the keypad covers the tab bar, so the bar starts GONE; ll_down hides
        // the keypad and shows the bar again.
        assertEquals(View.GONE, tabBar.getVisibility());
        app.click(main.findViewById(R.id.ll_down));
        assertEquals(View.VISIBLE, tabBar.getVisibility());

        TabLayout tabs = main.findViewById(R.id.tabLayout);
        // Tabs are clicked through the parent of their custom view, the same path tab() uses.
        app.click(tab(tabs, 1));
        assertShown(main, QuotesFragment.class);
        app.click(tab(tabs, 1)); // the tab already shown: nothing changes
        assertShown(main, QuotesFragment.class);
        app.click(tab(tabs, 2));
        assertShown(main, MeFragment.class);
        app.click(tab(tabs, 0));
        assertShown(main, ConverterFragment.class);

        // The first back press shows the exit toast but leaves the activity open; a second press
        // straight after finishes it.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("\u518d\u6309\u4e00\u6b21\u9000\u51fa\u7a0b\u5e8f", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void keypadTypesTheTappedCurrencysAmountAndEveryRowFollows() {
        AppDriver app = AppDriver.openMain();
        MainActivity main = (MainActivity) app.front();
        RecyclerView rows = main.findViewById(R.id.recyclerView);
        // Tapping a row opens the keypad, bound to that row's amount.
        app.click(row(rows, R.id.tv_coin_name, "EUR"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_calculation).getVisibility());

        keys(app, main, R.id.btn_1, R.id.btn_2, R.id.btn_dot, R.id.btn_5);
        assertAmount(app, rows, "EUR", "12.5");
        // Worked example: 12.5 EUR gives 12.5 / EUR-per-USD in USD, and that result × GBP-per-USD
        // in GBP.
        assertNear(12.5 / server.usdRate("EUR"), amount(rows, "USD"));
        assertNear(12.5 / server.usdRate("EUR") * server.usdRate("GBP"), amount(rows, "GBP"));

        keys(app, main, R.id.ll_clear); // backspace keeps the point being typed
        assertAmount(app, rows, "EUR", "12.");
        keys(app, main, R.id.ll_ac, R.id.btn_0, R.id.btn_0, R.id.btn_dot, R.id.btn_5); // a second leading 0 is dropped
        assertAmount(app, rows, "EUR", "0.5");
        keys(app, main, R.id.ll_ac, R.id.btn_1, R.id.btn_dot, R.id.btn_5, R.id.btn_dot, R.id.btn_7); // a second point is refused
        assertAmount(app, rows, "EUR", "1.57");
        keys(app, main, R.id.ll_ac, R.id.btn_3, R.id.btn_dot, R.id.btn_1, R.id.btn_0, R.id.btn_5); // a zero inside the decimals stays
        assertAmount(app, rows, "EUR", "3.105");
        assertNear(3.105 / server.usdRate("EUR"), amount(rows, "USD"));
        keys(app, main, R.id.ll_ac);
        // Twelve presses are made, but only eleven digits are kept.
        for (int i = 0; i < 12; i++) {
            keys(app, main, R.id.btn_7); // the 12th digit is refused
        }
        // The eleven sevens are shown grouped in threes from the right with commas.
        assertAmount(app, rows, "EUR", "77,777,777,777");

        // Hiding the keypad also brings the tab bar back.
        keys(app, main, R.id.ll_down);
        assertEquals(View.GONE, main.findViewById(R.id.main_calculation).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.tabLayout_ll).getVisibility());
    }

    @Test
    public void moreOpensTheCalculatorWhoseResultTheConverterTakes() {
        AppDriver app = AppDriver.openMain();
        MainActivity main = (MainActivity) app.front();
        RecyclerView rows = main.findViewById(R.id.recyclerView);
        // GBP is focused first, so the calculator's result is written into the GBP row.
        app.click(row(rows, R.id.tv_coin_name, "GBP"));
        app.click(main.findViewById(R.id.ll_more));
        CalculatorActivity calculator = app.runUntilInFront(CalculatorActivity.class, 3000);
        View screen = calculator.getWindow().getDecorView();

        // 12 + 3 × 2 gives 18, so × is applied before +.
        keys(app, calculator, R.id.btn1, R.id.btn2, R.id.tx_add, R.id.btn3, R.id.tx_multiply, R.id.tx_multiply,
                R.id.btn2, R.id.tx_equle); // a second × in a row is refused
        assertEquals("18", text(screen, R.id.tvNow));
        // After a result, typing 50 and then the remainder key gives 50 / 100 = 0.5, as the
        // history line below records.
        keys(app, calculator, R.id.btn5, R.id.btn0, R.id.ll_remainder);
        assertEquals("0.5", text(screen, R.id.tvNow));
        // After three deletes only a minus is left to evaluate; it gives Math Error and is
        // recorded with an empty expression.
        keys(app, calculator, R.id.ll_del, R.id.ll_del, R.id.ll_del, R.id.tx_subtraction, R.id.tx_equle); // a lone operator
        assertEquals("Math Error", text(screen, R.id.tvNow));
        // Each history entry starts with a newline and reads expression=result, in the order
        // evaluated.
        assertEquals("\n12+3\u00d72=18\n50/100=0.5\n=Math Error", text(screen, R.id.tx_result));

        // 8 ÷ 2 followed by the confirm key closes the calculator and passes 4 to the focused GBP
        // row.
        keys(app, calculator, R.id.btn8, R.id.tx_divide, R.id.btn2, R.id.tx_sure);
        assertTrue(calculator.isFinishing());
        assertAmount(app, rows, "GBP", "4");
        assertNear(4 / server.usdRate("GBP"), amount(rows, "USD"));
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void calculatorTakesZerosAfterThePointKeepsItsTextSizeAndAnErrorChangesNoAmount() {
        AppDriver app = AppDriver.openMain();
        MainActivity main = (MainActivity) app.front();
        RecyclerView rows = main.findViewById(R.id.recyclerView);
        app.click(row(rows, R.id.tv_coin_name, "GBP"));
        String amount = text(row(rows, R.id.tv_coin_name, "GBP"), R.id.money);
        app.click(main.findViewById(R.id.ll_more));
        CalculatorActivity calculator = app.runUntilInFront(CalculatorActivity.class, 3000);
        TextView now = calculator.findViewById(R.id.tvNow);
        // Laid out, the empty display keeps its 36sp: scaling to fit keeps pixels in pixels at density 2.
        assertEquals(36 * calculator.getResources().getDisplayMetrics().scaledDensity, now.getTextSize(), 0.5f);

        // Zeros after the point are kept while typing, so 1, point, 0, 0, 5 shows 1.005.
        keys(app, calculator, R.id.btn1, R.id.tx_num_point, R.id.btn0, R.id.btn0, R.id.btn5);
        assertEquals("1.005", now.getText().toString());

        // Five deletes remove all five characters typed above.
        keys(app, calculator, R.id.ll_del, R.id.ll_del, R.id.ll_del, R.id.ll_del, R.id.ll_del);
        // The toast count is recorded to show that confirming an error adds no toast.
        int toasts = ShadowToast.shownToastCount();
        keys(app, calculator, R.id.tx_sure); // nothing to evaluate: "Math Error" is no amount
        assertTrue(calculator.isFinishing());
        // Runs the app for 500 ms without an exit condition, so any late toast or update would
        // have time to appear.
        app.runUntil(() -> false, 500);
        assertEquals(toasts, ShadowToast.shownToastCount());
        // The GBP amount is unchanged, so the error was not passed back.
        assertEquals(amount, text(row(rows, R.id.tv_coin_name, "GBP"), R.id.money));
    }

    /**
     * The tab's clickable view is the parent of its custom view.
     */
    private static View tab(TabLayout tabs, int index) {
        return (View) tabs.getTabAt(index).getCustomView().getParent();
    }

    /**
     * Only the three tab fragments are checked. Each must be visible exactly when it is the
     * expected class, and each must be hosted in realtabcontent.
     */
    private static void assertShown(MainActivity main, Class<? extends Fragment> shown) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ConverterFragment || fragment instanceof QuotesFragment || fragment instanceof MeFragment) {
                assertEquals(fragment.getClass().getSimpleName(), shown.isInstance(fragment), fragment.isVisible());
                assertEquals(R.id.realtabcontent, ((View) fragment.getView().getParent()).getId());
            }
        }
    }

    /**
     * Clicks the views in the order given, each through the driver.
     */
    private static void keys(AppDriver app, Activity screen, int... ids) {
        for (int id : ids) {
            app.click(screen.findViewById(id));
        }
    }

    /**
     * Waits up to 3 s for the text, then asserts anyway, so a timeout fails with the actual text
     * in the message.
     */
    private static void assertAmount(AppDriver app, RecyclerView rows, String code, String shown) {
        app.runUntil(() -> shown.equals(text(row(rows, R.id.tv_coin_name, code), R.id.money)), 3000);
        assertEquals(shown, text(row(rows, R.id.tv_coin_name, code), R.id.money));
    }
}

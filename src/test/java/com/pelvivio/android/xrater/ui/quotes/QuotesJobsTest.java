package com.pelvivio.android.xrater.ui.quotes;

import static com.pelvivio.android.xrater.ui.quotes.QuotesSteps.back;
import static com.pelvivio.android.xrater.ui.quotes.QuotesSteps.openInBeijing;
import static com.pelvivio.android.xrater.ui.quotes.QuotesSteps.openQuotes;
import static com.pelvivio.android.xrater.ui.quotes.QuotesSteps.pick;
import static com.pelvivio.android.xrater.ui.quotes.QuotesSteps.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.pelvivio.android.xrater.AppDriver;
import com.pelvivio.android.xrater.R;
import com.pelvivio.android.xrater.RatesStandIn;
import com.pelvivio.android.xrater.app.MyApplication;
import com.pelvivio.android.xrater.bean.CurrencyModel;
import com.pelvivio.android.xrater.common.PreferenceHelper;
import com.pelvivio.android.xrater.db.gen.CurrencyModelDao;
import com.pelvivio.android.xrater.stub.server.RatesServer;
import com.pelvivio.android.xrater.ui.collection.QuotesFavoritesActivity;
import com.pelvivio.android.xrater.ui.selectMoney.SelectMoneyActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QuotesJobsTest {

    private static RatesServer server;

    @BeforeClass
    public static void startServer() {
        // Kept for recomputing expected prices from the same rates and closes the app received.
        server = RatesStandIn.start();
    }

    static void assertPrice(double expected, CharSequence shown, int decimals) {
        // Grouping commas are stripped before parsing. The tolerance is one unit in the last shown
        // decimal plus 1e-5 of the value; for example, 6 decimals at 7.1 allows 1e-6 + 7.1e-5.
        assertEquals(expected, Double.parseDouble(shown.toString().replace(",", "")), Math.pow(10, -decimals) + expected * 1e-5);
    }

    private static CurrencyModel row(RecyclerView rows, int position) {
        // Reads the model from the adapter's data, not from a view, so rows off screen can be
        // checked as well.
        return (CurrencyModel) ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().get(position);
    }

    /** Pulls the list down far enough, as a finger does, and lets go. */
    private static void pull(View layout) {
        // The swipe layout is taken to be the first child of the refresh container passed in.
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) ((ViewGroup) layout).getChildAt(0);
        long t = SystemClock.uptimeMillis();
        // The finger goes down at y 10, moves in 20 px steps to 410 and lifts there 500 ms later,
        // a 400 px pull.
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 30; y <= 410; y += 20) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 100, 410, 0));
        // A refresh that did not start fails here, before the spinner is told its animation ended.
        assertTrue(swipe.isRefreshing());
        // The refresh is announced when the spinner's animation ends; Robolectric runs the animation
        // but never tells the spinner view it ended, so the test does.
        ReflectionHelpers.callInstanceMethod(ReflectionHelpers.getField(swipe, "mCircleView"), "onAnimationEnd");
    }

    @Test
    public void quotesListShowsEveryCurrencyAgainstTheGpsBaseAndLeadsOn() throws Exception {
        // A user in Beijing who has "up green" on and four favourite pairs.
        PreferenceHelper.Companion.setRedColorUp(true);
        AppDriver app = openInBeijing();
        // The base CNY is followed by four targets; the header shows them last added first, so JPY
        // leads and GBP is at index 1.
        QuotesSteps.favourites("CNY", "USD", "EUR", "GBP", "JPY");
        View quotes = openQuotes(app).getView();
        RecyclerView rows = quotes.findViewById(R.id.quotes_recycler);
        // The list shows every currency except the base.
        int others = server.currencyCodes().size() - 1;
        assertTrue(app.runUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == others, 10000));
        assertEquals("CNY", ((TextView) quotes.findViewById(R.id.quotes_select_button_field)).getText().toString());

        // Pull to refresh reloads the list: every currency priced against the base, but for one the
        // ranking names and the app no longer holds.
        RecyclerView.Adapter<?> first = rows.getAdapter();
        // AED is deleted from the database without detaching the entity, so the ranking still
        // names it while the app no longer holds it; after the refresh the list is one row
        // shorter.
        MyApplication.daoSession.getCurrencyModelDao().queryBuilder().where(CurrencyModelDao.Properties.Code.eq("AED"))
                .buildDelete().executeDeleteWithoutDetachingEntities();
        pull(quotes.findViewById(R.id.common_refresh_layout));
        // The refresh installs a new adapter, so the change is detected by comparing identity with
        // the old one.
        assertTrue(app.runUntil(() -> rows.getAdapter() != first, 10000));
        assertEquals(others - 1, rows.getAdapter().getItemCount());
        List<?> models = ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData();
        for (Object o : models) {
            CurrencyModel m = (CurrencyModel) o;
            assertEquals("CNY", m.getBaseCurrencyCode());
            // Each price is the target per USD divided by the base per USD, checked to six places.
            assertPrice(server.usdRate(m.getCode()) / server.usdRate("CNY"), m.getRealTimePrice(), 6);
        }
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        CurrencyModel firstModel = (CurrencyModel) models.get(0);
        assertEquals("1CNY/" + firstModel.getCode(), ((TextView) row.findViewById(R.id.sub_title)).getText().toString());
        assertPrice(Double.parseDouble(firstModel.getRealTimePrice()), ((TextView) row.findViewById(R.id.quotes_price)).getText(), 4);
        TextView change = row.findViewById(R.id.quotes_change);
        assertEquals(firstModel.getDirection() + firstModel.getUpDown(), change.getText().toString());
        // The change text's colour depends only on its direction, with the up-colour setting from
        // the first step on.
        assertEquals("+".equals(firstModel.getDirection()) ? 0xFF00BD9A : 0xFFD0021B, change.getCurrentTextColor());

        // The favourites header: the last added first, three to a page, one dot per page.
        RecyclerView head = quotes.findViewById(R.id.quotes_head_recycler);
        assertTrue(app.runUntil(() -> head.getAdapter() != null && head.getAdapter().getItemCount() == 4, 10000));
        assertEquals(View.VISIBLE, quotes.findViewById(R.id.quotes_head_recycler_rl).getVisibility());
        // Four favourites at three to a page make two pages, so there are two indicator dots.
        assertEquals(2, ((ViewGroup) quotes.findViewById(R.id.quotes_head_indicator)).getChildCount());
        assertEquals(3, head.getChildCount());
        assertEquals("CNY/JPY", ((TextView) head.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        // Scrolling one page width brings up the second page, which holds only the earliest added
        // pair.
        head.scrollBy(head.getWidth(), 0);
        assertEquals(1, head.getChildCount());
        assertEquals("CNY/USD", ((TextView) head.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        // Scrolling back is needed so the header item tapped at index 1 is on screen.
        head.scrollBy(-head.getWidth(), 0);

        // A header item and a row open the detail of their pair.
        tapRow(app, head, 1, R.id.item_quotes_collection_content);
        QuotesDetailActivity detail = app.runUntilInFront(QuotesDetailActivity.class, 3000);
        assertEquals("GBP", ((TextView) detail.findViewById(R.id.quotes_detail_right_tv)).getText().toString());
        app.click(detail.findViewById(R.id.left_layout));
        back(app);
        tapRow(app, rows, 0, R.id.ll_main);
        detail = app.runUntilInFront(QuotesDetailActivity.class, 3000);
        assertEquals(firstModel.getCode(), ((TextView) detail.findViewById(R.id.quotes_detail_right_tv)).getText().toString());
        app.click(detail.findViewById(R.id.left_layout));
        back(app);

        // "Select currency" opens the picker; the list follows the pick.
        app.click(quotes.findViewById(R.id.quotes_select_currency_ll));
        // The picker receives the current base in its key_code extra.
        assertEquals("CNY", app.runUntilInFront(SelectMoneyActivity.class, 3000).getIntent().getStringExtra("key_code"));
        pick(app, "EUR");
        // The list reloads asynchronously, so the test waits for the first row's base to change.
        assertTrue(app.runUntil(() -> "EUR".equals(row(rows, 0).getBaseCurrencyCode()), 10000));
        assertPrice(server.usdRate(row(rows, 0).getCode()) / server.usdRate("EUR"), row(rows, 0).getRealTimePrice(), 6);
        assertEquals("EUR", ((TextView) quotes.findViewById(R.id.quotes_select_button_field)).getText().toString());
        assertEquals(others - 1, rows.getAdapter().getItemCount());

        // "Favourites" opens the favourites list.
        app.click(quotes.findViewById(R.id.quotes_favorites_ll));
        assertTrue(app.runUntil(() -> app.front() instanceof QuotesFavoritesActivity, 3000));
    }

    /** The stand-in's close of the pair on the day, as it sends it. */
    private static BigDecimal close(String base, String code, LocalDate day) {
        // The pair close is the ratio of the two per-USD closes. It is rounded HALF_UP to max(4, 5
        // − floor(log10 v)) places. Worked example: 0.14 gives 6 places, 7.1 gives 5, and 160
        // gives 3, raised to 4.
        double v = server.usdClose(code, day.toString()) / server.usdClose(base, day.toString());
        return new BigDecimal(v).setScale(Math.max(4, 5 - (int) Math.floor(Math.log10(v))), RoundingMode.HALF_UP);
    }

    private static String text(Activity screen, int id) {
        return QuotesSteps.text(screen.findViewById(id));
    }

    @Test
    public void quoteDetailShowsThePairItsChartAndBankPrices() throws Exception {
        // Six decimals, so shown prices and chart values can be compared with assertPrice at 6.
        PreferenceHelper.Companion.setDecimal(6);
        AppDriver app = openInBeijing();
        RecyclerView rows = openQuotes(app).getView().findViewById(R.id.quotes_recycler);
        assertTrue(app.runUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0, 10000));
        // Walks the adapter data to USD's position; the test relies on USD being in the list.
        int usd = 0;
        while (!"USD".equals(row(rows, usd).getCode())) {
            usd++;
        }
        CurrencyModel pair = row(rows, usd);
        tapRow(app, rows, usd, R.id.ll_main);
        QuotesDetailActivity detail = app.runUntilInFront(QuotesDetailActivity.class, 3000);
        LineChart chart = detail.findViewById(R.id.quotes_detail_chart);
        assertTrue(app.runUntil(() -> chart.getData() != null, 10000));
        assertEquals("CNY", text(detail, R.id.quotes_detail_left_tv));
        assertEquals("USD", text(detail, R.id.quotes_detail_right_tv));
        // The shown price is USD per USD divided by CNY per USD.
        assertPrice(server.usdRate("USD") / server.usdRate("CNY"), text(detail, R.id.quotes_detail_price), 6);
        assertEquals(pair.getDirection() + pair.getUpDown(), text(detail, R.id.quotes_detail_quotes_change));

        // Each range redraws the chart from its days of history, with their highest, lowest and
        // average close.
        LocalDate today = LocalDate.now();
        // The five range starts are paired by index with the five tabs below.
        LocalDate[] starts = {today.minusDays(7), today.minusMonths(1), today.minusMonths(3), today.minusMonths(6), today.minusDays(365)};
        int[] tabs = {R.id.quotes_detail_chart_7d_rl, R.id.quotes_detail_chart_1m_rl, R.id.quotes_detail_chart_3m_rl,
                R.id.quotes_detail_chart_6m_rl, R.id.quotes_detail_chart_1y_rl};
        // Ranges are clicked from one year down to seven days, so the chart ends on seven days for
        // the marker check, which is bounded by starts[0].
        for (int i = tabs.length - 1; i >= 0; i--) {
            app.click(detail.findViewById(tabs[i]));
            BigDecimal highest = BigDecimal.ZERO, lowest = null, sum = BigDecimal.ZERO;
            int days = 0;
            // Both ends are included: seven days back to today is 8 closes, and days counts them.
            for (LocalDate d = starts[i]; !d.isAfter(today); d = d.plusDays(1), days++) {
                BigDecimal c = close("CNY", "USD", d);
                // highest can start at zero because closes are positive; lowest starts null and
                // takes the first close.
                highest = highest.max(c);
                lowest = lowest == null ? c : lowest.min(c);
                sum = sum.add(c);
            }
            List<Entry> entries = chart.getData().getDataSets().get(0).getEntries();
            assertEquals(days, entries.size());
            // The axis formatter is read by reflection, to turn the first entry's x back into a
            // date string.
            IAxisValueFormatter dates = ReflectionHelpers.getField(chart.getXAxis(), "mValueFormatter");
            assertEquals(starts[i].toString(), dates.getFormattedValue(entries.get(0).getX(), chart.getXAxis()));
            assertPrice(highest.doubleValue(), text(detail, R.id.quotes_detail_chart_highest_value), 6);
            assertPrice(lowest.doubleValue(), text(detail, R.id.quotes_detail_chart_lowest_value), 6);
            // The average is the exact sum of the rounded closes divided by the day count.
            assertPrice(sum.doubleValue() / days, text(detail, R.id.quotes_detail_chart_avg_value), 6);
        }

        // Tapping the chart marks a day with its date and close.
        app.runUntil(() -> false, 1000);
        app.touch(chart);
        // The marker view is read by reflection; it holds the touched day's date and close.
        View marker = ReflectionHelpers.getField(chart, "mMarker");
        LocalDate day = LocalDate.parse(((TextView) marker.findViewById(R.id.text_date)).getText());
        assertTrue(!day.isBefore(starts[0]) && !day.isAfter(today));
        assertPrice(close("CNY", "USD", day).doubleValue(), ((TextView) marker.findViewById(R.id.text_last_rate)).getText(), 6);

        // With a CNY base the bank prices show under five tabs: middle, cash buy/sell, spot buy/sell.
        RecyclerView banks = detail.findViewById(R.id.quotes_detail_recycler);
        assertEquals(View.VISIBLE, banks.getVisibility());
        assertTrue(banks.getAdapter().getItemCount() > 0);
        int[] bankTabs = {R.id.quotes_detail_cbr_rl, R.id.quotes_detail_csr_rl, R.id.quotes_detail_br_rl, R.id.quotes_detail_sr_rl};
        // The middle price is the CNY for 100 USD: 100 × CNY-per-USD ÷ USD-per-USD, within 0.006.
        double middle = 100 * server.usdRate("CNY") / server.usdRate("USD");
        assertEquals(middle, bankPrice(app, banks), 0.006);
        for (int i = 0; i < bankTabs.length; i++) {
            app.click(detail.findViewById(bankTabs[i]));
            // The tabs alternate buy and sell: even indices (cash buy, spot buy) must be below
            // middle, odd ones (the sells) above.
            assertTrue(i % 2 == 0 ? bankPrice(app, banks) < middle : bankPrice(app, banks) > middle);
        }

        // Another target keeps the lit tab (spot sell) for the new pair's rows.
        app.click(detail.findViewById(R.id.quotes_detail_converter_right));
        pick(app, "EUR");
        double euroMiddle = 100 * server.usdRate("CNY") / server.usdRate("EUR");
        // The new pair's rows must come within 1% of the EUR middle, yet sit at least 0.5 above
        // it, so spot sell is still the lit tab.
        assertTrue(app.runUntil(() -> Math.abs(bankPrice(app, banks) / euroMiddle - 1) < 0.01, 5000));
        assertTrue(bankPrice(app, banks) > euroMiddle + 0.5);
        app.click(detail.findViewById(R.id.quotes_detail_converter_right));
        pick(app, "USD");
        // Switching back to USD must bring the rows back to within 1% of the USD middle.
        assertTrue(app.runUntil(() -> Math.abs(bankPrice(app, banks) / middle - 1) < 0.01, 5000));

        // Swap exchanges the sides; without a CNY base the bank prices are hidden.
        app.click(detail.findViewById(R.id.quotes_detail_converter_iv));
        assertTrue(app.runUntil(() -> "USD".equals(text(detail, R.id.quotes_detail_left_tv)), 5000));
        assertEquals("CNY", text(detail, R.id.quotes_detail_right_tv));
        // With USD as the base, the bank list is hidden.
        assertTrue(app.runUntil(() -> banks.getVisibility() == View.GONE, 5000));
        assertPrice(server.usdRate("CNY") / server.usdRate("USD"), text(detail, R.id.quotes_detail_price), 6);

        // Either side opens the picker and the pick replaces that side.
        app.click(detail.findViewById(R.id.quotes_detail_converter_left));
        pick(app, "EUR");
        assertTrue(app.runUntil(() -> "EUR".equals(text(detail, R.id.quotes_detail_left_tv)), 5000));
        app.click(detail.findViewById(R.id.quotes_detail_converter_right));
        pick(app, "JPY");
        assertTrue(app.runUntil(() -> "JPY".equals(text(detail, R.id.quotes_detail_right_tv)), 5000));
        assertEquals("EUR", text(detail, R.id.quotes_detail_left_tv));
        // The price must reach JPY per EUR within 1e-3 once both sides have been replaced.
        assertTrue(app.runUntil(() -> Math.abs(server.usdRate("JPY") / server.usdRate("EUR")
                - Double.parseDouble(text(detail, R.id.quotes_detail_price).replace(",", ""))) < 1e-3, 5000));
    }

    /** The price the first bank row shows. */
    private static double bankPrice(AppDriver app, RecyclerView banks) {
        // A 200 ms run lets the list bind fresh data before the first row's price is read.
        app.runUntil(() -> false, 200);
        return Double.parseDouble(((TextView) banks.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.price)).getText().toString());
    }
}

/*
 * Tests the quotes tab's favourite pairs under Robolectric. A pair is added and removed from its
 * detail screen. The favourites list shows live prices and filters by typed letters. The sort
 * screen reorders or removes favourites when done is pressed and discards changes on back. The
 * QuotesSteps helpers place the app in Beijing, seed favourites, tap rows and step back between
 * screens. stored reads the saved favourites straight from the database, header reads the pairs
 * shown at the top of the quotes tab, and sortList reads the sort screen's adapter. Expected
 * orders follow the saved collect order, highest first.
 */
package com.pelvivio.android.xrater.ui.collection;

import static com.pelvivio.android.xrater.ui.quotes.QuotesSteps.back;
import static com.pelvivio.android.xrater.ui.quotes.QuotesSteps.favourites;
import static com.pelvivio.android.xrater.ui.quotes.QuotesSteps.openInBeijing;
import static com.pelvivio.android.xrater.ui.quotes.QuotesSteps.openQuotes;
import static com.pelvivio.android.xrater.ui.quotes.QuotesSteps.tapRow;
import static com.pelvivio.android.xrater.ui.quotes.QuotesSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvivio.android.xrater.AppDriver;
import com.pelvivio.android.xrater.R;
import com.pelvivio.android.xrater.RatesStandIn;
import com.pelvivio.android.xrater.adapter.CurrencyItem;
import com.pelvivio.android.xrater.app.MyApplication;
import com.pelvivio.android.xrater.bean.CollectionCurrencyModel;
import com.pelvivio.android.xrater.bean.CurrencyModel;
import com.pelvivio.android.xrater.stub.server.RatesServer;
import com.pelvivio.android.xrater.ui.quotes.QuotesDetailActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FavouritesJobsTest {

    /**
     * Provides the served USD rates that the favourites' live prices are checked against.
     */
    private static RatesServer server;

    @BeforeClass
    public static void startServer() {
        server = RatesStandIn.start();
    }

    /** Taps the quotes tab and waits for its list. */
    private static View quotesTab(AppDriver app) {
        // runUntil's result is asserted, so the test fails at once if no rows arrive within 10 s.
        View quotes = openQuotes(app).getView();
        RecyclerView rows = quotes.findViewById(R.id.quotes_recycler);
        assertTrue(app.runUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0, 10000));
        return quotes;
    }

    /** The stored favourites, "CODEBASE:order", highest order first. */
    private static List<String> stored() {
        List<String> out = new ArrayList<>();
        // Reads the table with raw SQL, giving entries such as USDCNY:2. The descending sort puts
        // the highest order first.
        Cursor c = MyApplication.daoSession.getDatabase().rawQuery(
                "select COOLECTION_CODE, COLLECT_ORDER from COLLECTION_CURRENCY_MODEL order by COLLECT_ORDER desc", null);
        while (c.moveToNext()) {
            out.add(c.getString(0) + ":" + c.getInt(1));
        }
        c.close();
        return out;
    }

    /** The header's pairs as shown, "BASE/CODE". */
    private static List<String> header(View quotes) {
        List<String> out = new ArrayList<>();
        // Gives an empty list while the header block is hidden, so a hidden header and one with no
        // favourites compare the same.
        if (quotes.findViewById(R.id.quotes_head_recycler_rl).getVisibility() == View.VISIBLE) {
            for (Object o : ((BaseQuickAdapter<?, ?>) ((RecyclerView) quotes.findViewById(R.id.quotes_head_recycler)).getAdapter()).getData()) {
                out.add(((CollectionCurrencyModel) o).getBaseCurrencyCode() + "/" + ((CollectionCurrencyModel) o).getCode());
            }
        }
        return out;
    }

    @Test
    public void detailButtonAddsThePairLastInOrderOrRemovesIt() throws Exception {
        AppDriver app = openInBeijing();
        // One CNY-based favourite, EUR, is seeded before the tab opens, so the header starts as
        // CNY/EUR alone.
        favourites("CNY", "EUR");
        View quotes = quotesTab(app);
        RecyclerView rows = quotes.findViewById(R.id.quotes_recycler);
        assertTrue(app.runUntil(() -> header(quotes).equals(Arrays.asList("CNY/EUR")), 10000));
        // Scans the adapter data for USD's position; USD must be in the list for the scan to stop.
        int usd = 0;
        while (!"USD".equals(((CurrencyModel) ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().get(usd)).getCode())) {
            usd++;
        }
        // The expected labels come from the string resources, so the checks do not depend on the
        // language shown.
        String add = app.front().getString(R.string.FK13RefreshButtonFavorites);
        String remove = app.front().getString(R.string.FK13RefreshButtonCancelFavorites);

        tapRow(app, rows, usd, R.id.ll_main);
        QuotesDetailActivity detail = app.runUntilInFront(QuotesDetailActivity.class, 3000);
        View button = detail.findViewById(R.id.quotes_detail_favbtn);
        TextView label = detail.findViewById(R.id.quotes_detail_favbtn_tv);
        assertTrue(app.runUntil(() -> add.equals(text(label)), 10000));
        app.click(button);
        assertTrue(app.runUntil(() -> remove.equals(text(label)), 3000));
        // The new pair gets the next order, 2, above EUR's 1, so stored lists it first.
        assertEquals(Arrays.asList("USDCNY:2", "EURCNY:1"), stored());
        // Leaving tells the quotes list, which shows the new favourite first.
        app.click(detail.findViewById(R.id.left_layout));
        back(app);
        assertTrue(app.runUntil(() -> header(quotes).equals(Arrays.asList("CNY/USD", "CNY/EUR")), 10000));

        // From the header, the same button takes the pair off again.
        tapRow(app, quotes.findViewById(R.id.quotes_head_recycler), 0, R.id.item_quotes_collection_content);
        QuotesDetailActivity again = app.runUntilInFront(QuotesDetailActivity.class, 3000);
        TextView againLabel = again.findViewById(R.id.quotes_detail_favbtn_tv);
        assertTrue(app.runUntil(() -> remove.equals(text(againLabel)), 10000));
        app.click(again.findViewById(R.id.quotes_detail_favbtn));
        assertTrue(app.runUntil(() -> add.equals(text(againLabel)), 3000));
        // Removing USD leaves EUR's order at 1.
        assertEquals(Arrays.asList("EURCNY:1"), stored());
        app.click(again.findViewById(R.id.left_layout));
        back(app);
        assertTrue(app.runUntil(() -> header(quotes).equals(Arrays.asList("CNY/EUR")), 10000));
    }

    @Test
    public void favouritesListShowsLivePricesAndSearchesByLetters() throws Exception {
        AppDriver app = openInBeijing();
        favourites("CNY", "USD", "EUR", "GBP");
        favourites("USD", "JPY");
        View quotes = quotesTab(app);
        quotes.findViewById(R.id.quotes_favorites_ll).performClick(); // the app doesn't run on till the screen is up
        QuotesFavoritesActivity list = app.runUntilInFront(QuotesFavoritesActivity.class, 3000);
        EditText search = list.findViewById(R.id.search_edt);
        search.setText("eu"); // typed before the favourites have come: nothing to filter yet
        search.setText("");
        RecyclerView rows = list.findViewById(R.id.quotes_recycler);
        // Four favourites were seeded: three on CNY and one on USD.
        assertTrue(app.runUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 4, 10000));
        List<String> shown = new ArrayList<>();
        for (Object o : ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData()) {
            CurrencyModel pair = ((CurrencyItem) o).getData();
            shown.add(pair.getBaseCurrencyCode() + "/" + pair.getCode());
            // The expected price is the quote code's USD rate divided by the base code's. With
            // rates of 150 for JPY and 1 for USD, USD/JPY must read 150, within 0.0015.
            double expected = server.usdRate(pair.getCode()) / server.usdRate(pair.getBaseCurrencyCode());
            assertEquals(expected, Double.parseDouble(pair.getRealTimePrice()), expected * 1e-5);
        }
        // The list follows the collect order, highest first, so USD/JPY, which was seeded last,
        // comes first.
        assertEquals(Arrays.asList("USD/JPY", "CNY/GBP", "CNY/EUR", "CNY/USD"), shown);
        View first = rows.findViewHolderForAdapterPosition(0).itemView;
        // The code cell shows an amount of 1 followed by the pair.
        assertEquals("1USD/JPY", text(first.findViewById(R.id.tv_code)));
        CurrencyModel jpy = ((CurrencyItem) ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().get(0)).getData();
        // The change cell joins the direction to the up-down value.
        assertEquals(jpy.getDirection() + jpy.getUpDown(), text(first.findViewById(R.id.tv_quotes_change)));

        // Letters narrow the list; letters that match nothing empty it; clearing brings all back.
        search.setText("eu");
        // Typing eu keeps only EUR, qzx matches nothing, and the cancel button clears the search
        // and brings back all 4 rows.
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("EUR", ((CurrencyItem) ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().get(0)).getData().getCode());
        search.setText("qzx");
        assertEquals(0, rows.getAdapter().getItemCount());
        app.click(list.findViewById(R.id.search_cancel));
        assertEquals(4, rows.getAdapter().getItemCount());

        // A row opens its pair's detail; the title's right image opens the sort screen.
        tapRow(app, rows, 1, R.id.ll_quotes_item);
        QuotesDetailActivity detail = app.runUntilInFront(QuotesDetailActivity.class, 3000);
        assertEquals("CNY", text(detail.findViewById(R.id.quotes_detail_left_tv)));
        assertEquals("GBP", text(detail.findViewById(R.id.quotes_detail_right_tv)));
        app.click(detail.findViewById(R.id.left_layout));
        back(app);
        // Once the detail is closed, the title's right side opens CollectionSortActivity.
        app.click(list.findViewById(R.id.right_layout));
        assertTrue(app.runUntil(() -> app.front() instanceof CollectionSortActivity, 3000));
    }

    /** Drags the row at from by its handle until it takes the place of the row at to. */
    private static void drag(AppDriver app, RecyclerView list, int from, int to) {
        // Presses the middle of the row and moves down in 6 px steps, ending half a row past the
        // target's middle. From 0 to 2 with 50 px rows starting at top 0, the drag runs from y 25
        // to 150.
        View row = list.findViewHolderForAdapterPosition(from).itemView;
        float x = row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        float end = y + (to - from) * row.getHeight() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (float at = y; at <= end; at += 6) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, at, 0));
            // Each step lets the app run for 20 ms, so the list follows the drag over time and not
            // in a single jump.
            app.runUntil(() -> false, 20);
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, end, 0));
        // Waits one second after release so the drop and the renumbering can finish.
        app.runUntil(() -> false, 1000);
    }

    /**
     * Lists the sort screen's adapter entries as CODE:order, in the order shown.
     */
    private static List<String> sortList(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (Object o : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            out.add(((CollectionCurrencyModel) o).getCoolectionCode() + ":" + ((CollectionCurrencyModel) o).getCollectOrder());
        }
        return out;
    }

    @Test
    public void sortScreenReordersAndRemovesOnApplyAndDiscardsOnBack() throws Exception {
        AppDriver app = openInBeijing();
        favourites("CNY", "USD", "EUR", "GBP");
        View quotes = quotesTab(app);
        // The three CNY favourites appear in the header newest first.
        assertTrue(app.runUntil(() -> header(quotes).equals(Arrays.asList("CNY/GBP", "CNY/EUR", "CNY/USD")), 10000));
        app.click(quotes.findViewById(R.id.quotes_favorites_ll));
        QuotesFavoritesActivity favourites = app.runUntilInFront(QuotesFavoritesActivity.class, 3000);
        app.click(favourites.findViewById(R.id.right_layout));
        CollectionSortActivity sort = app.runUntilInFront(CollectionSortActivity.class, 3000);
        RecyclerView list = sort.findViewById(R.id.sort_list);
        assertTrue(app.runUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3, 5000));

        // Dragging GBP to the bottom renumbers the orders n..1 from the top.
        drag(app, list, 0, 2);
        // After the drag, the orders are renumbered 3, 2, 1 from the top, so GBP now has 1.
        assertEquals(Arrays.asList("EURCNY:3", "USDCNY:2", "GBPCNY:1"), sortList(list));
        // The edit icon opens the row's menu, whose button removes the row.
        tapRow(app, list, 1, R.id.img_edit);
        // Removing USD keeps the other orders unchanged, which leaves no entry with order 2.
        tapRow(app, list, 1, R.id.mian_btn);
        assertEquals(Arrays.asList("EURCNY:3", "GBPCNY:1"), sortList(list));
        // Done saves both and tells the quotes list, whose header follows the new order.
        app.click(sort.findViewById(R.id.right_layout));
        assertTrue(app.runUntil(sort::isFinishing, 3000));
        back(app);
        // Done saved both the new order and the removal.
        assertEquals(Arrays.asList("EURCNY:3", "GBPCNY:1"), stored());
        assertTrue(app.runUntil(() -> header(quotes).equals(Arrays.asList("CNY/EUR", "CNY/GBP")), 10000));

        // Back leaves the stored favourites as they were.
        app.click(favourites.findViewById(R.id.right_layout));
        CollectionSortActivity again = app.runUntilInFront(CollectionSortActivity.class, 3000);
        RecyclerView againList = again.findViewById(R.id.sort_list);
        assertTrue(app.runUntil(() -> againList.getAdapter() != null && againList.getAdapter().getItemCount() == 2, 5000));
        // The drag and removal made here are discarded when the left side is pressed.
        drag(app, againList, 0, 1);
        tapRow(app, againList, 0, R.id.img_edit);
        tapRow(app, againList, 0, R.id.mian_btn);
        app.click(again.findViewById(R.id.left_layout));
        assertTrue(again.isFinishing());
        back(app);
        assertEquals(Arrays.asList("EURCNY:3", "GBPCNY:1"), stored());
        // Nor does the discarded order come back with a later "done".
        app.click(favourites.findViewById(R.id.right_layout));
        CollectionSortActivity third = app.runUntilInFront(CollectionSortActivity.class, 3000);
        RecyclerView thirdList = third.findViewById(R.id.sort_list);
        assertTrue(app.runUntil(() -> thirdList.getAdapter() != null && thirdList.getAdapter().getItemCount() == 2, 5000));
        // The reopened screen lists the stored order rather than the discarded drag, and pressing
        // done again leaves the stored favourites unchanged.
        assertEquals(Arrays.asList("EURCNY:3", "GBPCNY:1"), sortList(thirdList));
        app.click(third.findViewById(R.id.right_layout));
        assertTrue(app.runUntil(third::isFinishing, 3000));
        assertEquals(Arrays.asList("EURCNY:3", "GBPCNY:1"), stored());
    }
}

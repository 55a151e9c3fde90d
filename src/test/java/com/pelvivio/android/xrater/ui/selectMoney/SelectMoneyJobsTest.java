/*
 * Drives the currency picker through the running app in two tests. The first opens it from the
 * quotes tab and checks the full sorted list, the check mark, the letter index and the text
 * search, including that a search still holds after a visit to the sort screen; it then taps a row
 * and sees the quotes tab show that pick. The second opens it from the right side of a quote's
 * detail and checks that only that side changes. Both read the expected currencies from one rates
 * server started before the class. A picker position is an item index plus one, since position 0
 * holds no currency item.
 */
package com.pelvivio.android.xrater.ui.selectMoney;

import static com.pelvivio.android.xrater.ui.CurrencyRows.at;
import static com.pelvivio.android.xrater.ui.CurrencyRows.codes;
import static com.pelvivio.android.xrater.ui.CurrencyRows.firstShown;
import static com.pelvivio.android.xrater.ui.CurrencyRows.items;
import static com.pelvivio.android.xrater.ui.CurrencyRows.layout;
import static com.pelvivio.android.xrater.ui.CurrencyRows.row;
import static com.pelvivio.android.xrater.ui.CurrencyRows.text;
import static com.pelvivio.android.xrater.ui.CurrencyRows.touchLetter;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.pelvivio.android.xrater.AppDriver;
import com.pelvivio.android.xrater.R;
import com.pelvivio.android.xrater.RatesStandIn;
import com.pelvivio.android.xrater.adapter.CurrencyItem;
import com.pelvivio.android.xrater.stub.server.RatesServer;
import com.pelvivio.android.xrater.ui.main.MainActivity;
import com.pelvivio.android.xrater.ui.quotes.QuotesDetailActivity;
import com.pelvivio.android.xrater.ui.sort.SortActivity;
import com.pelvivio.android.xrater.widget.mycal.LetterSearchView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The currency picker, from the quotes tab and from a quote's detail, each getting the pick back. */
@RunWith(RobolectricTestRunner.class)
public class SelectMoneyJobsTest {

    /**
     * Shared by both tests; its currencyCodes() define the exact contents the picker list must
     * have.
     */
    private static RatesServer server;

    @BeforeClass
    public static void startServer() {
        server = RatesStandIn.start();
    }

    @Test
    public void quotesBasePickListsAllByLetterSearchesAndSendsThePickBack() {
        AppDriver app = AppDriver.openMain();
        MainActivity main = (MainActivity) app.front();
        // Taps ll_down first, then the quotes tab (index 1) through the parent of its custom view,
        // because the custom view sits inside the tab view that takes the click.
        app.click(main.findViewById(R.id.ll_down));
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        app.click((View) tabs.getTabAt(1).getCustomView().getParent());
        app.click(main.findViewById(R.id.quotes_select_currency_ll));
        SelectMoneyActivity picker = app.runUntilInFront(SelectMoneyActivity.class, 3000);
        RecyclerView list = picker.findViewById(R.id.select_money_list);
        // The wait's result is not asserted, so an empty list only fails later, at the comparison
        // with the sorted codes.
        app.runUntil(() -> !items(list).isEmpty(), 3000);

        // The expected order is a plain string sort of the server's codes, so AED comes before EUR
        // and EUR before USD; comparing whole lists also catches a missing or doubled code.
        List<String> sorted = new ArrayList<>(server.currencyCodes());
        Collections.sort(sorted);
        List<String> codes = codes(items(list));
        assertEquals(sorted, codes);
        for (CurrencyItem item : items(list)) {
            // Each item's group name must be the first letter of its code, for example group S for
            // SAR.
            assertEquals(item.getData().getCode().substring(0, 1), item.getGroupName());
        }
        // The current base currency is the one checked.
        assertEquals(View.VISIBLE, at(list, codes.indexOf("USD") + 1).findViewById(R.id.img_select).getVisibility());
        // AED stands for any row that is not the current base, so its check mark must be gone.
        assertEquals(View.GONE, at(list, codes.indexOf("AED") + 1).findViewById(R.id.img_select).getVisibility());

        LetterSearchView letters = picker.findViewById(R.id.select_money_letter_search);
        touchLetter(app, letters, 'S');
        // Touching S must make SAR's position, its index plus one, the first one shown, so SAR
        // must be the first S code in sorted order.
        assertEquals(codes.indexOf("SAR") + 1, firstShown(list));
        touchLetter(app, letters, 'W'); // no currency starts with W: the list stays put
        assertEquals(codes.indexOf("SAR") + 1, firstShown(list));

        list.scrollToPosition(0);
        // The list goes back to the top and is laid out again before searching, so the later
        // position-based taps hit laid-out rows.
        layout(list);
        EditText search = picker.findViewById(R.id.search_edt);
        search.setText("yingbang"); // letters repeated
        assertEquals(Collections.singletonList("GBP"), codes(items(list)));
        search.setText(""); // an empty search lists everything again
        assertEquals(sorted.size(), items(list).size());
        search.setText("riyuan");
        app.click(picker.findViewById(R.id.right_layout)); // the sort screen and back: the search still holds
        app.click(app.runUntilInFront(SortActivity.class, 3000).findViewById(R.id.left_layout));
        // Runs the app for one second with a condition that never holds, so work queued on return
        // from the sort screen ends before the list is read.
        app.runUntil(() -> false, 1000);
        assertEquals(Collections.singletonList("JPY"), codes(items(list)));
        // Position 1 is the only item left, JPY, and tapping it must finish the picker.
        app.click(at(list, 1));
        assertTrue(picker.isFinishing());
        // The main screen updates its button after the picker closes, so the test waits for the
        // text first; the assert after it reports the actual text if the wait timed out.
        app.runUntil(() -> "JPY".equals(text(main.getWindow().getDecorView(), R.id.quotes_select_button_field)), 3000);
        assertEquals("JPY", text(main.getWindow().getDecorView(), R.id.quotes_select_button_field));
    }

    @Test
    public void detailPickReplacesTheSideThatAsked() {
        AppDriver app = AppDriver.openMain();
        MainActivity main = (MainActivity) app.front();
        RecyclerView rows = main.findViewById(R.id.recyclerView);
        // Taps move_top in the converter row whose coin name is EUR, which must bring a quote
        // detail to the front.
        app.click(row(rows, R.id.tv_coin_name, "EUR").findViewById(R.id.move_top));
        QuotesDetailActivity detail = app.runUntilInFront(QuotesDetailActivity.class, 3000);
        View screen = detail.getWindow().getDecorView();
        assertEquals("EUR", text(screen, R.id.quotes_detail_right_tv));

        app.click(detail.findViewById(R.id.quotes_detail_converter_right));
        SelectMoneyActivity picker = app.runUntilInFront(SelectMoneyActivity.class, 3000);
        RecyclerView list = picker.findViewById(R.id.select_money_list);
        app.runUntil(() -> !items(list).isEmpty(), 3000);
        // Picks GBP for the right side, again turning the item index into a list position by
        // adding one.
        app.click(at(list, codes(items(list)).indexOf("GBP") + 1));
        assertTrue(picker.isFinishing());
        app.runUntil(() -> "GBP".equals(text(screen, R.id.quotes_detail_right_tv)), 3000);
        // The left side must still be USD, which shows that only the side that opened the picker
        // was replaced.
        assertEquals("USD", text(screen, R.id.quotes_detail_left_tv));
        assertEquals("GBP", text(screen, R.id.quotes_detail_right_tv));
    }
}

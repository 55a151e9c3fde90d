/*
 * Exercises the converter's currency picking under Robolectric. AddMoneyActivity groups
 * currencies, jumps by letter, searches and toggles selection, and SortActivity reorders or
 * removes the selected currencies. One RatesServer is shared, and its currencyCodes, sorted, give
 * the expected full list. openAddMoney opens the picker from MainActivity and waits for its rows.
 * selectedBesidesUsd reads the saved selection straight from the database, and drag feeds touch
 * events to a sort list. Adapter positions are worked out from a code's index in the sorted list
 * plus the rows that come before the full list.
 */
package com.pelvivio.android.xrater.ui.addmoney;

import static com.pelvivio.android.xrater.ui.CurrencyRows.at;
import static com.pelvivio.android.xrater.ui.CurrencyRows.codes;
import static com.pelvivio.android.xrater.ui.CurrencyRows.items;
import static com.pelvivio.android.xrater.ui.CurrencyRows.row;
import static com.pelvivio.android.xrater.ui.CurrencyRows.texts;
import static com.pelvivio.android.xrater.ui.CurrencyRows.titleSide;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.pelvivio.android.xrater.AppDriver;
import com.pelvivio.android.xrater.R;
import com.pelvivio.android.xrater.RatesStandIn;
import com.pelvivio.android.xrater.adapter.CurrencyItem;
import com.pelvivio.android.xrater.app.MyApplication;
import com.pelvivio.android.xrater.bean.CurrencyModel;
import com.pelvivio.android.xrater.db.gen.CurrencyModelDao;
import com.pelvivio.android.xrater.stub.server.RatesServer;
import com.pelvivio.android.xrater.ui.CurrencyRows;
import com.pelvivio.android.xrater.ui.main.MainActivity;
import com.pelvivio.android.xrater.ui.sort.SortActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The converter's currencies: AddMoney (groups, letter bar, search, select) and Sort (reorder, remove). */
@RunWith(RobolectricTestRunner.class)
public class CurrencyListJobsTest {

    /**
     * Kept so the expected lists and row positions can be built from the served currency codes.
     */
    private static RatesServer server;

    @BeforeClass
    public static void startServer() {
        server = RatesStandIn.start();
    }

    @Test
    public void everyCurrencySitsUnderItsLetterAndATapSelectsWhichTheConverterLearnsOnLeave() {
        AppDriver app = AppDriver.openMain();
        MainActivity main = (MainActivity) app.front();
        AddMoneyActivity add = openAddMoney(app, main);
        RecyclerView list = add.findViewById(R.id.add_money_list);

        List<CurrencyItem> items = items(list);
        // Three selected rows come first, then every served code in sorted order. The adapter has
        // one more row before the selected group, so a code at sorted index i sits at position i +
        // 4; at(list, 2) being EUR bears this out.
        assertEquals(Arrays.asList("USD", "EUR", "GBP"), codes(items.subList(0, 3)));
        List<String> sorted = new ArrayList<>(server.currencyCodes());
        Collections.sort(sorted);
        assertEquals(sorted, codes(items.subList(3, items.size())));
        for (CurrencyItem item : items.subList(3, items.size())) {
            // Each row of the full list is grouped under the first letter of its code, so GBP
            // falls under G.
            assertEquals(item.getData().getCode().substring(0, 1), item.getGroupName());
        }

        CurrencyRows.touchLetter(app, add.findViewById(R.id.add_money_letter_search), 'G');
        // Touching G scrolls until GBP's row is the first shown. Touching F, for which no currency
        // exists, leaves the position where it was.
        assertEquals(sorted.indexOf("GBP") + 4, CurrencyRows.firstShown(list));
        CurrencyRows.touchLetter(app, add.findViewById(R.id.add_money_letter_search), 'F'); // no F currency: nothing moves
        assertEquals(sorted.indexOf("GBP") + 4, CurrencyRows.firstShown(list));

        app.click(at(list, sorted.indexOf("JPY") + 4));
        // Once JPY joins the selected group, every row of the full list moves down by one, so USD
        // is at index + 5. Tapping USD leaves it selected.
        app.click(at(list, sorted.indexOf("USD") + 5)); // the GPS base currency (now a row lower) can't be deselected
        assertEquals(Arrays.asList("USD", "EUR", "GBP", "JPY"), codes(items(list).subList(0, 4)));
        // Tapping a row in the selected group deselects it, and the rows below close up.
        app.click(at(list, 2)); // EUR in the added group
        assertEquals(Arrays.asList("USD", "GBP", "JPY"), codes(items(list).subList(0, 3)));

        // The title side passed as false leaves AddMoney. MainActivity then reloads and shows the
        // selection in its saved order.
        app.click(titleSide(add, R.id.add_money_title, false));
        assertTrue(add.isFinishing());
        RecyclerView rows = main.findViewById(R.id.recyclerView);
        app.runUntil(() -> texts(rows, R.id.tv_coin_name).contains("JPY"), 3000);
        assertEquals(Arrays.asList("USD", "GBP", "JPY"), texts(rows, R.id.tv_coin_name));
    }

    /**
     * A row's search key is code#name#nation#alphabet#pinyin initials#pinyin; a query matches a
     * part that starts with its first letter and holds its letters in order.
     */
    @Test
    public void searchFindsByCodeNameNationAndPinyin() {
        AppDriver app = AppDriver.openMain();
        AddMoneyActivity add = openAddMoney(app, (MainActivity) app.front());
        RecyclerView list = add.findViewById(R.id.add_money_list);
        EditText search = add.findViewById(R.id.search_edt);
        int all = items(list).size();

        // Each query must leave only JPY, whether it matches the code, the initials, the
        // characters or the full pinyin. The query doubles as the assertion message, so a failing
        // query names itself.
        for (String query : new String[]{"jpy", "RY", "\u65e5\u5143", "\u65e5\u672c", "riyuan", "RYU"}) {
            search.setText(query);
            assertEquals(query, Collections.singletonList("JPY"), codes(items(list)));
        }
        search.setText("ouyuan"); // a letter twice
        assertEquals(Collections.singletonList("EUR"), codes(items(list)));
        search.setText("S");
        assertEquals(Arrays.asList("SAR", "SEK", "SGD"), codes(items(list)).subList(0, 3));
        search.setText("QQ");
        assertTrue(items(list).isEmpty());
        search.setText(""); // an empty search brings back the whole list and the letter bar
        assertEquals(all, items(list).size());
        assertEquals(View.VISIBLE, add.findViewById(R.id.add_money_letter_search).getVisibility());

        // With a single match, JPY's row is at position 1. Tapping it saves isSelect, and
        // selectOrder 4 places it after the three currencies already chosen.
        search.setText("riyuan");
        app.click(at(list, 1));
        CurrencyModelDao dao = MyApplication.daoSession.getCurrencyModelDao();
        // detachAll drops the session's cached entities, so load reads what the screen saved
        // rather than an earlier in-memory copy.
        dao.detachAll();
        assertTrue(dao.load("JPY").getIsSelect());
        assertEquals(4, dao.load("JPY").getSelectOrder());
    }

    @Test
    public void sortReordersAndRemovesOnApplyAndBackDiscards() {
        AppDriver app = AppDriver.openMain();
        MainActivity main = (MainActivity) app.front();
        AddMoneyActivity add = openAddMoney(app, main);
        // ZAR is the last code, at sorted index size - 1, so its position is size - 1 + 4, that
        // is, size + 3.
        app.click(at(add.findViewById(R.id.add_money_list), server.currencyCodes().size() + 3)); // ZAR
        app.click(titleSide(add, R.id.add_money_title, true));
        SortActivity sort = app.runUntilInFront(SortActivity.class, 3000);
        RecyclerView list = sort.findViewById(R.id.sort_list);
        app.runUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3, 3000);
        // The GPS base currency (USD) is not offered.
        assertEquals(Arrays.asList("EUR", "GBP", "ZAR"), texts(list, R.id.coinName));

        // Removing EUR changes only the sort list. Leaving by the side passed as false discards
        // the change, so the saved selection still holds EUR.
        app.click(row(list, R.id.coinName, "EUR").findViewById(R.id.mian_btn));
        assertEquals(Arrays.asList("GBP", "ZAR"), texts(list, R.id.coinName));
        app.click(titleSide(sort, R.id.sort_title, false));
        assertTrue(sort.isFinishing());
        assertEquals(Arrays.asList("EUR", "GBP", "ZAR"), selectedBesidesUsd());

        app.click(titleSide(add, R.id.add_money_title, true));
        SortActivity again = CurrencyRows.follow(add, SortActivity.class);
        RecyclerView list2 = again.findViewById(R.id.sort_list);
        app.runUntil(() -> list2.getAdapter() != null && list2.getAdapter().getItemCount() == 3, 3000);
        // ZAR is dragged from the bottom row to the top. The edit icon then shows EUR's remove
        // button, and the side passed as true saves both changes.
        drag(app, list2, 2, 0);
        assertEquals(Arrays.asList("ZAR", "EUR", "GBP"), texts(list2, R.id.coinName));
        app.click(row(list2, R.id.coinName, "EUR").findViewById(R.id.img_edit));
        app.click(row(list2, R.id.coinName, "EUR").findViewById(R.id.mian_btn));
        app.click(titleSide(again, R.id.sort_title, true));
        app.runUntil(again::isFinishing, 3000);
        assertEquals(Arrays.asList("ZAR", "GBP"), selectedBesidesUsd());

        // Back in AddMoney (resumed as Android does), leaving it reloads the converter.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(add);
        // After the resume, AddMoney reloads from the saved selection, and the wait lasts until
        // EUR has left the top group.
        app.runUntil(() -> !codes(items(add.findViewById(R.id.add_money_list))).subList(0, 3).contains("EUR"), 3000);
        app.click(titleSide(add, R.id.add_money_title, false));
        RecyclerView rows = main.findViewById(R.id.recyclerView);
        app.runUntil(() -> texts(rows, R.id.tv_coin_name).size() == 3, 3000);
        // USD stays first, ahead of ZAR and GBP in their saved order.
        assertEquals(Arrays.asList("USD", "ZAR", "GBP"), texts(rows, R.id.tv_coin_name));
    }

    /**
     * Waits for more than the three selected rows, so callers can tap rows of the full list.
     */
    private static AddMoneyActivity openAddMoney(AppDriver app, MainActivity main) {
        app.click(main.findViewById(R.id.converter_add_add));
        AddMoneyActivity add = app.runUntilInFront(AddMoneyActivity.class, 3000);
        app.runUntil(() -> items(add.findViewById(R.id.add_money_list)).size() > 3, 3000);
        return add;
    }

    /** Selected codes by saved order, but the GPS base USD, which the converter keeps on top apart. */
    private static List<String> selectedBesidesUsd() {
        // Runs detachAll first so that values saved by the screens are read fresh, then selects
        // rows with IsSelect true and a code other than USD, in ascending SelectOrder.
        CurrencyModelDao dao = MyApplication.daoSession.getCurrencyModelDao();
        dao.detachAll();
        List<String> codes = new ArrayList<>();
        for (CurrencyModel model : dao.queryBuilder().where(CurrencyModelDao.Properties.IsSelect.eq(true),
                CurrencyModelDao.Properties.Code.notEq("USD")).orderAsc(CurrencyModelDao.Properties.SelectOrder).list()) {
            codes.add(model.getCode());
        }
        return codes;
    }

    /** Presses the row's drag handle, moves it past the other row and lets go. */
    private static void drag(AppDriver app, RecyclerView list, int from, int to) {
        // The handle's drawing rect is mapped into the list's coordinates, so the touch events
        // land on the handle.
        View handle = at(list, from).findViewById(R.id.item_iv_sort);
        Rect r = new Rect();
        handle.getDrawingRect(r);
        list.offsetDescendantRectToMyCoords(handle, r);
        float x = r.exactCenterX();
        float y = r.exactCenterY();
        // Travels 1.5 times the gap between the two rows so that the drag goes past the target.
        // From 2 to 0 with rows 100 px apart, the gap is -200 and the travel is -300 px.
        float dy = 1.5f * (at(list, to).getTop() - at(list, from).getTop());
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves 16 ms apart, each after a layout pass so that the shifted rows have their
        // current positions.
        for (int step = 1; step <= 10; step++) {
            CurrencyRows.layout(list);
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 16, MotionEvent.ACTION_MOVE, x, y + dy * step / 10, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y + dy, 0));
        // Lets the drop settle for 600 ms before the list is read.
        app.runUntil(() -> false, 600);
    }
}

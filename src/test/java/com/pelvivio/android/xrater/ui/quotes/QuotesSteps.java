package com.pelvivio.android.xrater.ui.quotes;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.pelvivio.android.xrater.AppDriver;
import com.pelvivio.android.xrater.R;
import com.pelvivio.android.xrater.adapter.CurrencyItem;
import com.pelvivio.android.xrater.app.MyApplication;
import com.pelvivio.android.xrater.bean.CollectionCurrencyModel;
import com.pelvivio.android.xrater.bean.CurrencyModel;
import com.pelvivio.android.xrater.common.PreferenceHelper;
import com.pelvivio.android.xrater.db.gen.CurrencyModelDao;
import com.pelvivio.android.xrater.ui.main.MainActivity;
import com.pelvivio.android.xrater.ui.selectMoney.SelectMoneyActivity;

import java.util.List;

/** The user's steps shared by the quotes and favourites job tests. */
public final class QuotesSteps {

    private QuotesSteps() {
    }

    /** Opens the app as a returning user in Beijing, whose GPS base currency is CNY. */
    public static AppDriver openInBeijing() {
        PreferenceHelper.Companion.setLatitude("39.9");
        PreferenceHelper.Companion.setLongitude("116.4");
        return AppDriver.openMain();
    }

    public static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** On the main screen: closes the keypad panel and taps the quotes tab. */
    public static QuotesFragment openQuotes(AppDriver app) {
        MainActivity main = (MainActivity) app.front();
        app.click(main.findViewById(R.id.ll_down));
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        app.click((View) tabs.getTabAt(1).getCustomView().getParent());
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof QuotesFragment) {
                return (QuotesFragment) f;
            }
        }
        throw new AssertionError("the quotes tab did not open");
    }

    /** Scrolls the list to the row and taps its view childId (the row itself when 0). */
    public static void tapRow(AppDriver app, RecyclerView list, int position, int childId) {
        list.scrollToPosition(position);
        assertTrue(app.runUntil(() -> list.findViewHolderForAdapterPosition(position) != null, 3000));
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        app.click(childId == 0 ? row : row.findViewById(childId));
    }

    /** In the currency picker in front: taps the currency's row. */
    public static void pick(AppDriver app, String code) {
        SelectMoneyActivity picker = app.runUntilInFront(SelectMoneyActivity.class, 5000);
        RecyclerView list = picker.findViewById(R.id.select_money_list);
        assertTrue(app.runUntil(() -> list.getAdapter().getItemCount() > 1, 5000));
        List<?> items = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        for (int i = 0; i < items.size(); i++) {
            if (code.equals(((CurrencyItem) items.get(i)).getData().getCode())) {
                // Row 0 of the list is the search box.
                tapRow(app, list, i + 1, R.id.we_currency_item_layout);
                back(app);
                return;
            }
        }
        throw new AssertionError("no " + code + " in the picker");
    }

    /** Forgets the screens that have finished, so the one below is in front again. */
    public static void back(AppDriver app) {
        app.runUntil(() -> false, 300);
        app.screens().removeIf(Activity::isFinishing);
    }


    /** Stores favourites as the detail screen's button does, the last code with the highest order. */
    public static void favourites(String base, String... codes) throws CloneNotSupportedException {
        CurrencyModelDao dao = MyApplication.daoSession.getCurrencyModelDao();
        CurrencyModel baseRow = dao.load(base);
        for (int i = 0; i < codes.length; i++) {
            CurrencyModel pair = (CurrencyModel) dao.load(codes[i]).clone();
            pair.setBaseCurrencyCode(base);
            pair.setBaseCurrencyName(baseRow.getName());
            CollectionCurrencyModel favourite = CollectionCurrencyModel.converterCurrency(pair);
            favourite.setCollectOrder((int) MyApplication.daoSession.getCollectionCurrencyModelDao().count() + 1);
            MyApplication.daoSession.getCollectionCurrencyModelDao().insert(favourite);
        }
    }
}

package com.pelvivio.android.xrater.ui.converter;

import static com.pelvivio.android.xrater.ui.CurrencyRows.amount;
import static com.pelvivio.android.xrater.ui.CurrencyRows.assertNear;
import static com.pelvivio.android.xrater.ui.CurrencyRows.row;
import static com.pelvivio.android.xrater.ui.CurrencyRows.text;
import static com.pelvivio.android.xrater.ui.CurrencyRows.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvivio.android.xrater.AppDriver;
import com.pelvivio.android.xrater.R;
import com.pelvivio.android.xrater.RatesStandIn;
import com.pelvivio.android.xrater.app.MyApplication;
import com.pelvivio.android.xrater.bean.CurrencyModel;
import com.pelvivio.android.xrater.common.EventMessage;
import com.pelvivio.android.xrater.common.PreferenceHelper;
import com.pelvivio.android.xrater.db.gen.CurrencyModelDao;
import com.pelvivio.android.xrater.presenter.ConverterPresenter;
import com.pelvivio.android.xrater.stub.server.RatesServer;
import com.pelvivio.android.xrater.ui.addmoney.AddMoneyActivity;
import com.pelvivio.android.xrater.ui.main.MainActivity;
import com.pelvivio.android.xrater.ui.quotes.QuotesDetailActivity;
import com.pelvivio.android.xrater.view.CurrencyRemoveView;

import org.greenrobot.eventbus.EventBus;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The converter tab: first-launch list, rows converted through the USD ranking, the GPS base, row parts. */
@RunWith(RobolectricTestRunner.class)
public class ConverterJobsTest {

    /**
     * Kept so the tests compute expected amounts from the same rates the app received.
     */
    private static RatesServer server;

    @BeforeClass
    public static void startServer() {
        server = RatesStandIn.start();
    }

    @Test
    public void firstLaunchStoresTheListSelectsThreeAndConvertsWithTheChosenDecimals() {
        // Set before the app opens so the first render already uses two decimals; the regex below
        // allows one or two digits after the point.
        PreferenceHelper.Companion.setDecimal(2);
        AppDriver app = AppDriver.openMain();
        MainActivity main = (MainActivity) app.front();
        RecyclerView rows = main.findViewById(R.id.recyclerView);

        CurrencyModelDao dao = MyApplication.daoSession.getCurrencyModelDao();
        assertEquals(server.currencyCodes().size(), dao.count());
        assertEquals(Arrays.asList("USD", "EUR", "GBP"), texts(rows, R.id.tv_coin_name));
        assertEquals(dao.load("EUR").getName(), text(row(rows, R.id.tv_coin_name, "EUR"), R.id.tv_simple_name));
        assertEquals("100", text(row(rows, R.id.tv_coin_name, "USD"), R.id.money));
        assertTrue(text(row(rows, R.id.tv_coin_name, "EUR"), R.id.money).matches("\\d+\\.\\d{1,2}"));
        // Worked example: USD holds 100, so EUR shows 100 × EUR-per-USD rounded to two places; the
        // 0.0051 tolerance is just over half of 0.01.
        assertEquals(100 * server.usdRate("EUR"), amount(rows, "EUR"), 0.0051);

        // The GPS base currency (USD, no location) offers no delete; another row's delete deselects it.
        assertEquals(View.GONE, row(rows, R.id.tv_coin_name, "USD").findViewById(R.id.img_detela).getVisibility());
        // The delete is applied asynchronously, so the test waits up to 3 s for the list to shrink
        // to two rows.
        app.click(row(rows, R.id.tv_coin_name, "GBP").findViewById(R.id.img_detela));
        app.runUntil(() -> texts(rows, R.id.tv_coin_name).size() == 2, 3000);
        assertEquals(Arrays.asList("USD", "EUR"), texts(rows, R.id.tv_coin_name));
        // Clears greenDAO's cached entities, so the load below reads GBP's flag from the database
        // and not the object already held in memory.
        dao.detachAll();
        assertFalse(dao.load("GBP").getIsSelect());

        app.click(main.findViewById(R.id.converter_add_add));
        // runUntil returns whether the condition became true in time, so a screen that never opens
        // fails here.
        assertTrue(app.runUntil(() -> app.front() instanceof AddMoneyActivity, 3000));
    }

    @Test
    public void gpsBaseCurrencyLeadsWhileTheSettingIsOnAndRowsConvertFromTheFocusedOne() {
        Application context = RuntimeEnvironment.getApplication();
        // The permission, enabled provider and fix are all set before the app opens, so the
        // converter can find a location on its first load.
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location tokyo = new Location(LocationManager.GPS_PROVIDER);
        tokyo.setLatitude(35.68);
        tokyo.setLongitude(139.69);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).simulateLocation(tokyo);
        AppDriver app = AppDriver.openMain();
        MainActivity main = (MainActivity) app.front();
        RecyclerView rows = main.findViewById(R.id.recyclerView);
        // Four rows are expected: the three selected currencies plus the GPS base.
        app.runUntil(() -> texts(rows, R.id.tv_coin_name).size() == 4, 3000);

        // JPY is not selected, yet the GPS setting puts it on top, pinned, with the default amount.
        assertEquals(Arrays.asList("JPY", "USD", "EUR", "GBP"), texts(rows, R.id.tv_coin_name));
        assertEquals(View.VISIBLE, row(rows, R.id.tv_coin_name, "JPY").findViewById(R.id.img_address).getVisibility());
        assertEquals(100, amount(rows, "JPY"), 0);
        // Worked example: 100 JPY gives 100 / JPY-per-USD in USD, and that USD amount ×
        // EUR-per-USD in EUR.
        assertNear(100 / server.usdRate("JPY"), amount(rows, "USD"));
        assertNear(100 / server.usdRate("JPY") * server.usdRate("EUR"), amount(rows, "EUR"));

        // Tapping a row makes it the focused one: it takes the default 100 and every other row is
        // recomputed from it.
        app.click(row(rows, R.id.tv_coin_name, "EUR"));
        app.runUntil(() -> amount(rows, "EUR") == 100, 3000);
        assertEquals(100, amount(rows, "EUR"), 0);
        assertNear(100 / server.usdRate("EUR") * server.usdRate("JPY"), amount(rows, "JPY"));

        // The quotes icon opens the detail of that currency against the focused one.
        app.click(row(rows, R.id.tv_coin_name, "USD").findViewById(R.id.move_top));
        // Waits up to 3 s for the detail screen and returns it.
        QuotesDetailActivity detail = app.runUntilInFront(QuotesDetailActivity.class, 3000);
        assertEquals("EUR", text(detail.getWindow().getDecorView(), R.id.quotes_detail_left_tv));
        assertEquals("USD", text(detail.getWindow().getDecorView(), R.id.quotes_detail_right_tv));

        // Turning the GPS setting off (as the settings screen posts on leave) drops JPY from the top.
        PreferenceHelper.Companion.setCheckBoxGps(false);
        // The preference is written before the event is posted, so the reload that the event
        // starts already sees GPS turned off.
        EventBus.getDefault().post(new EventMessage(2020040701, ""));
        app.runUntil(() -> texts(rows, R.id.tv_coin_name).size() == 3, 3000);
        assertEquals(Arrays.asList("USD", "EUR", "GBP"), texts(rows, R.id.tv_coin_name));
        // With JPY gone, USD leads again and takes the default 100.
        assertEquals(100, amount(rows, "USD"), 0);
    }

    /** ConverterPresenter: amount × (1 / base per USD) × target per USD, to 6 places; USD counts as 1. */
    @Test
    public void crossRatesRunThroughTheUsdRanking() {
        // GPS is turned off first, so the list starts with the first selected currency and not a
        // location-based one.
        PreferenceHelper.Companion.setCheckBoxGps(false);
        // USD and GBP are stored without a rate: USD counts as 1, while GBP is the rateless base
        // used for the error case at the end.
        store("USD", null);
        store("EUR", "0.8");
        store("JPY", "160");
        store("CNY", "3");
        store("GBP", null);
        Rows view = new Rows();

        select("EUR", "USD", "JPY", "CNY");
        // Worked example: with EUR 0.8 as the base, 100 EUR gives 100 / 0.8 = 125 USD, 125 × 160 =
        // 20000 JPY and 125 × 3 = 375 CNY; whole results are shown with no decimals.
        assertEquals(Arrays.asList("100", "125", "20000", "375"), view.load());
        select("CNY", "JPY", "EUR", "USD");
        // Worked example: 100 CNY is 100 / 3 = 33.333333 USD, so JPY is 33.333… × 160 =
        // 5333.333333 and EUR is 33.333… × 0.8 = 26.666667, each to six places.
        assertEquals(Arrays.asList("100", "5333.333333", "26.666667", "33.333333"), view.load());
        select("USD", "EUR");
        assertEquals(Arrays.asList("100", "80"), view.load());

        PreferenceHelper.Companion.setCheckBoxGps(true); // the GPS base leads though not selected
        PreferenceHelper.Companion.setDefaultBaseCurrency("JPY");
        // The selection is still USD, EUR from above, with JPY leading unselected: 100 JPY gives
        // 100 / 160 = 0.625 USD, and 0.625 × 0.8 = 0.5 EUR.
        assertEquals(Arrays.asList("100", "0.625", "0.5"), view.load());

        PreferenceHelper.Companion.setCheckBoxGps(false);
        select("GBP", "USD"); // a base without a rate
        // A base with no rate gives no list, only the error callback, so load returns null.
        assertNull(view.load());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.operation_error), view.error);
    }

    /**
     * Rows are keyed by code, so insertOrReplace overwrites any earlier row for the same code;
     * every stored row starts unselected.
     */
    private static void store(String code, String perUsd) {
        CurrencyModel model = new CurrencyModel();
        model.setCode(code);
        model.setRealTimePrice(perUsd);
        model.setIsSelect(false);
        MyApplication.daoSession.getCurrencyModelDao().insertOrReplace(model);
    }

    /**
     * Rewrites every stored row. Listed codes become selected, ordered by their 1-based position;
     * unlisted ones are deselected with order 0. Example: select("EUR", "USD") gives EUR order 1,
     * USD order 2 and every other code 0.
     */
    private static void select(String... codes) {
        CurrencyModelDao dao = MyApplication.daoSession.getCurrencyModelDao();
        for (CurrencyModel model : dao.loadAll()) {
            int order = Arrays.asList(codes).indexOf(model.getCode());
            model.setIsSelect(order >= 0);
            model.setSelectOrder(order + 1);
            dao.update(model);
        }
    }

    /** The converter as its presenter sees it: the amounts of the rows it gets, or its error. */
    private static final class Rows implements CurrencyRemoveView {
        /**
         * The presenter is attached in the constructor with the application context, so each Rows
         * instance drives its own presenter.
         */
        private final ConverterPresenter presenter = new ConverterPresenter();
        private List<String> amounts;
        private String error;

        Rows() {
            presenter.attachView(this, RuntimeEnvironment.getApplication());
        }

        List<String> load() {
            // Both results are cleared so that a result from a previous load cannot end this wait
            // at once.
            amounts = null;
            error = null;
            presenter.getSelectCurrency();
            long end = System.currentTimeMillis() + 3000;
            // The presenter's callbacks are run through the main looper, so the looper is idled in
            // 10 ms steps until either callback fires or 3 s pass. On a timeout or an error, null
            // is returned.
            while (amounts == null && error == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            }
            return amounts;
        }

        @Override
        public void initList(List<? extends CurrencyModel> list) {
            // A new list is built on each call, holding each model's formatted amount in the order
            // the presenter sent.
            amounts = new ArrayList<>();
            for (CurrencyModel model : list) {
                amounts.add(model.getShowPrice());
            }
        }

        @Override
        public void showErrorMsg(String msg) {
            error = msg;
        }

        /**
         * The remaining view callbacks play no part in these checks and are left empty.
         */
        @Override public void dropOver(int position) { }

        @Override public void startLoading() { }

        @Override public void stopLoading() { }
    }
}

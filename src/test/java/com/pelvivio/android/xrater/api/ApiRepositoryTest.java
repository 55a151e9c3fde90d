/*
 * Calls ApiRepository against the rates server that RatesStandIn.start brings up once for the
 * class, and compares each result with values read from that server. Each call is made synchronous
 * with blockingFirst, and data() asserts the success code before unwrapping the result. Expected
 * rates are computed from the server's per-USD rates, so the tests hold for whatever rates the
 * server serves. The last test goes through BasePresenter2 and BaseObserver to check how a failed
 * call reaches the view.
 */
package com.pelvivio.android.xrater.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.base.baselibrary.base.BasePresenter2;
import com.base.baselibrary.base.BaseView2;
import com.base.baselibrary.model.entity.BaseResult;
import com.base.baselibrary.model.http.BaseObserver;
import com.base.baselibrary.util.DateUtil;
import com.pelvivio.android.xrater.RatesStandIn;
import com.pelvivio.android.xrater.app.MyApplication;
import com.pelvivio.android.xrater.bean.BaseCurrencyModel;
import com.pelvivio.android.xrater.bean.CurrencyModel;
import com.pelvivio.android.xrater.bean.HistoryRateModel;
import com.pelvivio.android.xrater.bean.QuotesPricesModel;
import com.pelvivio.android.xrater.common.PreferenceHelper;
import com.pelvivio.android.xrater.stub.server.RatesServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class ApiRepositoryTest {

    private static RatesServer server;
    private final Context context = RuntimeEnvironment.getApplication();
    private final ApiRepository api = ApiRepository.INSTANCE;
    /**
     * utc holds the display name of the default time zone and is passed as the zone argument of
     * the rate calls.
     */
    private final String utc = TimeZone.getDefault().getDisplayName();

    @BeforeClass
    public static void startServer() {
        // Static so one server serves every test; @BeforeClass runs before any test instance is
        // built.
        server = RatesStandIn.start();
    }

    private static <T> T data(BaseResult<T> result) {
        // Any code other than "0000" fails with the server's message as the assertion text, so a
        // failed call reports its reason.
        assertEquals(result.getMsg(), "0000", result.getCode());
        return result.getData();
    }

    private static void assertRate(double expected, String actual) {
        // The tolerance is relative: an expected 7.1 allows 0.00071 either way, and an expected 0
        // must match exactly.
        assertEquals(expected, Double.parseDouble(actual), expected * 1e-4);
    }

    @Test
    public void currencyListIsFilteredByKeyword() {
        assertTrue(MyApplication.getApis() != null);
        // An empty keyword returns the whole list, so its size equals the number of codes the
        // server knows.
        assertEquals(server.currencyCodes().size(), data(api.searchCurrencies(context, "").blockingFirst()).size());
        List<CurrencyModel> euro = data(api.searchCurrencies(context, "EUR").blockingFirst());
        assertEquals("EUR", euro.get(0).getCode());
        assertEquals(1, euro.size());
    }

    @Test
    public void realTimeRatesAreCrossRatesOfTheUsdRates() {
        // The assertions read the two lists as pairs by position: USD with CNY, then EUR with JPY.
        List<CurrencyModel> rates = data(api.fetchRealTimeRates(context, utc,
                Arrays.asList("USD", "EUR"), Arrays.asList("CNY", "JPY")).blockingFirst());
        assertEquals("CNY", rates.get(0).getCode());
        assertRate(server.usdRate("CNY"), rates.get(0).getRealTimePrice());
        assertEquals("EUR", rates.get(1).getBaseCurrencyCode());
        // A cross rate divides the target's USD rate by the base's: with JPY at 150 and EUR at 0.9
        // per USD, EUR to JPY is 150 / 0.9, about 166.67.
        assertRate(server.usdRate("JPY") / server.usdRate("EUR"), rates.get(1).getRealTimePrice());
    }

    @Test
    public void rankingListsEveryOtherCurrencyAgainstTheBase() {
        List<BaseCurrencyModel> ranking = data(api.fetchRealTimeRanking(context, utc, "GBP").blockingFirst());
        // The base itself is left out, hence one fewer than the server's currency count.
        assertEquals(server.currencyCodes().size() - 1, ranking.size());
        for (BaseCurrencyModel model : ranking) {
            assertRate(server.usdRate(model.getTargetCurrencyCode()) / server.usdRate("GBP"), model.getRealTimePrice());
        }
    }

    @Test
    public void historyHoldsEachDayAskedForInOrder() {
        List<HistoryRateModel> history = data(api.fetchHistoryRates(context, "USD", "CNY").blockingFirst());
        // The history runs oldest first, from yesterday to today.
        assertEquals(DateUtil.getDateOffset(-1), history.get(0).getDate());
        assertEquals(DateUtil.getCurrentDate(), history.get(history.size() - 1).getDate());
        // One day in milliseconds; neighbouring dates may differ from it by up to an hour, which
        // allows for a daylight-saving change.
        long day = 24 * 3600 * 1000L;
        for (int i = 1; i < history.size(); i++) {
            long gap = Long.parseLong(DateUtil.getTimeString(history.get(i).getDate(), "yyyy-MM-dd"))
                    - Long.parseLong(DateUtil.getTimeString(history.get(i - 1).getDate(), "yyyy-MM-dd"));
            assertTrue(Math.abs(gap - day) <= 3600 * 1000L);
        }
        // The last entry's close price is today's rate.
        assertRate(server.usdRate("CNY"), history.get(history.size() - 1).getClosePrice());
    }

    @Test
    public void quotedPricesSurroundTheMidRate() {
        List<QuotesPricesModel> prices = data(api.fetchQuotesPrices(context, "CNY", "USD").blockingFirst());
        assertTrue(prices.size() > 0);
        for (QuotesPricesModel price : prices) {
            // The middle price is quoted per 100 units: a USD rate of 7.1 for CNY should read 710.
            assertRate(100 * server.usdRate("CNY"), price.getMiddlePrice());
            assertTrue(Double.parseDouble(price.getSeBuyPrice()) < Double.parseDouble(price.getSeSellPrice()));
        }
    }

    @Test
    public void gpsBaseCurrencyFollowsTheStoredLocation() {
        PreferenceHelper.Companion.setLatitude("39.9");
        PreferenceHelper.Companion.setLongitude("116.4");
        // fetchBaseCurrencyByGps uses the stored coordinates; these must map to CNY.
        assertEquals("CNY", data(api.fetchBaseCurrencyByGps(context).blockingFirst()).getBaseCurrencyCode());
    }

    @Test
    public void feedbackReachesTheServer() {
        data(api.submitFeedback(context, "Rates are late", "me@example.com").blockingFirst());
        // Only the most recent entry is read, so feedback sent earlier does not matter.
        RatesServer.Feedback last = server.feedback().get(server.feedback().size() - 1);
        assertEquals("Rates are late", last.getContent());
        assertEquals("me@example.com", last.getContact());
    }

    @Test
    public void unknownCurrencyTakesTheObserversErrorPath() {
        RecordingView view = new RecordingView();
        // The braces make an anonymous subclass with no overrides.
        BasePresenter2<RecordingView> presenter = new BasePresenter2<RecordingView>() {
        };
        presenter.attachView(view, context);
        final List<Object> handled = new ArrayList<>();
        // The assertions follow straight after subscribe, so they expect the error to have been
        // handled by the time subscribe returns.
        api.fetchRealTimeRanking(context, utc, "XXX").subscribe(new BaseObserver<List<BaseCurrencyModel>>(presenter) {
            @Override
            protected void onHandleSuccess(List<BaseCurrencyModel> list) {
                handled.add(list);
            }
        });
        // The server does not know "XXX": the success handler must not run, loading must stop, and
        // the error shown must name the code.
        assertTrue(handled.isEmpty());
        assertTrue(view.stopped);
        assertTrue(view.error, view.error.contains("XXX"));
    }

    /**
     * Records only what the error path touches: the message shown and whether loading stopped;
     * startLoading is ignored.
     */
    static class RecordingView implements BaseView2 {
        String error;
        boolean stopped;

        @Override
        public void showErrorMsg(String msg) {
            error = msg;
        }

        @Override
        public void startLoading() {
        }

        @Override
        public void stopLoading() {
            stopped = true;
        }
    }
}

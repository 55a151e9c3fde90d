/*
 * Builds the JSON request for each rates-service call and hands it to the Retrofit service held by
 * MyApplication, returning the resulting Observable. Every method builds the same shape: an
 * envelope whose only key, requestBody, holds the call name, a fresh timestamp, a head of device
 * info from DeviceInfo and a call-specific body object. The service must already exist, which here
 * means MyApplication.onCreate has run initApis in the main process; otherwise getApis returns
 * null and the call throws a NullPointerException. JSON errors leave through sneakyThrow
 * unwrapped, so callers get the original JSONException even though no throws clause declares it.
 */
package com.pelvivio.android.xrater.api;

import android.content.Context;

import com.base.baselibrary.util.DateUtil;
import com.base.baselibrary.model.entity.BaseResult;
import com.pelvivio.android.xrater.app.MyApplication;
import com.pelvivio.android.xrater.bean.BaseCurrencyByGpsModel;
import com.pelvivio.android.xrater.bean.BaseCurrencyModel;
import com.pelvivio.android.xrater.bean.CurrencyModel;
import com.pelvivio.android.xrater.bean.HistoryRateModel;
import com.pelvivio.android.xrater.bean.QuotesPricesModel;
import com.pelvivio.android.xrater.network.ApiClient;
import com.pelvivio.android.xrater.network.DeviceInfo;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * description：api服务器接口
 */
public final class ApiRepository extends ApiClient<ApiService> {

    /**
     * Created eagerly, and the private constructor keeps it the only instance.
     */
    public static final ApiRepository INSTANCE = new ApiRepository();

    private ApiRepository() {
        // Hands ApiClient the service interface and the base URL from ApiService.config, which
        // comes from the xrater.api.url system property read once when ApiConfig loads.
        super(ApiService.config.getBaseUrl(), ApiService.class);
    }

    /**
     * 查询货币列表接口
     */
    public final Observable<BaseResult<List<CurrencyModel>>> searchCurrencies(Context mContext, String keyword) {
        try {
            // This inner object travels under requestBody; the server dispatches on its call
            // field, since every ApiService method posts to the same path.
            JSONObject requestBody = new JSONObject();
            requestBody.put("call", "api.getCurrencyList");
            // Taken when this method runs, not when the returned Observable is subscribed.
            String timestamp = DateUtil.getTimestamp();
            requestBody.put("timestamp", timestamp);
            JSONObject headObject = DeviceInfo.buildDeviceInfo(mContext);
            requestBody.put("head", headObject);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("keyword", keyword);
            requestBody.put("body", jsonObject);
            JSONObject envelope = new JSONObject();
            // Wrapping once more yields
            // {"requestBody":{"call":…,"timestamp":…,"head":{…},"body":{"keyword":…}}}.
            envelope.put("requestBody", requestBody);
            //第一个参数类型、第二个参数Json数据(再将其转化为RequestBody)
            RequestBody httpBody = RequestBody.create(MediaType.parse("application/json"), envelope.toString());
            // This only builds the call; nothing goes over the network until the returned
            // Observable is subscribed.
            return MyApplication.getApis().searchCurrencyList(httpBody);
        } catch (JSONException e) {
            // Rethrows the JSONException itself; the throw keyword only satisfies the compiler,
            // because sneakyThrow never returns.
            throw sneakyThrow(e);
        }
    }

    /**
     * 获取实时汇率接口RealTimeRate
     */
    public final Observable<BaseResult<List<CurrencyModel>>> fetchRealTimeRates(Context mContext, String utc, List<String> baseCurrencyCodes, List<String> targetCurrencyCodes) {
        try {
            JSONObject requestBody = new JSONObject();
            requestBody.put("call", "api.getRealTimeRate");
            String timestamp = DateUtil.getTimestamp();
            requestBody.put("timestamp", timestamp);
            JSONObject headObject = DeviceInfo.buildDeviceInfo(mContext);
            requestBody.put("head", headObject);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("utc", utc);
            JSONArray jsonArray = new JSONArray();
            // Codes are paired by index, so both lists must be non-null. Bases [USD, EUR] with
            // targets [CNY, JPY] give two entries, USD→CNY and EUR→JPY; with lengths 3 and 2 the
            // loop is skipped and currencyCodes goes out as an empty array.
            if (baseCurrencyCodes.size() == targetCurrencyCodes.size()) {
                for (int i = 0, size = baseCurrencyCodes.size(); i < size; i++) {
                    JSONObject currencyJsonObject = new JSONObject();
                    currencyJsonObject.put("baseCurrencyCode", baseCurrencyCodes.get(i));
                    currencyJsonObject.put("targetCurrencyCode", targetCurrencyCodes.get(i));
                    jsonArray.put(currencyJsonObject);
                }
            }
            jsonObject.put("currencyCodes", jsonArray);
            requestBody.put("body", jsonObject);
            JSONObject envelope = new JSONObject();
            envelope.put("requestBody", requestBody);
            RequestBody httpBody = RequestBody.create(MediaType.parse("application/json"), envelope.toString());
            return MyApplication.getApis().getRealTimeRates(httpBody);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * 获取参考货币（GPS）
     */
    public final Observable<BaseResult<BaseCurrencyByGpsModel>> fetchBaseCurrencyByGps(Context mContext) {
        try {
            JSONObject requestBody = new JSONObject();
            requestBody.put("call", "api.getBaseCurrencyCodeByGps");
            String timestamp = DateUtil.getTimestamp();
            requestBody.put("timestamp", timestamp);
            JSONObject headObject = DeviceInfo.buildDeviceInfo(mContext);
            requestBody.put("head", headObject);
            // The call takes no parameters but still sends an empty body object, keeping the
            // envelope shape the same as the other calls.
            requestBody.put("body", new JSONObject());
            JSONObject envelope = new JSONObject();
            envelope.put("requestBody", requestBody);
            RequestBody httpBody = RequestBody.create(MediaType.parse("application/json"), envelope.toString());
            return MyApplication.getApis().getBaseCurrencyByGps(httpBody);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * 获取历史汇率（移动趋势）
     */
    public final Observable<BaseResult<List<HistoryRateModel>>> fetchHistoryRates(Context mContext, String baseCurrencyCode, String targetCurrencyCode) {
        try {
            JSONObject requestBody = new JSONObject();
            requestBody.put("call", "api.getHistoryRate");
            String timestamp = DateUtil.getTimestamp();
            requestBody.put("timestamp", timestamp);
            JSONObject headObject = DeviceInfo.buildDeviceInfo(mContext);
            requestBody.put("head", headObject);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("baseCurrencyCode", baseCurrencyCode);
            jsonObject.put("targetCurrencyCode", targetCurrencyCode);
            // The range runs from DateUtil.getDateOffset(-1) to DateUtil.getCurrentDate(), both
            // computed at call time in whatever format DateUtil produces.
            jsonObject.put("startDate", DateUtil.getDateOffset(-1));
            jsonObject.put("endDate", DateUtil.getCurrentDate());
            requestBody.put("body", jsonObject);
            JSONObject envelope = new JSONObject();
            envelope.put("requestBody", requestBody);
            RequestBody httpBody = RequestBody.create(MediaType.parse("application/json"), envelope.toString());
            return MyApplication.getApis().getHistoryRates(httpBody);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * 获取牌价（实时汇率）
     */
    public final Observable<BaseResult<List<QuotesPricesModel>>> fetchQuotesPrices(Context mContext, String baseCurrencyCode, String targetCurrencyCode) {
        try {
            JSONObject requestBody = new JSONObject();
            requestBody.put("call", "api.getRateQuotedPrice");
            String timestamp = DateUtil.getTimestamp();
            requestBody.put("timestamp", timestamp);
            JSONObject headObject = DeviceInfo.buildDeviceInfo(mContext);
            requestBody.put("head", headObject);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("baseCurrencyCode", baseCurrencyCode);
            jsonObject.put("targetCurrencyCode", targetCurrencyCode);
            requestBody.put("body", jsonObject);
            JSONObject envelope = new JSONObject();
            envelope.put("requestBody", requestBody);
            RequestBody httpBody = RequestBody.create(MediaType.parse("application/json"), envelope.toString());
            return MyApplication.getApis().getQuotesPrices(httpBody);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * 获取实时汇率汇率排行接口API
     */
    public final Observable<BaseResult<List<BaseCurrencyModel>>> fetchRealTimeRanking(Context mContext, String utc, String baseCurrencyCode) {
        try {
            JSONObject requestBody = new JSONObject();
            requestBody.put("call", "api.getRealTimeRateRanking");
            String timestamp = DateUtil.getTimestamp();
            requestBody.put("timestamp", timestamp);
            // Same device head as the other calls, passed inline without a local variable.
            requestBody.put("head", DeviceInfo.buildDeviceInfo(mContext));
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("utc", utc);
            jsonObject.put("baseCurrencyCode", baseCurrencyCode);
            requestBody.put("body", jsonObject);
            JSONObject envelope = new JSONObject();
            envelope.put("requestBody", requestBody);
            RequestBody httpBody = RequestBody.create(MediaType.parse("application/json"), envelope.toString());
            return MyApplication.getApis().getRealTimeRanking(httpBody);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * 寻求反馈接口API
     */
    public final Observable<BaseResult<String>> submitFeedback(Context mContext, String content, String contact) {
        try {
            JSONObject requestBody = new JSONObject();
            requestBody.put("call", "api.feedback");
            String timestamp = DateUtil.getTimestamp();
            requestBody.put("timestamp", timestamp);
            requestBody.put("head", DeviceInfo.buildDeviceInfo(mContext));
            JSONObject jsonObject = new JSONObject();
            // JSONObject.put with a null value removes the key instead of storing null, so a null
            // content or contact is simply absent from the body.
            jsonObject.put("content", content);
            jsonObject.put("contact", contact);
            requestBody.put("body", jsonObject);
            JSONObject envelope = new JSONObject();
            envelope.put("requestBody", requestBody);
            RequestBody httpBody = RequestBody.create(MediaType.parse("application/json"), envelope.toString());
            return MyApplication.getApis().submitFeedback(httpBody);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    //不声明受检异常而原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so the compiler accepts a checked
        // exception leaving without a throws clause. The cast is erased at runtime, so the
        // original object is thrown unchanged. The RuntimeException return type exists only so
        // callers can write throw sneakyThrow(e).
        throw (T) thrown;
    }

}

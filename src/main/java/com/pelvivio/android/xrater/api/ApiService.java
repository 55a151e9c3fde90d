/*
 * Declares the Retrofit endpoints of the rates service and the base URL they resolve against.
 * Every method posts a JSON RequestBody to the same notLogin/process path with the same
 * content-type header and differs only in the response type it decodes into. Which operation the
 * server runs is chosen by the call field that ApiRepository puts into the body. A shared
 * ApiConfig constant lets callers read the base URL without a Retrofit instance.
 */
package com.pelvivio.android.xrater.api;

import com.base.baselibrary.model.entity.BaseResult;
import com.pelvivio.android.xrater.bean.BaseCurrencyByGpsModel;
import com.pelvivio.android.xrater.bean.BaseCurrencyModel;
import com.pelvivio.android.xrater.bean.CurrencyModel;
import com.pelvivio.android.xrater.bean.HistoryRateModel;
import com.pelvivio.android.xrater.bean.QuotesPricesModel;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;

/**
 * description：API服务器
 */
public interface ApiService {

    /**
     * Interface fields are implicitly public static final, so this is one shared constant.
     */
    ApiConfig config = ApiConfig.INSTANCE;

    /**
     * Holds the base URL behind a private constructor, so INSTANCE is its only object.
     */
    final class ApiConfig {

        static final ApiConfig INSTANCE = new ApiConfig();
        /**
         * Read once when ApiConfig loads: a JVM system property named xrater.api.url overrides the
         * default, and later changes to that property are not seen.
         */
        private static String BASE_URL = System.getProperty("xrater.api.url", "https://api.rates-service.example/api/");

        private ApiConfig() {
        }

        public final String getBaseUrl() {
            return BASE_URL;
        }
    }

    /**
     * 查询货币列表接口
     */
    @Headers({"Content-Type:application/json;charset=utf-8"})
    @HTTP(method = "POST", path = "notLogin/process", hasBody = true)
    Observable<BaseResult<List<CurrencyModel>>> searchCurrencyList(@Body RequestBody requestBody);

    /**
     * 获取实时汇率接口RealTimeRate
     */
    @Headers({"Content-Type:application/json;charset=utf-8"})
    @HTTP(method = "POST", path = "notLogin/process", hasBody = true)
    Observable<BaseResult<List<CurrencyModel>>> getRealTimeRates(@Body RequestBody requestBody);

    /**
     * 获取参考货币（GPS）
     */
    @Headers({"Content-Type:application/json;charset=utf-8"})
    @HTTP(method = "POST", path = "notLogin/process", hasBody = true)
    Observable<BaseResult<BaseCurrencyByGpsModel>> getBaseCurrencyByGps(@Body RequestBody requestBody);

    /**
     * 获取历史汇率（移动趋势）
     */
    @Headers({"Content-Type:application/json;charset=utf-8"})
    @HTTP(method = "POST", path = "notLogin/process", hasBody = true)
    Observable<BaseResult<List<HistoryRateModel>>> getHistoryRates(@Body RequestBody requestBody);

    /**
     * 获取牌价（实时汇率）
     */
    @Headers({"Content-Type:application/json;charset=utf-8"})
    @HTTP(method = "POST", path = "notLogin/process", hasBody = true)
    Observable<BaseResult<List<QuotesPricesModel>>> getQuotesPrices(@Body RequestBody requestBody);

    /**
     * 获取实时汇率汇率排行接口API
     */
    @Headers({"Content-Type:application/json;charset=utf-8"})
    @HTTP(method = "POST", path = "notLogin/process", hasBody = true)
    Observable<BaseResult<List<BaseCurrencyModel>>> getRealTimeRanking(@Body RequestBody requestBody);

    /**
     * 寻求反馈接口API
     */
    @Headers({"Content-Type:application/json;charset=utf-8"})
    @HTTP(method = "POST", path = "notLogin/process", hasBody = true)
    Observable<BaseResult<String>> submitFeedback(@Body RequestBody requestBody);

}

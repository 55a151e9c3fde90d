/*
 * Drives the converter screen. It fetches the GPS-based default base currency, keeps the local
 * CurrencyModel table filled with currencies and USD-relative rates, and converts amounts across
 * the selected currencies for the CurrencyRemoveView. Work chains through callbacks:
 * getBaseCurrencyCodeByGps leads either to getCurrencyList, whose currencyDb write then calls
 * getRealTimeRateRanking, or straight to getRealTimeRateRanking. Its cacheQuotes step calls
 * getSelectCurrency, which hands the list to the view. Database work runs on the io scheduler and
 * view calls run on the main thread. The steps share the currency and collection tables and the
 * PreferenceHelper values.
 */
package com.pelvivio.android.xrater.presenter;

import com.base.baselibrary.base.BasePresenter2;
import com.base.baselibrary.model.http.BaseObserver;
import com.base.baselibrary.util.Logger;
import com.base.baselibrary.util.StringUtils;
import com.base.baselibrary.language.LocaleUtils;
import com.pelvivio.android.xrater.R;
import com.pelvivio.android.xrater.api.ApiRepository;
import com.pelvivio.android.xrater.app.MyApplication;
import com.pelvivio.android.xrater.bean.BaseCurrencyByGpsModel;
import com.pelvivio.android.xrater.bean.BaseCurrencyModel;
import com.pelvivio.android.xrater.bean.CollectionCurrencyModel;
import com.pelvivio.android.xrater.bean.CurrencyModel;
import com.pelvivio.android.xrater.common.PreferenceHelper;
import com.pelvivio.android.xrater.db.gen.CurrencyModelDao;
import com.pelvivio.android.xrater.utils.BigDecimalUtils;
import com.pelvivio.android.xrater.utils.NumberFormatUtils;
import com.pelvivio.android.xrater.view.CurrencyRemoveView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

/**
 * @desc: 该页面的presenter 负责相关的业务逻辑
 */
public final class ConverterPresenter extends BasePresenter2<CurrencyRemoveView> {

    /**
     * Asks the server for the base currency code that matches the device location and stores it as
     * the default base currency before choosing how to refresh. A null result ends the chain here,
     * so neither the list nor the rates are refreshed.
     */
    public final void getBaseCurrencyCodeByGps() {
        ApiRepository.INSTANCE.fetchBaseCurrencyByGps(mContext)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

                .subscribe(new BaseObserver<BaseCurrencyByGpsModel>(this) {
                    @Override
                    protected void onHandleSuccess(BaseCurrencyByGpsModel t) {
                        if (t != null) {
                            PreferenceHelper.Companion.setDefaultBaseCurrency(t.getBaseCurrencyCode());
                            String oldAppLanguage = PreferenceHelper.Companion.getLanguage();
                            String currentAppLanguage = LocaleUtils.getSaveLanguage();
                            // A full reload is needed on the first run, or when the app language
                            // differs from the one saved after the last reload, because currencyDb
                            // rewrites the currency rows and the names of collection entries.
                            // Otherwise only the rates are refreshed.
                            if (!PreferenceHelper.Companion.isFirstCache() && StringUtils.isEqual(oldAppLanguage, currentAppLanguage)) {
                                ConverterPresenter.this.getRealTimeRateRanking(TimeZone.getDefault().getDisplayName());
                            } else {
                                ConverterPresenter.this.getCurrencyList();
                            }
                        }
                    }
                });

    }

    /**
     * Fetches quotes relative to USD and passes the default time zone's display name as the utc
     * argument. A non-null list is written into the currency table by cacheQuotes, which then
     * rebuilds the visible list.
     */
    public final void getRealTimeRateRanking(String utc) {
        ApiRepository.INSTANCE.fetchRealTimeRanking(mContext, utc, "USD")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<BaseCurrencyModel>>(this) {
                    @Override
                    protected void onHandleSuccess(List<BaseCurrencyModel> list) {
                        if (list != null) {
                            cacheQuotes(list);
                        }
                    }
                });
    }

    /**
     * Fetches every currency with an empty search string and passes the result to currencyDb,
     * which saves it and then requests rates.
     */
    public final void getCurrencyList() {
        ApiRepository.INSTANCE.searchCurrencies(mContext, "")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<CurrencyModel>>(this) {
                    @Override
                    protected void onHandleSuccess(List<CurrencyModel> list) {
                        currencyDb(list);
                    }
                });
    }

    /**
     * Rebuilds the visible list. It reads the selected currencies in SelectOrder and puts the base
     * currency first. It then converts the saved default amount from that base into every other
     * row, using the USD-relative prices stored by cacheQuotes.
     */
    public final void getSelectCurrency() {

        addSubscribe(Observable.create(new ObservableOnSubscribe<List<CurrencyModel>>() {
            @Override
            public final void subscribe(ObservableEmitter<List<CurrencyModel>> emitter) {
                List<CurrencyModel> selectList = MyApplication.daoSession.getCurrencyModelDao().queryBuilder().where(CurrencyModelDao.Properties.IsSelect.eq(true)).orderAsc(CurrencyModelDao.Properties.SelectOrder).list();
                // move the base currency to the top of the list, loading it if it is not selected
                if (PreferenceHelper.Companion.getCheckBoxGps()) {
                    int size = selectList.size();
                    int index = -1;
                    // The scan does not stop at a match, so if several rows share the default
                    // code, the last one becomes the base.
                    for (int n = 0; n < size; ++n) {
                        CurrencyModel candidate = selectList.get(n);
                        if (StringUtils.isEqual(candidate.getCode(), PreferenceHelper.Companion.getDefaultBaseCurrency())) {
                            index = n;
                        }
                    }
                    if (index != -1) {
                        CurrencyModel baseModel = selectList.get(index);
                        selectList.remove(index);
                        selectList.add(0, baseModel);
                    } else {
                        // When the GPS base is not among the selected rows, it is loaded by code
                        // and prepended, so the list grows by one. If no row has that code, the
                        // null check below sends the error path.
                        selectList.add(0, MyApplication.daoSession.getCurrencyModelDao().queryBuilder().where(CurrencyModelDao.Properties.Code.eq(PreferenceHelper.Companion.getDefaultBaseCurrency())).unique());
                    }
                }

                // An empty list goes straight to the view with no conversion.
                if (selectList.isEmpty()) {
                    emitter.onNext(selectList);
                    return;
                }
                CurrencyModel baseCurrency = selectList.get(0);
                if (baseCurrency == null) {
                    emitter.onError(new NullPointerException());
                    return;
                }

                // The base row always shows the saved default amount, and that amount feeds every
                // conversion below.
                baseCurrency.setShowPrice(String.valueOf(PreferenceHelper.Companion.getDefaultPrice()));

                // Each realTimePrice is treated as units of that currency per USD. The inverse of
                // the base price turns the base amount into USD, and USD itself uses 1. A missing
                // or non-numeric price makes parseDouble throw, which ends in the error consumer.
                String sourceToUsd = "1";
                if (StringUtils.isEqual(baseCurrency
                        .getCode(), "USD")) {
                    sourceToUsd = "1";
                } else {
                    String realTimePrice = baseCurrency.getRealTimePrice();
                    sourceToUsd = BigDecimalUtils.divideToString(1, Double.parseDouble(realTimePrice), 20, 6);
                }

                String usdToTarget;
                Iterator<CurrencyModel> it = selectList.iterator();
                CurrencyModel currency;
                while (it.hasNext()) {
                    currency = it.next();
                    if (!StringUtils.isEqual(currency.getCode(), baseCurrency.getCode())) {

                        usdToTarget = "1";
                        if (StringUtils.isEqual(currency
                                .getCode(), "USD")) {
                            usdToTarget = "1";
                        } else {
                            usdToTarget = currency.getRealTimePrice();
                        }
                        // Example: a default amount of 100 and a base price of 0.5 give
                        // sourceToUsd 2, so the amount is 200 USD. A target priced at 0.8 then
                        // shows 160. The products are built from BigDecimal strings and formatted
                        // through NumberFormatUtils with 6.
                        BigDecimal sourceAmountToTarget = BigDecimalUtils.multiplyStrings(BigDecimalUtils.multiplyStrings(baseCurrency.getShowPrice(), sourceToUsd).toPlainString(), usdToTarget);
                        currency.setShowPrice(NumberFormatUtils.Companion.formatString(sourceAmountToTarget.toPlainString(), 6));
                    } else {
                        // Rows with the base code, including the base itself, copy its amount
                        // unchanged.
                        currency.setShowPrice(baseCurrency.getShowPrice());
                    }
                }

                emitter.onNext(selectList);
                emitter.onComplete();
            }

        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<? extends CurrencyModel>>() {
            // Runs on the main thread and hands the converted rows to the view. Any exception
            // thrown in the emitter lands in the error consumer below, which shows
            // operation_error.
            public final void accept(List<? extends CurrencyModel> list) {
                ConverterPresenter.this.mView.initList(list);
            }
        }, new Consumer<Throwable>() {
            public final void accept(Throwable it) {
                String message = ConverterPresenter.this.mContext.getResources().getString(R.string.operation_error);
                ConverterPresenter.this.mView.showErrorMsg(message);
                it.printStackTrace();
            }
        }));
    }

    /**
     * Recomputes every selected row after the user enters an amount in currencyModel, using that
     * model as the source instead of the first row. The base currency is still moved first, so the
     * ordering matches getSelectCurrency. Unlike there, the arithmetic here uses doubles through
     * BigDecimalUtils.multiply2.
     */
    public final void calculatorCurrency(CurrencyModel currencyModel) {
        addSubscribe(Observable.create(new ObservableOnSubscribe<List<CurrencyModel>>() {
            @Override
            public final void subscribe(ObservableEmitter<List<CurrencyModel>> emitter) {

                List<CurrencyModel> selectList = MyApplication.daoSession.getCurrencyModelDao().queryBuilder().where(CurrencyModelDao.Properties.IsSelect.eq(true)).orderAsc(CurrencyModelDao.Properties.SelectOrder).list();

                // move the base currency to the top of the list, loading it if it is not selected
                if (PreferenceHelper.Companion.getCheckBoxGps()) {
                    int size = selectList.size();
                    int index = -1;
                    for (int n = 0; n < size; ++n) {
                        CurrencyModel candidate = selectList.get(n);
                        if (StringUtils.isEqual(candidate.getCode(), PreferenceHelper.Companion.getDefaultBaseCurrency())) {
                            index = n;
                        }
                    }
                    if (index != -1) {
                        CurrencyModel baseModel = selectList.get(index);
                        selectList.remove(index);
                        selectList.add(0, baseModel);
                    } else {
                        selectList.add(0, MyApplication.daoSession.getCurrencyModelDao().queryBuilder().where(CurrencyModelDao.Properties.Code.eq(PreferenceHelper.Companion.getDefaultBaseCurrency())).unique());
                    }
                }

                // An empty entry falls back to the saved default amount. This changes the passed
                // model itself, so the caller sees the new value.
                if (StringUtils.isEmpty(currencyModel.getShowPrice())) {
                    currencyModel.setShowPrice(String.valueOf(PreferenceHelper.Companion.getDefaultPrice()));
                }
                Double sourceToUsd = 1.0;
                if (StringUtils.isEqual(currencyModel.getCode(), "USD")) {
                    sourceToUsd = 1.0;
                } else {
                    String realTimePrice = currencyModel.getRealTimePrice();
                    sourceToUsd = Double.parseDouble(BigDecimalUtils.divideToString(1, Double.parseDouble(realTimePrice), 20, 6));
                }
                String usdToTarget;
                Iterator<CurrencyModel> it = selectList.iterator();
                CurrencyModel currency;
                while (it.hasNext()) {
                    currency = it.next();
                    // Rows are matched by code, so the source need not be the same object as any
                    // row in the list. Rows with the source code show the typed amount as entered.
                    if (!StringUtils.isEqual(currency.getCode(), currencyModel.getCode())) {

                        usdToTarget = "1";
                        if (StringUtils
                                .isEqual(currency.getCode(), "USD")) {
                            usdToTarget = "1";
                        } else {
                            usdToTarget = currency.getRealTimePrice();
                        }

                        // Example: typing 50 in a currency priced at 2 per USD gives sourceToUsd
                        // 0.5, which is 25 USD. A target priced at 4 per USD then shows 100.
                        double sourceAmountToUsd = BigDecimalUtils.multiply2(Double.parseDouble(currencyModel.getShowPrice()), sourceToUsd);
                        double sourceAmountToTarget = BigDecimalUtils.multiply2(sourceAmountToUsd, Double.parseDouble(usdToTarget));
                        currency.setShowPrice(NumberFormatUtils.Companion.formatString(String.valueOf(sourceAmountToTarget), 6));
                    } else {
                        currency.setShowPrice(currencyModel.getShowPrice());
                    }
                }

                emitter.onNext(selectList);
                emitter.onComplete();
            }

        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<? extends CurrencyModel>>() {
            public final void accept(List<? extends CurrencyModel> list) {
                if (StringUtils.isEmpty(currencyModel.getShowPrice())) {
                    ConverterPresenter.this.mView.initList(list);
                } else {
                    ConverterPresenter.this.mView.initList(list);
                }

            }
        }, new Consumer<Throwable>() {
            public final void accept(Throwable it) {
                String message = ConverterPresenter.this.mContext.getResources().getString(R.string.operation_error);
                ConverterPresenter.this.mView.showErrorMsg(message);
                it.printStackTrace();
            }
        }));
    }

    /**
     * Removes a currency from the selection by clearing IsSelect and saving the row on the io
     * thread. The view is then told, on the main thread, to drop the row at index. The index is
     * passed through unchanged, so it must match the view's current position. A failure shows
     * init_error.
     */
    public final void drop(final CurrencyModel item, final int index) {
        addSubscribe(Observable.create(new ObservableOnSubscribe<Object>() {
            public final void subscribe(ObservableEmitter<Object> emitter) {
                item.setIsSelect(false);
                MyApplication.daoSession.getCurrencyModelDao().update(item);
                emitter.onNext(new Object());
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            public final void accept(Object it) {
                ConverterPresenter.this.mView.dropOver(index);
            }
        }, new Consumer<Throwable>() {
            public final void accept(Throwable it) {
                String message = ConverterPresenter.this.mContext.getResources().getString(R.string.init_error);
                ConverterPresenter.this.mView.showErrorMsg(message);
                it.printStackTrace();
            }
        }));
    }

    /**
     * Saves a freshly fetched currency list while keeping the user's selection, then refreshes the
     * names in the collection table. A null list does nothing.
     */
    private void currencyDb(final List<? extends CurrencyModel> currencyList) {
        if (currencyList != null) {
            addSubscribe(Observable.create(new ObservableOnSubscribe<Integer>() {
                public final void subscribe(ObservableEmitter<Integer> emitter) {
                    List<CurrencyModel> selectList = MyApplication.daoSession.getCurrencyModelDao().queryBuilder().where(CurrencyModelDao.Properties.IsSelect.eq(true)).list();
                    HashMap<String, CurrencyModel> selectMap = new HashMap<>();
                    CurrencyModel selected;
                    // Only presence by code is used, so duplicate codes among the selected rows
                    // collapse into a single map entry.
                    for (Iterator<CurrencyModel> it = selectList.iterator(); it.hasNext(); selectMap.put(selected.getCode(), selected)) {
                        selected = it.next();
                    }

                    // Selected currencies are numbered 1, 2, 3 in the order of the fetched list,
                    // which replaces earlier SelectOrder values. For example, a saved selection of
                    // GBP then USD becomes USD=1 and GBP=2 if USD comes first in the fetched list.
                    int selectOrder = 1;
                    List currencies = currencyList;
                    Iterator currencyIterator = currencies.iterator();

                    // The nested loops run only once, because the body returns after the iterator
                    // is exhausted.
                    while (true) {
                        while (true) {
                            while (currencyIterator.hasNext()) {
                                CurrencyModel currencyData = (CurrencyModel) currencyIterator.next();
                                // on first launch USD, EUR and GBP are selected by default
                                if (PreferenceHelper.Companion.isFirstCache()) {
                                    if ("USD".equals(currencyData.getCode()) || "EUR".equals(currencyData.getCode()) || "GBP".equals(currencyData.getCode())) {
                                        currencyData.setIsSelect(true);
                                    }
                                } else {
                                    CurrencyModel selectCurrencyModel = selectMap.get(currencyData.getCode());
                                    if (selectCurrencyModel != null) {
                                        currencyData.setIsSelect(true);
                                    }
                                }
                                if (currencyData.getIsSelect()) {
                                    currencyData.setSelectOrder(selectOrder);
                                    ++selectOrder;
                                }
                            }
                            // Each fetched row replaces any stored row with the same key, so the
                            // flags and orders set above are what persist.
                            MyApplication.daoSession.getCurrencyModelDao().insertOrReplaceInTx(currencies);

                            List<CollectionCurrencyModel> collectionList = MyApplication.daoSession.getCollectionCurrencyModelDao().queryBuilder().list();
                            Iterator<CollectionCurrencyModel> collectionIterator = collectionList.iterator();

                            // Each collection entry takes its base and target names from the rows
                            // just saved, so the names follow the fetched list. An entry whose
                            // code has no currency row fails the name lookup and sends the error
                            // path.
                            while (collectionIterator.hasNext()) {
                                CollectionCurrencyModel item = collectionIterator.next();
                                String base = item.getBaseCurrencyCode();
                                String code = item.getCode();
                                CurrencyModel newBaseCurrency = MyApplication.daoSession.getCurrencyModelDao().queryBuilder().where(CurrencyModelDao.Properties.Code.eq(base)).unique();
                                CurrencyModel newCurrency = MyApplication.daoSession.getCurrencyModelDao().queryBuilder().where(CurrencyModelDao.Properties.Code.eq(code)).unique();
                                item.setBaseCurrencyName(newBaseCurrency.getName());
                                item.setName(newCurrency.getName());
                            }
                            MyApplication.daoSession.getCollectionCurrencyModelDao().insertOrReplaceInTx(collectionList);
                            emitter.onNext(0);
                            emitter.onComplete();
                            return;
                        }
                    }
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
                public final void accept(Integer it) {
                    // Clearing the first-cache flag and saving the current language make the next
                    // getBaseCurrencyCodeByGps skip this reload unless the language changes. Rates
                    // are then fetched so that cacheQuotes can update the saved rows.
                    PreferenceHelper.Companion.setFirstCache(false);
                    ConverterPresenter.this.getRealTimeRateRanking(TimeZone.getDefault().getDisplayName());
                    PreferenceHelper.Companion.setLanguage(LocaleUtils.getSaveLanguage());
                }
            }, new Consumer<Throwable>() {
                public final void accept(Throwable it) {

                    String message = ConverterPresenter.this.mContext.getResources().getString(R.string.operation_error);
                    ConverterPresenter.this.mView.showErrorMsg(message);
                    it.printStackTrace();
                }
            }));

        }
    }

    /**
     * Copies each quote's price, rate unit, change and direction onto the first currency row whose
     * code equals the quote's target code, and saves each row. Quotes with no matching row are
     * skipped. On success, getSelectCurrency rebuilds the list; on failure, loading stops and
     * operation_error is shown.
     */
    private void cacheQuotes(final List<? extends BaseCurrencyModel> baseCurrencyModels) {
        if (baseCurrencyModels != null) {
            addSubscribe(Observable.create(new ObservableOnSubscribe<Integer>() {
                public final void subscribe(ObservableEmitter<Integer> emitter) {
                    ArrayList quoteList = new ArrayList();
                    CurrencyModel currencyModel;
                    Iterator<? extends BaseCurrencyModel> baseIterator = baseCurrencyModels.iterator();

                    while (true) {
                        while (baseIterator.hasNext()) {
                            BaseCurrencyModel base = baseIterator.next();
                            List<CurrencyModel> matches = MyApplication.daoSession.getCurrencyModelDao().queryBuilder().where(CurrencyModelDao.Properties.Code.eq(base.getTargetCurrencyCode())).list();
                            if (matches.size() > 0) {
                                currencyModel = matches.get(0);
                            } else {
                                currencyModel = null;
                            }

                            if (currencyModel != null) {
                                currencyModel.setRealTimePrice(base.getRealTimePrice());
                                currencyModel.setRateUnit(base.getRateUnit());
                                currencyModel.setUpDown(base.getUpDown());
                                currencyModel.setDirection(base.getDirection());
                                Logger.log(currencyModel.toString());

                                MyApplication.daoSession.getCurrencyModelDao().update(currencyModel);

                                quoteList.add(currencyModel);
                            }
                        }

                        emitter.onNext(0);
                        emitter.onComplete();
                        return;
                    }
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
                public final void accept(Integer it) {

                    ConverterPresenter.this.getSelectCurrency();
                }
            }, new Consumer<Throwable>() {
                public final void accept(Throwable it) {

                    ConverterPresenter.this.mView.stopLoading();
                    String message = ConverterPresenter.this.mContext.getResources().getString(R.string.operation_error);
                    ConverterPresenter.this.mView.showErrorMsg(message);
                    it.printStackTrace();
                }
            }));
        }
    }


}

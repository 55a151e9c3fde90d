/*
 * Loads and saves the user's selected currencies for a sorting screen. Database work runs on the
 * RxJava io scheduler and results reach the view on the Android main thread. getData queries
 * CurrencyModel rows marked IsSelect, ordered by SelectOrder, and passes them to the view's
 * initList. apply writes back two lists and then calls the view's applyOver. Each chain is handed
 * to addSubscribe, and a failure in either one shows a localized error message through the view
 * instead of a result.
 */
package com.pelvivio.android.xrater.presenter;

import android.content.Context;

import com.base.baselibrary.base.BasePresenter2;
import com.pelvivio.android.xrater.R;
import com.pelvivio.android.xrater.app.MyApplication;
import com.pelvivio.android.xrater.bean.CurrencyModel;
import com.pelvivio.android.xrater.common.PreferenceHelper;
import com.pelvivio.android.xrater.db.gen.CurrencyDaoSession;
import com.pelvivio.android.xrater.db.gen.CurrencyModelDao;
import com.pelvivio.android.xrater.view.CollectionCurrencyApplyView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SortPresenter extends BasePresenter2<CollectionCurrencyApplyView> {

    /**
     * The view gets the rows through initList, or an init_error message if the query throws.
     */
    public void getData() {
        addSubscribe(Observable.create(new ObservableOnSubscribe<List<CurrencyModel>>() {
            @Override
            public final void subscribe(ObservableEmitter<List<CurrencyModel>> it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                // When this preference flag is set, the default base currency is left out of the
                // result; otherwise every selected row is returned.
                boolean checkBoxGps = PreferenceHelper.Companion.getCheckBoxGps();
                List<CurrencyModel> list;
                // Boxed true, used as the IsSelect value in both queries.
                Boolean selected = true;
                if (checkBoxGps) {
                    // Selected currencies without the default base currency
                    CurrencyDaoSession daoSession = MyApplication.daoSession;
                    Intrinsics.checkExpressionValueIsNotNull(daoSession, "MyApplication.daoSession");
                    // Both where conditions must hold, so a row appears only if it is selected and
                    // its Code differs from the default base currency, sorted from the lowest
                    // SelectOrder up.
                    list = daoSession.getCurrencyModelDao().queryBuilder()
                            .where(CurrencyModelDao.Properties.IsSelect.eq(selected)
                                    , CurrencyModelDao.Properties.Code.notEq(
                                            PreferenceHelper.Companion.getDefaultBaseCurrency()))
                            .orderAsc(CurrencyModelDao.Properties.SelectOrder).list();
                } else {
                    CurrencyDaoSession daoSession = MyApplication.daoSession;
                    Intrinsics.checkExpressionValueIsNotNull(daoSession, "MyApplication.daoSession");
                    list = daoSession.getCurrencyModelDao().queryBuilder()
                            .where(CurrencyModelDao.Properties.IsSelect.eq(selected))
                            .orderAsc(CurrencyModelDao.Properties.SelectOrder).list();
                }

                // Emits the list as the only item and never completes; Observable.create routes an
                // exception thrown by either query to the error consumer instead.
                it.onNext(list);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<CurrencyModel>>() {
            @Override
            public final void accept(List<CurrencyModel> it) {
                CollectionCurrencyApplyView view = SortPresenter.this.mView;
                Intrinsics.checkExpressionValueIsNotNull(it, "it");
                view.initList(it);
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable it) {
                // Reports the failure as a localized message and prints the stack trace; the view
                // gets no list in this case.
                Context context = SortPresenter.this.mContext;
                Intrinsics.checkExpressionValueIsNotNull(context, "mContext");
                String message = context.getResources().getString(R.string.init_error);
                Intrinsics.checkExpressionValueIsNotNull(message, "mContext.resources.getString(R.string.init_error)");
                SortPresenter.this.mView.showErrorMsg(message);
                it.printStackTrace();
            }
        }));
    }

    /**
     * A null list skips all work, so neither applyOver nor an error message reaches the view.
     */
    public void apply(final List<CurrencyModel> list, final List<CurrencyModel> removeList) {
        if (list != null) {
            addSubscribe(Observable.create(new ObservableOnSubscribe<Object>() {
                @Override
                public final void subscribe(ObservableEmitter<Object> it) {
                    Intrinsics.checkParameterIsNotNull(it, "it");
                    CurrencyDaoSession daoSession = MyApplication.daoSession;
                    Intrinsics.checkExpressionValueIsNotNull(daoSession, "MyApplication.daoSession");
                    // removeList is written before list, each in its own transaction, so if the
                    // second write fails the first stays stored and the view gets operation_error.
                    daoSession.getCurrencyModelDao().updateInTx(removeList);
                    daoSession = MyApplication.daoSession;
                    Intrinsics.checkExpressionValueIsNotNull(daoSession, "MyApplication.daoSession");
                    daoSession.getCurrencyModelDao().updateInTx(list);
                    // The emitted value carries no data; it only signals that both writes
                    // finished, so the main thread can call applyOver.
                    it.onNext(new Object());
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public final void accept(Object it) {
                            mView.applyOver();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public final void accept(Throwable it) {
                            Context context = mContext;
                            Intrinsics.checkExpressionValueIsNotNull(context, "mContext");
                            String message = context.getResources().getString(R.string.operation_error);
                            Intrinsics.checkExpressionValueIsNotNull(message, "mContext.resources.getSt…R.string.operation_error)");
                            mView.showErrorMsg(message);
                            it.printStackTrace();
                        }
                    }));
        }
    }
}

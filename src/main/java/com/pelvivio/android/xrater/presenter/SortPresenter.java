package com.pelvivio.android.xrater.presenter;

import android.content.Context;

import com.base.baselibrary.base.BasePresenter2;
import com.pelvivio.android.xrater.app.MyApplication;
import com.pelvivio.android.xrater.bean.CurrencyModel;
import com.pelvivio.android.xrater.common.PreferenceHelper;
import com.pelvivio.android.xrater.db.gen.CurrencyDaoSession;
import com.pelvivio.android.xrater.db.gen.CurrencyModelDao;
import com.pelvivio.android.xrater.view.CollectionCurrencyApplyView;

import d.a.b0.g;
import d.a.m;
import d.a.o;
import d.a.p;
import d.a.y.b.a;

import e.q.d.j;

import java.util.List;

public final class SortPresenter extends BasePresenter2<CollectionCurrencyApplyView> {

    public void getData() {
        addSubscribe(m.create(new p<List<CurrencyModel>>() {
            @Override
            public final void subscribe(o<List<CurrencyModel>> it) {
                j.b(it, "it");
                boolean checkBoxGps = PreferenceHelper.Companion.getCheckBoxGps();
                List<CurrencyModel> list;
                Boolean selected = true;
                // With the GPS checkbox preference on, the default base currency is left out of
                // the list. Otherwise every selected currency is loaded. Both branches sort by
                // SelectOrder ascending.
                if (checkBoxGps) {
                    // Selected currencies without the default base currency
                    CurrencyDaoSession daoSession = MyApplication.daoSession;
                    j.a(daoSession, "MyApplication.daoSession");
                    list = daoSession.getCurrencyModelDao().queryBuilder()
                            .where(CurrencyModelDao.Properties.IsSelect.eq(selected)
                                    , CurrencyModelDao.Properties.Code.notEq(
                                            PreferenceHelper.Companion.getDefaultBaseCurrency()))
                            .orderAsc(CurrencyModelDao.Properties.SelectOrder).list();
                } else {
                    CurrencyDaoSession daoSession = MyApplication.daoSession;
                    j.a(daoSession, "MyApplication.daoSession");
                    list = daoSession.getCurrencyModelDao().queryBuilder()
                            .where(CurrencyModelDao.Properties.IsSelect.eq(selected))
                            .orderAsc(CurrencyModelDao.Properties.SelectOrder).list();
                }

                // One list is emitted per call, possibly empty. Each getData call runs a fresh
                // query and registers a new subscription.
                it.onNext(list);
            }
        }).subscribeOn(d.a.g0.a.b()).observeOn(a.a())
                .subscribe(new g<List<CurrencyModel>>() {
            @Override
            public final void accept(List<CurrencyModel> it) {
                CollectionCurrencyApplyView view = SortPresenter.this.mView;
                j.a(it, "it");
                // The list reaches the view unchanged, even when it is empty.
                view.initList(it);
            }
        }, new g<Throwable>() {
            @Override
            public final void accept(Throwable it) {
                Context context = SortPresenter.this.mContext;
                j.a(context, "mContext");
                String message = context.getResources().getString(2131755094);
                j.a(message, "mContext.resources.getString(R.string.init_error)");
                // A failed query shows the error string and leaves the view's current list
                // untouched.
                SortPresenter.this.mView.showErrorMsg(message);
                it.printStackTrace();
            }
        }));
    }

    /**
     * When list is null, nothing is written and the view gets neither applyOver nor an error.
     */
    public void apply(final List<? extends CurrencyModel> list, final List<? extends CurrencyModel> removeList) {
        if (list != null) {
            addSubscribe(m.create(new p<Object>() {
                @Override
                public final void subscribe(o<Object> it) {
                    j.b(it, "it");
                    CurrencyDaoSession daoSession = MyApplication.daoSession;
                    j.a(daoSession, "MyApplication.daoSession");
                    // removeList is written before list, and each call runs in its own
                    // transaction. An entity in both lists ends with its state from list. A
                    // failure in the second update leaves the first one saved.
                    daoSession.getCurrencyModelDao().updateInTx(removeList);
                    daoSession = MyApplication.daoSession;
                    j.a(daoSession, "MyApplication.daoSession");
                    daoSession.getCurrencyModelDao().updateInTx(list);
                    it.onNext(new Object());
                }
            }).subscribeOn(d.a.g0.a.b()).observeOn(a.a())
                    .subscribe(new g<Object>() {
                        @Override
                        public final void accept(Object it) {
                            // Reached only after both updates have finished.
                            mView.applyOver();
                        }
                    }, new g<Throwable>() {
                        @Override
                        public final void accept(Throwable it) {
                            Context context = mContext;
                            j.a(context, "mContext");
                            String message = context.getResources().getString(2131755133);
                            j.a(message, "mContext.resources.getSt…R.string.operation_error)");
                            mView.showErrorMsg(message);
                            it.printStackTrace();
                        }
                    }));
        }
    }
}

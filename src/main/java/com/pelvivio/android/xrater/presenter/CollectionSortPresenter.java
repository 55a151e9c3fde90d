/*
 * Presenter for a screen that lists saved currency rows for reordering and removal, with its
 * database access going through the greenDAO session held by MyApplication. getData loads the rows
 * and passes them to the view's initList, apply deletes one list of rows and writes another back,
 * and drop reports an index to the view's dropOver. Each method builds an Observable that
 * subscribes on Schedulers.io, delivers on the Android main thread and is registered through
 * addSubscribe. Any error reaches the view as showErrorMsg with a string resource, and its stack
 * trace is printed.
 */
package com.pelvivio.android.xrater.presenter;

import com.base.baselibrary.base.BasePresenter2;
import com.pelvivio.android.xrater.R;
import com.pelvivio.android.xrater.app.MyApplication;
import com.pelvivio.android.xrater.bean.CollectionCurrencyModel;
import com.pelvivio.android.xrater.view.CollectionApplyView;
import com.pelvivio.android.xrater.db.gen.CollectionCurrencyModelDao;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public final class CollectionSortPresenter extends BasePresenter2<CollectionApplyView> {
    public CollectionSortPresenter() {
    }

    /**
     * Emits exactly one list and never calls onComplete, so the view gets a single initList call
     * per getData call.
     */
    public void getData(){
         addSubscribe(Observable.create(new ObservableOnSubscribe<List<CollectionCurrencyModel>>() {
                @Override
                public void subscribe(ObservableEmitter<List<CollectionCurrencyModel>> it) throws Exception {
                    // Sorted by CollectOrder descending, so the highest order value is first in
                    // the list handed to initList. The rows are read afresh, not taken from the
                    // session's cache, which still holds the edits of a sort left with back.
                    MyApplication.daoSession.getCollectionCurrencyModelDao().detachAll();
                    it.onNext(MyApplication.daoSession.getCollectionCurrencyModelDao().queryBuilder().orderDesc(CollectionCurrencyModelDao.Properties.CollectOrder).list());
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List<CollectionCurrencyModel>>() {
                        @Override
                        public void accept(List<CollectionCurrencyModel> it) throws Exception {
                            // The list arrives on the main thread, so the view can touch its
                            // widgets directly.
                            mView.initList(it);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            String content = mContext.getResources().getString(R.string.init_error);
                            mView.showErrorMsg(content);
                            throwable.printStackTrace();
                        }
                    }));
    }


    /**
     * 应用排序
     * */
    public final void apply(final List<CollectionCurrencyModel> list,final List<CollectionCurrencyModel> remove){
        // With a null list nothing runs, so the view gets neither applyOver nor an error message.
        if(list != null){
            addSubscribe(Observable.create(new ObservableOnSubscribe<Object>() {
                @Override
                public void subscribe(ObservableEmitter<Object> it) throws Exception {
                    // Deletion and update are separate transactions, run in this order, so an
                    // exception in updateInTx leaves the deletions already committed before the
                    // error consumer runs.
                    MyApplication.daoSession.getCollectionCurrencyModelDao().deleteInTx(remove);
                    // Each row is written with the field values its object holds, so any
                    // CollectOrder values set on these objects become the order getData reads
                    // next, highest first.
                    MyApplication.daoSession.getCollectionCurrencyModelDao().updateInTx(list);
                    // A throwaway object is emitted because RxJava 2 rejects null values, and the
                    // subscriber only needs the signal.
                    it.onNext(new Object());
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object it) throws Exception {
                            mView.applyOver();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // operation_error distinguishes a failed save from the init_error
                            // shown for a failed load.
                            String content = mContext.getResources().getString(R.string.operation_error);
                            mView.showErrorMsg(content);
                            throwable.printStackTrace();
                        }
                    }));
        }
    }

    /**
     * 删除操作
     * */
    public final void drop(CollectionCurrencyModel item, final int index){
        // No database work happens here: one placeholder is emitted and the index is handed back
        // to the view on the main thread after the thread hop.
        addSubscribe(Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> it) throws Exception {
                it.onNext(new Object());
            }
        }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object it) throws Exception {
                    mView.dropOver(index);
                }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        String content = mContext.getResources().getString(R.string.init_error);
                        mView.showErrorMsg(content);
                        throwable.printStackTrace();
                    }
                }));


    }
}

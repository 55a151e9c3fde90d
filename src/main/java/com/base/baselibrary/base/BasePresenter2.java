/*
 * Base for presenters of one view type: attachView stores the view and context that BaseObserver
 * uses, and addSubscribe gathers subscriptions so one detachView disposes them all.
 */
package com.base.baselibrary.base;

import android.content.Context;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Keeps the view, the context (the host activity) and the subscriptions, which detachView clears.
 */
public abstract class BasePresenter2<V extends BaseView2> implements BasePresenter {

    public V mView;
    public Context mContext;
    private final CompositeDisposable subscriptions = new CompositeDisposable();

    @SuppressWarnings("unchecked")
    @Override
    public void attachView(BaseView2 view, Context context) {
        // The cast is unchecked, so a view of another type fails only later, where mView is used
        // as V.
        mView = (V) view;
        mContext = context;
    }

    @Override
    public void detachView() {
        subscriptions.clear();
    }

    public void addSubscribe(Disposable disposable) {
        subscriptions.add(disposable);
    }
}

/*
 * Rx observer for API calls that return BaseResult: its subscription joins the presenter's set, so
 * detachView disposes it. Success data goes to the subclass. A failed result and a stream error
 * both end in one stop-loading-and-show path.
 */
package com.base.baselibrary.model.http;

import com.base.baselibrary.base.BasePresenter2;
import com.base.baselibrary.model.entity.BaseResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Hands a successful result's data to onHandleSuccess; a failed result or an error stops the
 * presenter's loading and shows the message.
 */
public abstract class BaseObserver<T> implements Observer<BaseResult<T>> {

    private final BasePresenter2<?> presenter;

    public BaseObserver(BasePresenter2<?> presenter) {
        this.presenter = presenter;
    }

    protected abstract void onHandleSuccess(T t);

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addSubscribe(d);
    }

    @Override
    public void onNext(BaseResult<T> result) {
        if (result.isSuccess()) {
            onHandleSuccess(result.getData());
        } else {
            fail(result.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        // A network or parse failure reports its exception message, which may be null.
        fail(e.getMessage());
    }

    @Override
    public void onComplete() {
    }

    private void fail(String msg) {
        presenter.mView.stopLoading();
        presenter.mView.showErrorMsg(msg);
    }
}

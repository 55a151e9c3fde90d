package com.pelvivio.android.xrater.base;

import android.os.Bundle;

import com.base.baselibrary.base.BasePresenter;
import com.base.baselibrary.base.BaseView2;

import java.lang.reflect.ParameterizedType;

/**
 * An activity with a presenter: the presenter named by the type argument is created and attached
 * before the screen's setup runs, and detached when the activity goes.
 */
public abstract class PActivity<P extends BasePresenter> extends AbstractActivity implements BaseView2 {

    protected P mPresenter;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Class<P> cls = (Class<P>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            mPresenter = cls.newInstance();
        } catch (IllegalAccessException | InstantiationException e) {
            throw new IllegalStateException("presenter " + cls.getName() + " could not be created", e);
        }
        mPresenter.attachView(this, this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        mPresenter.detachView();
        super.onDestroy();
    }
}

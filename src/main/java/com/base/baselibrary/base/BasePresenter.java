package com.base.baselibrary.base;

import android.content.Context;

/**
 * A presenter as the screens bind it: attached to its view and host, detached when the view goes.
 */
public interface BasePresenter {

    void attachView(BaseView2 view, Context context);

    void detachView();
}

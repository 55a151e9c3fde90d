/*
 * Presenter that binds BasePresenter2 to a PlaceholderDetailView and adds one public method,
 * personal.
 */
package com.pelvivio.android.xrater.presenter;

import com.base.baselibrary.base.BasePresenter2;
import com.pelvivio.android.xrater.view.PlaceholderDetailView;

public final class MePresenter extends BasePresenter2<PlaceholderDetailView> {

    public final void personal() {
    }

}

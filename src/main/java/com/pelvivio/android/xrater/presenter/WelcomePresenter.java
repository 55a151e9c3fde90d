/*
 * Presenter that binds BasePresenter2 to a NoticeView and adds one method, getBootConfig.
 */
package com.pelvivio.android.xrater.presenter;

import com.base.baselibrary.base.BasePresenter2;
import com.pelvivio.android.xrater.view.NoticeView;

public final class WelcomePresenter extends BasePresenter2<NoticeView> {

    public final void getBootConfig() {
    }

}

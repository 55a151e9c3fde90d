/*
 * Empty presenter tied to PlaceholderView that adds nothing beyond BasePresenter2.
 */
package com.pelvivio.android.xrater.presenter;

import com.base.baselibrary.base.BasePresenter2;
import com.pelvivio.android.xrater.view.PlaceholderView;

public final class MainPersenter extends BasePresenter2<PlaceholderView> {


}

package com.pelvivio.android.xrater.view;

import com.base.baselibrary.base.BaseView2;

/**
 * 货币界面接口类
 */
public interface PlaceholderDetailView extends BaseView2 {
}

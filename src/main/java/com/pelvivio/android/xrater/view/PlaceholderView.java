package com.pelvivio.android.xrater.view;

import com.base.baselibrary.base.BaseView2;

/**
 * 参考货币设置界面接口类
 */
public interface PlaceholderView extends BaseView2 {
}

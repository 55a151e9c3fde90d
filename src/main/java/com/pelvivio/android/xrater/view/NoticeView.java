package com.pelvivio.android.xrater.view;

import com.base.baselibrary.base.BaseView2;

/**
 * 公告界面接口类
 */
public interface NoticeView extends BaseView2 {
}

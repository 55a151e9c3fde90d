/*
 * Callbacks for a feedback screen: supplies entered content and contact text, and receives commit
 * success.
 */
package com.pelvivio.android.xrater.view;

import com.base.baselibrary.base.BaseView2;

/**
 * 意见反馈界面接口类
 */
public interface FeedbackView extends BaseView2 {

    /**
     * 提交成功
     */
    void commitSuccess();


    String getContent();

    String getContact();
}

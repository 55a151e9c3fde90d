/*
 * Validates and submits user feedback for a FeedbackView. Empty content or an invalid contact
 * shows a toast and stops. Otherwise loading starts, the content and contact are sent, and
 * commitSuccess is called on a successful reply.
 */
package com.pelvivio.android.xrater.presenter;

import com.base.baselibrary.base.BasePresenter2;
import com.base.baselibrary.model.http.BaseObserver;
import com.base.baselibrary.util.StringUtils;
import com.base.baselibrary.util.ToastUtils;
import com.pelvivio.android.xrater.R;
import com.pelvivio.android.xrater.api.ApiRepository;
import com.pelvivio.android.xrater.view.FeedbackView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class FeedBackPersenter extends BasePresenter2<FeedbackView> {

    public final void feedBack() {

        // Content is checked before contact, so each attempt shows at most one toast, and no
        // request is made while either check fails.
        if (StringUtils.isEmpty(mView.getContent())) {
            ToastUtils.show(mContext.getString(R.string.feedback_null_content), new Object[0]);
        } else if (!StringUtils.isValidContact(mView.getContact())) {

            ToastUtils.show(mContext.getString(R.string.feedback_contact), new Object[0]);
        } else {

            mView.startLoading();
            ApiRepository.INSTANCE.submitFeedback(mContext, mView.getContent(), mView.getContact()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<String>(this) {
                        @Override
                        protected void onHandleSuccess(String t) {
                            mView.commitSuccess();
                        }
                    });
        }

    }
}

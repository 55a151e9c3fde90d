/*
 * Shows a page of entry rows. After the layout is inflated, initView wires each row to open a
 * screen or to run a share or rate action, and every onResume calls MePresenter.personal().
 */
package com.pelvivio.android.xrater.ui.me

import android.app.Activity
import com.base.baselibrary.util.IntentUtils
import com.base.baselibrary.util.NavigationUtils
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.pelvivio.android.xrater.R
import com.pelvivio.android.xrater.base.PresenterFragment
import com.pelvivio.android.xrater.presenter.MePresenter
import com.pelvivio.android.xrater.ui.contact.AboutUsActivity
import com.pelvivio.android.xrater.ui.feedback.FeedbackActivity
import com.pelvivio.android.xrater.ui.setting.MySettingActivity
import com.pelvivio.android.xrater.ui.splash.SplashActivity
import com.pelvivio.android.xrater.view.PlaceholderDetailView
import kotlinx.android.synthetic.main.fragment_me.*

class MeFragment : PresenterFragment<MePresenter>(), PlaceholderDetailView {
    override val layoutId: Int
        get() {
            return R.layout.fragment_me
        }

    // Click listeners are bound last; the synthetic view references they use need the inflated
    // fragment_me layout.
    override fun initView() {
        initData()
        initImageOptions()
        initExtras()
        bindClickListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun initData() {
    }

    private fun initImageOptions() {
        RequestOptions().placeholder(R.drawable.ic_default_header).error(R.drawable.ic_default_header).diskCacheStrategy(DiskCacheStrategy.ALL)
    }

    private fun initExtras() {

    }

    private fun bindClickListeners() {
        // Opens the splash screen with a fade transition; the cast requires the fragment's context
        // to be an Activity.
        me_guide.setOnClickListener {
            IntentUtils.startActivity(mContext, SplashActivity::class.java)
            (context as Activity).overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        }
        me_feedback.setOnClickListener {
            IntentUtils.startActivity(mContext, FeedbackActivity::class.java)
        }
        me_setting.setOnClickListener {
            IntentUtils.startActivity(mContext, MySettingActivity::class.java)
        }
        me_about.setOnClickListener {
            IntentUtils.startActivity(mContext, AboutUsActivity::class.java)
        }
        // Rate and share are handed to NavigationUtils with the fragment's context.
        me_rate.setOnClickListener {
            NavigationUtils.rateApp(mContext)
        }
        me_share.setOnClickListener {
            NavigationUtils.shareApp(mContext)
        }
    }

    // Runs on every resume, including when returning from any screen opened here, so the
    // personal() request repeats each time the page becomes visible again.
    override fun onResume() {
        super.onResume()
        presenter.personal()
    }
}

package com.pelvivio.android.xrater.ui.me

import android.app.Activity
import com.base.baselibrary.util.IntentUtils
import com.base.baselibrary.util.NavigationUtils
import com.bumptech.glide.load.o.j
import com.bumptech.glide.p.h
import com.pelvivio.android.xrater.R
import com.pelvivio.android.xrater.base.PresenterFragment
import com.pelvivio.android.xrater.contract.MeView
import com.pelvivio.android.xrater.presenter.MePresenter
import com.pelvivio.android.xrater.ui.contact.AboutUsActivity
import com.pelvivio.android.xrater.ui.feedback.FeedbackActivity
import com.pelvivio.android.xrater.ui.setting.MySettingActivity
import com.pelvivio.android.xrater.ui.splash.SplashActivity
import kotlinx.android.synthetic.main.fragment_me.*

class MeFragment : PresenterFragment<MePresenter>(), MeView {
    override val layoutId: Int
        get() {
            return R.layout.fragment_me
        }

    override fun initViews() {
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
        h().b(R.drawable.ic_default_header).a(R.drawable.ic_default_header).a(j.a_4)
    }

    private fun initExtras() {

    }

    private fun bindClickListeners() {
        // Requires the fragment to be attached to an Activity, because context is cast to
        // Activity. The fade replaces the default transition and has to be set right after
        // startActivity to apply to it.
        me_guide.setOnClickListener {
            IntentUtils.startActivity(hostActivity, SplashActivity::class.java)
            (context as Activity).overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        }
        me_feedback.setOnClickListener {
            IntentUtils.startActivity(hostActivity, FeedbackActivity::class.java)
        }
        me_setting.setOnClickListener {
            IntentUtils.startActivity(hostActivity, MySettingActivity::class.java)
        }
        me_about.setOnClickListener {
            IntentUtils.startActivity(hostActivity, AboutUsActivity::class.java)
        }
        // Rating and sharing are left to NavigationUtils, which is given the host activity.
        me_rate.setOnClickListener {
            NavigationUtils.rateApp(hostActivity)
        }
        me_share.setOnClickListener {
            NavigationUtils.shareApp(hostActivity)
        }
    }

    // Runs on every resume, so the presenter reloads its data each time the fragment comes back to
    // the foreground, for example after returning from settings or feedback.
    override fun onResume() {
        super.onResume()
        mPresenter.personal()
    }
}

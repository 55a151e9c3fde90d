/*
 * Base for fragments that name a layout resource and a setup step. onAttach stores the host
 * activity in mContext, onCreateView inflates layoutId without adding it to the container, and
 * onViewCreated calls initPresenter before initView, so setup can rely on the presenter. The
 * message and loading calls do nothing when the host is not an AbstractActivity.
 */
package com.pelvivio.android.xrater.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * A tab's fragment: inflates its layout, then creates its presenter and runs its setup. Errors and
 * loading are shown by the host activity.
 */
abstract class AbstractFragment : Fragment() {

    /**
     * Set in onAttach, so reading it before the fragment is attached throws, as for any unset
     * lateinit property.
     */
    protected lateinit var mContext: FragmentActivity

    protected abstract val layoutId: Int

    protected abstract fun initView()

    protected open fun initPresenter() {
    }

    protected open fun onError(error: String?, getSuccess: Boolean?) {
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = requireActivity()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(layoutId, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initPresenter()
        initView()
    }

    open fun showErrorMsg(msg: String) {
        (activity as? AbstractActivity)?.showErrorMsg(msg)
    }

    open fun startLoading() {
        (activity as? AbstractActivity)?.startLoading()
    }

    open fun stopLoading() {
        (activity as? AbstractActivity)?.stopLoading()
    }
}

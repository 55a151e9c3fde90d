/*
 * Serves as the base FragmentActivity: onCreate registers the activity with AppManager, sets the
 * layout only when its id is nonzero, then calls initView. Pause and resume are passed to
 * MobclickAgent. Every ACTION_DOWN touch is checked against the focused view, or its parent when
 * shouldUseEditTextParent is true, and the soft keyboard is hidden when the touch lies above that
 * view.
 */
package com.base.baselibrary.base

import android.content.Context
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.base.baselibrary.util.AppManager
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.AutoDisposeConverter
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.umeng.analytics.MobclickAgent

abstract class BaseActivity : FragmentActivity() {

    /**
     * 是否使用父容器判断是否点击了非EditText空白区域
     */
    open fun shouldUseEditTextParent(): Boolean {
        return false
    }

    protected abstract fun getLayoutId(): Int

    abstract fun initView()

    /**
     * Streams converted with this converter are disposed when the activity reaches ON_DESTROY.
     */
    open fun <T> bindAutoDispose(): AutoDisposeConverter<T> {
        val scopeProvider = AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)
        return AutoDispose.autoDisposable(scopeProvider)
    }

    open fun isDarkStatusBar(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppManager.getInstance().addActivity(this)
        // A layout id of 0 skips setContentView, and initView still runs afterwards.
        if (getLayoutId() != 0) {
            setContentView(getLayoutId())
        }
        initView()
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            // Only ACTION_DOWN is checked, so each gesture tries to hide the keyboard at most
            // once. The event is passed on to super either way.
            if (isTouchOutside(currentFocus, ev)) {
                hideKeyboard()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Only the touch y is compared with the view's top in window coordinates, so a touch beside or
     * below the view counts as inside. For example, with a top of 400, y 350 returns true and y
     * 500 returns false.
     */
    private fun isTouchOutside(currentFocus: View?, ev: MotionEvent): Boolean {
        var v: Any? = currentFocus
        if (shouldUseEditTextParent()) {
            val parent = currentFocus?.parent
            if (parent != null) {
                v = parent
            }
        }
        // No focused view, or a view that is neither an EditText nor a ViewGroup, gives false.
        if (v != null) {
            if (v is EditText) {
                val location = intArrayOf(0, 0)
                v.getLocationInWindow(location)
                val top = location[1]

                if (ev.y < top) {
                    return true
                }
            } else if (v is ViewGroup) {
                val location = intArrayOf(0, 0)
                v.getLocationInWindow(location)
                val top = location[1]
                if (ev.y < top) {
                    return true
                }
            }
        }
        return false
    }

    private fun hideKeyboard() {
        val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The keyboard is hidden only when the input method is active and a focused view still has
        // a window token.
        if (manager.isActive && currentFocus?.windowToken != null) {
            manager.hideSoftInputFromWindow(
                currentFocus!!.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        }
    }

}

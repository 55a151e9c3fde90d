/*
 * Shows a four-page intro pager with one dot indicator per page, then opens the main screen. Each
 * page's image is a PNG named after the saved language and the page number. If the PNG is already
 * in the picture folder it is loaded from there. Otherwise it is downloaded on a background
 * thread, copied into that folder and then shown. Page changes flow from DotPageChangeListener to
 * setCurDot, which moves the enabled dot and relabels the done button. That button finishes the
 * splash with a fade.
 */
package com.pelvivio.android.xrater.ui.splash

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.base.baselibrary.util.AppManager
import com.base.baselibrary.util.IntentUtils
import com.base.baselibrary.util.Logger
import com.base.baselibrary.language.LocaleUtils
import com.bumptech.glide.Glide
import com.pelvivio.android.xrater.R
import com.pelvivio.android.xrater.adapter.ViewPagerAdapter
import com.pelvivio.android.xrater.base.AbstractActivity
import com.pelvivio.android.xrater.ui.main.MainActivity
import com.pelvivio.android.xrater.utils.FileUtils
import com.pelvivio.android.xrater.utils.ImageLoader
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_splash.*
import java.io.File

open class SplashActivity : AbstractActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_splash
    }

    // 滚动显示和介绍的页面
    private lateinit var pageViews: ArrayList<View>
    // 引导图片资源
    private lateinit var imageViews: ArrayList<ImageView>
    // 引导适配器
    private lateinit var pagerAdapter: ViewPagerAdapter
    // 引导图片资源
    private val layoutIds = intArrayOf(R.layout.activity_introduce_page1, R.layout
    .activity_introduce_page2, R.layout.activity_introduce_page3, R.layout.activity_introduce_page4)
    // 底部小点图片
    private lateinit var dots: Array<ImageView?>
    // 记录当前选中位置
    private var currentDot = 0
    /**
     * Read once in initView2, before initPages, because every intro image file name starts with
     * it.
     */
    private lateinit var languageName: String

    /**
     * initPages must run before initDots, since both rely on layoutIds, and the dots are enabled
     * against pages that the pager already shows.
     */
    override fun initView2() {
        languageName = LocaleUtils.getSaveLanguage()
        initPages()
        splash_btn_done.setOnClickListener { goToMain() }
        initDots()
    }

    /**
     * Each intro image gets its own listener; the cast requires the image's parent to be a
     * LinearLayout.
     */
    private class AspectRatioLayoutListener(private val view: ImageView) :
            ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            view.viewTreeObserver.removeGlobalOnLayoutListener(this)
            val params = view.layoutParams as LinearLayout.LayoutParams
            // The height follows the width at a fixed ratio, so a width of 720 gives 1280; setting
            // the params back lays the image out again. The listener removes itself first, so this
            // runs once per image.
            params.height = (view.width * 1.7786).toInt()
            view.layoutParams = params
        }
    }

    /**
     * Keeps only page selection; scroll progress is ignored, so dots change only when a page
     * settles as selected.
     */
    private class DotPageChangeListener(private val context: SplashActivity) : ViewPager.OnPageChangeListener {

        override fun onPageScrollStateChanged(state: Int) {}

        override fun onPageSelected(position: Int) {
            context.setCurDot(position)
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int){

        }

    }

    private fun initPages() {
        pageViews = ArrayList()
        imageViews = ArrayList()

        layoutIds.indices.forEach { i ->
            val view = LayoutInflater.from(this@SplashActivity).inflate(layoutIds[i], null)
            val image = view.findViewById<ImageView>(R.id.image)
            imageViews.add(image)
            image.viewTreeObserver.addOnGlobalLayoutListener(AspectRatioLayoutListener(image))
            // For example, the second page with saved language en looks for en_02.png.
            val assetsName = languageName + "_0" + (i + 1) + ".png"
            val imageFile = File(pictureFolder, assetsName)
            // A file that an earlier download saved is reused, so the download runs only for
            // missing images.
            if (imageFile.exists()) {
                //存在
                Glide.with(mContext).load(Uri.fromFile(imageFile)).apply(ImageLoader.Companion.createDefaultRequestOptions())
                        .into(image)
            } else {
                //不存在
                val url = "http://images.example/intro/" + assetsName
                downloadAndShow(url, assetsName, image)
            }
            pageViews.add(view)
        }

        // 初始化Adapter
        pagerAdapter = ViewPagerAdapter(pageViews)
        vp_guide.adapter = pagerAdapter
        // 绑定回调
        vp_guide.addOnPageChangeListener(DotPageChangeListener(this@SplashActivity))
    }

    /**
     * The fetched file is copied under the same name that initPages checks, so later launches load
     * it locally.
     */
    private fun downloadAndShow(url: String, name: String, view: ImageView) {
        Observable.create(ObservableOnSubscribe<String> {
            // get() blocks until Glide finishes fetching, which is why the work is subscribed on
            // the io scheduler.
            val file = Glide.with(mContext).download(url).submit(700, 1334).get()
            val imageFile = File(pictureFolder, name)
            FileUtils.copyFile(file, imageFile)
            Logger.log("保存的文件地址 = " + imageFile.name)
            it.onNext(name)
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .`as`(autoDisposable()).subscribe(object : Observer<String> {
            override fun onComplete() {}

            override fun onSubscribe(d: Disposable) {
            }

            // Runs on the main thread and loads the saved copy. The isDestroyed check skips
            // loading into a view whose activity is already gone.
            override fun onNext(t: String) {
                if (!mContext.isDestroyed) {
                    Glide.with(mContext).load(Uri.fromFile(File(pictureFolder, name))).into(view)
                }
            }

            override fun onError(e: Throwable) {

            }

        })
    }

    private fun goToMain() {
        // MainActivity is started only when none is already open in AppManager, which avoids a
        // second instance when the splash is reopened.
        if (AppManager.getInstance().getActivity(MainActivity::class.java) == null) {
            IntentUtils.startActivity(mContext, MainActivity::class.java)
        }

        finish()
    }

    /**
     * 初始化底部小点
     */
    private fun initDots() {
        // The dot container must already hold at least one ImageView child per intro layout; each
        // child is fetched by index.
        val dotContainer = findViewById<LinearLayout>(R.id.ll_container_dot)

        // Dots start disabled with their index as tag, and then only the first is enabled, since a
        // disabled dot marks an unselected page.
        dots = arrayOfNulls(layoutIds.size)

        // 循环取得小点图片
        layoutIds.indices.forEach {
            val imageView = dotContainer.getChildAt(it) as ImageView
            imageView.isEnabled = false
            imageView.tag = it
            dots[it] = imageView
        }

        currentDot = 0
        dots[0]?.isEnabled = true
    }

    /**
     * The fade transition also applies when goToMain finishes the splash.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out)
    }

    /**
     * 设置当前的引导页
     */
    open fun setCurDot(position: Int) {
        // Repeated selection of the current page and negative positions are ignored; otherwise the
        // new dot is enabled before the old one is disabled.
        if (position < 0 || position > layoutIds.size || currentDot == position) {
            return
        }
        dots[position]?.isEnabled = true
        dots[currentDot]?.isEnabled = false
        currentDot = position

        // Position 3 is the last of the four intro layouts, so the button text differs there from
        // the other pages.
        if (position == 3) {
            splash_btn_done.text = "完成"
        } else {
            splash_btn_done.text = "跳过"
        }
    }

    /**
     * Resolved on first access, which is the first file check in initPages, and then reused by
     * every download.
     */
    private val pictureFolder: File by lazy { FileUtils.getPictureDir() }

}

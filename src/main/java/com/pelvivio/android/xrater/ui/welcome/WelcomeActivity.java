/*
 * A welcome screen that stays up a few seconds while it caches intro images for the saved
 * language, then routes to the splash or main screen. initView2 starts analytics, reads the
 * language, and starts two streams. One is a one-second countdown observed on the main thread; the
 * other is four merged image downloads that are saved on a new thread. Through elapsedSeconds and
 * introReady, either stream may call goToNextScreen, which is synchronized and guarded so only the
 * first call routes. It also stores the current location, if any, and marks the next home load.
 */
package com.pelvivio.android.xrater.ui.welcome;

import android.annotation.SuppressLint;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.base.baselibrary.util.IntentUtils;
import com.base.baselibrary.util.Logger;
import com.base.baselibrary.util.StringUtils;
import com.base.baselibrary.language.LocaleUtils;
import com.bumptech.glide.Glide;
import com.tencent.bugly.beta.Beta;
import com.tencent.stat.MtaSDkException;
import com.tencent.stat.StatService;
import com.pelvivio.android.xrater.R;
import com.pelvivio.android.xrater.base.PActivity;
import com.pelvivio.android.xrater.bean.ObservableAdFile;
import com.pelvivio.android.xrater.common.PreferenceHelper;
import com.pelvivio.android.xrater.presenter.WelcomePresenter;
import com.pelvivio.android.xrater.ui.main.MainActivity;
import com.pelvivio.android.xrater.ui.splash.SplashActivity;
import com.pelvivio.android.xrater.utils.FileUtils;
import com.pelvivio.android.xrater.utils.LocationUtils;
import com.pelvivio.android.xrater.view.NoticeView;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

/**
 * 应用进入时显示的欢迎界面，比如显示应用logo启动页等
 */

public final class WelcomeActivity extends PActivity<WelcomePresenter> implements NoticeView {
    /**
     * Handle for the countdown, disposed in onDestroy.
     */
    private Disposable subscription;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Last tick value from the countdown. -1 means no tick has fired yet. Written on the main
     * thread and read on the image thread.
     */
    private volatile long elapsedSeconds = -1;
    /**
     * Set on the image thread when an intro image finished saving before the countdown passed
     * tick 2.
     */
    private volatile boolean introReady;
    /**
     * The saved language code. It is set in initView2 before startIntroAds because every image URL
     * and cache file name is built from it.
     */
    private String languageName;

    private HashMap _$_findViewCache;

    /**
     * Returns a cold Observable, so nothing downloads until it is subscribed. On subscribe, Glide
     * downloads the URL at a 700x1334 target and get() blocks the thread until the file is ready,
     * then the file is emitted paired with name. If the download fails, get() throws and the
     * merged stream ends in the error consumer.
     */
    private Observable<ObservableAdFile> createAdObservable(final String url, final String name) {
        Observable<ObservableAdFile> observable = Observable.create(new ObservableOnSubscribe<ObservableAdFile>() {
            @Override
            public final void subscribe(ObservableEmitter<ObservableAdFile> emitter) throws InterruptedException, ExecutionException {
                File file = Glide.with(mContext).download(url).submit(700, 1334).get();
                emitter.onNext(new ObservableAdFile(name, file));
                emitter.onComplete();
            }
        });

        return observable;
    }

    private final void initMta() {
        try {
            StatService.startStatService(this, "YOUR_MTA_APP_KEY", "3.4.7");
            Logger.log("MTA", "MTA初始化成功");
        } catch (MtaSDkException error) {
            Logger.log("MTA", "MTA初始化失败" + error);
        }

    }

    /**
     * This is skipped entirely when the stored channel key is "googlePlay". Otherwise the upgrade
     * library starts with a one-second delay and may show its upgrade screens over MainActivity.
     */
    private final void initBeta() {
        if (StringUtils.isEqual("googlePlay", PreferenceHelper.Companion.getChannelKey()))
            return;
        Beta.showInterruptedStrategy = true;
        Beta.init(getApplicationContext(), false);
        Beta.canShowUpgradeActs.add(MainActivity.class);
        Beta.initDelay = 1000L;
    }

    @SuppressLint({"CheckResult"})
    private final void startIntroAds() {
        ((ImageView) _$_findCachedViewById(R.id.start_img)).setOnClickListener(NoOpClickListener.instance);
        // intervalRange emits 0 to 5, the first value after one second and then one per second. A
        // saved image lets tick 2 or 3 route; without one, tick 4 routes anyway, about five
        // seconds after the start.
        this.subscription = Flowable.intervalRange(0L, 6L, 1L, 1L, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).as(this.autoDisposable()).subscribe(new Consumer<Long>() {

            @Override
            public final void accept(Long seconds) {

                elapsedSeconds = seconds.longValue();
                if (seconds >= 2 && introReady) {
                    goToNextScreen();
                }
                if (seconds.longValue() == 4) {
                    goToNextScreen();
                }

            }
        });
        // Because each source blocks inside subscribe, the four downloads run one after another on
        // a single io thread. Each file is copied into the cache as <language>_0N.png.
        this.disposables.add(this.createAdObservable("http://pictures.example/intro/" + languageName + "_01.png", languageName + "_01").mergeWith(this.createAdObservable("http://pictures.example/intro/" + languageName + "_02.png", languageName + "_02")).mergeWith(this.createAdObservable("http://pictures.example/intro/" + languageName + "_03.png", languageName + "_03")).mergeWith(this.createAdObservable("http://pictures.example/intro/" + languageName + "_04.png", languageName + "_04")).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).as(this.autoDisposable()).subscribe(new Consumer<ObservableAdFile>() {

            @Override
            public final void accept(ObservableAdFile adFile) throws IOException {
                File cacheDir = FileUtils.getCacheDir();
                String fileName = adFile.getName() + ".png";
                File cacheFile = new File(cacheDir, fileName);
                FileUtils.copyFile(adFile.getFile(), cacheFile);
                Logger.log("保存的文件地址 = " + cacheFile.getName());
                // When elapsedSeconds is still 2 or lower, only the flag is set and a later tick
                // routes. For example, an image saved at tick 1 is picked up at tick 2, and one
                // saved at tick 2 is picked up at tick 3.
                if (elapsedSeconds > 2) {
                    goToNextScreen();
                } else {
                    introReady = true;
                }
            }
        }, new Consumer<Throwable>() {

            @Override
            public final void accept(Throwable error) {
                // Offline or a failed copy: no intro image is saved, and tick 4 routes on.
                Logger.error("intro images: " + error);
            }
        }));
    }


    private final synchronized void goToNextScreen() {
        // Ticks 2 to 4 on the main thread and each late image on its own thread can all arrive
        // here; one at a time, so only the first one routes.
        if (isFinishing()) {
            // A later caller finds the activity already finishing after the first call's finish(),
            // so the next screen is started only once.
            return;
        }
        this.initBeta();
        // The first launch goes to SplashActivity and seeds a default price of 100 and 4 decimals.
        // setFirstOpen(false) below sends every later launch to MainActivity.
        if (PreferenceHelper.Companion.isFirstOpen()) {
            IntentUtils.startActivity(mContext, SplashActivity.class);
            PreferenceHelper.Companion.setDefaultPrice(100);
            PreferenceHelper.Companion.setDecimal(4);
        } else {
            IntentUtils.startActivity(mContext, MainActivity.class);
        }
        PreferenceHelper.Companion.setFirstOpen(false);
        finish();
    }


    @Override
    protected void initView2() {
        this.initMta();

        this.languageName = LocaleUtils.getSaveLanguage();
        Logger.log("语言=" + this.languageName);

        this.startIntroAds();

        Location location = LocationUtils.getCurrentLocation();

        if (location != null) {
            PreferenceHelper.Companion.setLatitude(String.valueOf(location.getLatitude()));
            PreferenceHelper.Companion.setLongitude(String.valueOf(location.getLongitude()));
        }

        PreferenceHelper.Companion.setFirstHomeLoad(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before a content view is set, so no-title and the
        // fullscreen flag come before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = this.getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown is also bound to autoDisposable; this explicit dispose stops any further
        // ticks once the activity is destroyed.
        Disposable disposable = this.subscription;
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    public void bootConfigResult(boolean result) {

    }

    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

}

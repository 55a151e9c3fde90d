/*
 * Sets up process-wide services before any screen runs. onCreate records the instance and, only in
 * the main process, initialises preferences, crash reporting, usage statistics with an install
 * channel, the Retrofit API service, the X5 web engine, screen metrics, toast styling, the
 * currency database and the pinyin converter, in that order. The API service and database session
 * are published through static members, so code in other processes, or code running before
 * onCreate, sees them as null.
 */
package com.pelvivio.android.xrater.app;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.Gravity;

import androidx.multidex.MultiDex;

import com.github.promeg.pinyinhelper.Pinyin;
import com.github.promeg.pinyinhelper.PinyinMapDict;

import com.base.baselibrary.App;
import com.base.baselibrary.util.Logger;
import com.base.baselibrary.util.ProcessUtils;
import com.base.baselibrary.util.ScreenUtils;
import com.base.baselibrary.util.SpUtils;
import com.base.baselibrary.util.StringUtils;
import com.base.baselibrary.util.ToastUtils;
import com.base.baselibrary.language.MultiLanguageUtil;
import com.github.promeg.tinypinyin.lexicons.java.cncity.CnCityDict;
import com.google.gson.Gson;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.stat.StatConfig;
import com.tencent.stat.StatService;
import com.pelvivio.android.xrater.R;
import com.pelvivio.android.xrater.api.ApiService;
import com.pelvivio.android.xrater.common.PreferenceHelper;
import com.pelvivio.android.xrater.bean.User;
import com.pelvivio.android.xrater.db.gen.CurrencyDaoMaster;
import com.pelvivio.android.xrater.db.gen.CurrencyDaoSession;
import com.pelvivio.android.xrater.network.ServiceFactory;
import com.pelvivio.android.xrater.utils.ChannelUtils;

import java.util.HashMap;
import java.util.Map;

public class MyApplication extends App {

    public static final Gson gson = new Gson();

    //类加载时创建一次User实例
    static {
        // Runs once when the class loads; the instance is discarded, so only User's own static
        // setup can have any effect.
        new User();
    }

    public static CurrencyDaoSession daoSession = null;
    private long lastGcTime = 0L;
    public static MyApplication applicationInstance;//程序上下文,整个应用的生命周期.

    /**
     * 初始化异常上报
     */
    private void initBugly() {
        // Set before Bugly.init, so the setting is in place when the SDK starts.
        Beta.autoInit = false;
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
    }

    private void initBaseLibrary() {
        ScreenUtils.init();
    }

    private void initDatabase() {
        //创建可升级的数据库。
        SQLiteOpenHelper openHelper = new CurrencyDaoMaster.UpgradeOpenHelper(this, "currency.db", null);
        // getWritableDatabase opens or creates currency.db synchronously, so onCreate waits on
        // this disk access.
        CurrencyDaoMaster mDaoMaster = new CurrencyDaoMaster(openHelper.getWritableDatabase());
        //完成了对数据库的添加、查询、删除和修改的操作，仅仅是一些方法的封装，在^~^调用的时候十分方便
        daoSession = mDaoMaster.newSession();
    }

    private void initStatistics() {
        StatConfig.setDebugEnable(false);
        StatService.registerActivityLifecycleCallbacks(this);
        //配置渠道
        String channelKey = PreferenceHelper.Companion.getChannelKey();
        // A stored channel wins. Only when none is stored and ChannelUtils finds one is it read
        // and saved, so once saved it keeps being reused even if the packaged channel differs.
        if (StringUtils.isEmpty(channelKey) && !StringUtils.isEmpty(ChannelUtils.getChannel(this))) {
            channelKey = ChannelUtils.getChannel(this);
            Logger.debug("umengChannelKey" + channelKey);
            PreferenceHelper.Companion.setChannelKey(channelKey);
        }
        // Receives an empty key when neither the preferences nor the package supply a channel.
        StatConfig.setInstallChannel(getApplicationContext(), channelKey);
    }

    private void initPinyin() {
        Pinyin.Config builder = Pinyin.newConfig();
        builder.with(CnCityDict.getInstance());
        Pinyin.init(builder);

        Pinyin.Config builderLu = Pinyin.newConfig();
        // A second configuration adds one custom entry that reads 秘鲁 as BI LU instead of the
        // default per-character reading.
        builderLu.with(new PinyinMapDict() {
            @Override
            public Map<String, String[]> mapping() {
                Map<String, String[]> map = new HashMap<>();
                String[] luPinyin = new String[]{"BI", "LU"};
                map.put("秘鲁", luPinyin);
                return map;
            }
        });
        Pinyin.init(builderLu);
    }

    private static ApiService apiService;

    private void initApis() {
        // Must run before any ApiRepository call, because those reach the service through getApis.
        apiService = ServiceFactory.createApiService();
    }

    public static ApiService getApis() {
        // Null until initApis has run in the main process.
        return apiService;
    }

    private void initToastStyle() {
        ToastUtils.setGravity(Gravity.CENTER, 0, 0);
        ToastUtils.setBgResource(R.drawable.toast_shape);
        // Margins are given in dp and converted; onCreate calls initBaseLibrary, which runs
        // ScreenUtils.init, just before this method.
        ToastUtils.setMargin(ScreenUtils.dp2px(36.0F), ScreenUtils.dp2px(36.0F), ScreenUtils.dp2px(14.0F), ScreenUtils.dp2px(14.0F));
        ToastUtils.setMessageSize(14);
        ToastUtils.setMessageColor(App.getApp().getResources().getColor(R.color.black));
    }

    /**
     * 初始化User
     */
    private void initUser() {
        SpUtils.init(App.getApp());
        if (SpUtils.getBean(User.class) != null) {
            User user = SpUtils.getBean(User.class);
        }
    }

    /**
     * 加载XWebView内核
     */
    private void initX5Environment() {
        // Both callbacks are empty, so nothing in the app waits on or reacts to the core finishing
        // loading.
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
            }

            @Override
            public void onViewInitFinished(boolean isX5Core) {
                //x5內核初始化完成的回调，为true表示x5内核加载成功，否则表示x5内核加载失败，会自动切换到系统内核。
            }
        };
        QbSdk.initX5Environment(App.getApp(), cb);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed right after the base context is attached and before onCreate, so classes in
        // secondary dex files can be loaded once initialisation starts.
        MultiDex.install(this);

    }

    public void onAppMemoryLow() {
        // Limits forced collection to once per 30 seconds. The first call always runs because
        // lastGcTime starts at 0; after a run at t=100000 ms, a call at 120000 ms (20000 elapsed)
        // is skipped and one at 131000 ms runs.
        long currentTime = System.currentTimeMillis();
        long elapsed = currentTime - lastGcTime;
        if (elapsed > 30 * 1000) {
            lastGcTime = currentTime;
            System.gc();
            Runtime.getRuntime().gc();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the process check, so every process of the app has it.
        applicationInstance = this;
        // Other processes skip all SDK, database and API setup.
        if (ProcessUtils.isMainProcess(this)) {
            //初始化SpUtils
            SpUtils.init(this);
            initUser();
            initBugly();
            initStatistics();
            initApis();
            initX5Environment();
            initBaseLibrary();
            initToastStyle();
            initDatabase();
            initPinyin();
            MultiLanguageUtil.init(getApplicationContext());
        }
    }

}

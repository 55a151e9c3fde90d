/*
 * Keeps one shared instance that stores the chosen language as the integer preference
 * "save_language" and applies the matching Locale to the Context given at init. init must run
 * before getInstance, setLanguage, applyLocale or wrapContext, or getInstance throws
 * IllegalStateException. setLanguage writes the preference, pushes the locale into the resources,
 * then posts a LanguageChangeEvent. The getters read the same key that LocaleUtils.getSaveLanguage
 * reads, but with -1 as the default.
 */
package com.base.baselibrary.language;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import com.base.baselibrary.util.SpUtils;
import com.base.baselibrary.util.StringUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.Locale;

public class MultiLanguageUtil {
    private static MultiLanguageUtil instance;

    /**
     * Context from the first init call; applyLocale updates its resources for the lifetime of the
     * instance.
     */
    private Context context;

    private MultiLanguageUtil(Context context) {
        this.context = context;

    }

    public static MultiLanguageUtil getInstance() {
        if (instance == null) {
            throw new IllegalStateException("You must be init MultiLanguageUtil first");
        }
        return instance;
    }

    /**
     * Double-checked locking creates the instance once, so later calls keep the first Context and
     * ignore their argument.
     */
    public static void init(Context context) {
        if (instance == null) {
            synchronized (MultiLanguageUtil.class) {
                if (instance == null) {
                    instance = new MultiLanguageUtil(context);
                }
            }
        }
    }

    /**
     * The save must come before applyLocale, because getTargetLocale reads the preference; the
     * event follows so subscribers see resources already switched.
     */
    public void setLanguage(int language) {
        SpUtils.putInt("save_language", language);
        getInstance().applyLocale();
        EventBus.getDefault().post(new LanguageChangeEvent(language));
    }

    public void applyLocale() {
        Locale targetLocale = getTargetLocale();

        Configuration configuration = context.getResources().getConfiguration();

        // setLocale exists from API 17; older versions assign the public locale field directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLocale(targetLocale);
        } else {
            configuration.locale = targetLocale;
        }

        Resources resources = context.getResources();

        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    @TargetApi(Build.VERSION_CODES.N)
    private static Context createConfigContext(Context context) {
        Configuration configuration = context.getResources().getConfiguration();

        // The locale comes from the saved preference rather than a parameter, so this needs init
        // to have run.
        configuration.setLocale(MultiLanguageUtil.getInstance().getTargetLocale());

        return context.createConfigurationContext(configuration);
    }


    public String getLanguageName(Context context) {
        // -1 means nothing is saved. LocaleUtils then defaults to 2, giving "zh-Hans" and so
        // "简体中文".
        int language = SpUtils.getInt("save_language", -1);
        if (language == -1) {
            LocaleUtils.getSaveLanguage();
            return StringUtils.isEqual("zh-Hans", LocaleUtils.getSaveLanguage()) ? "简体中文" : "English";
        } else if (language == 1) {
            return "English";
        } else if (language == 2) {
            return "简体中文";
        }
        // An unexpected stored value such as 3 also goes through LocaleUtils, which maps it to
        // "zh-Hans" and "简体中文".
        return StringUtils.isEqual("zh-Hans", LocaleUtils.getSaveLanguage()) ? "简体中文" : "English";
    }

    /**
     * Only a stored 1 yields English; unset, 2 or any other value yields SIMPLIFIED_CHINESE.
     */
    private Locale getTargetLocale() {
        int language = SpUtils.getInt("save_language", -1);//1 英文 2 中文
        if (language == -1) {
            return Locale.SIMPLIFIED_CHINESE;
        } else if (language == 1) {
            return Locale.ENGLISH;
        } else if (language == 2) {
            return Locale.SIMPLIFIED_CHINESE;
        }
        return Locale.SIMPLIFIED_CHINESE;
    }

    public int getLanguageCode() {
        // Unset resolves through LocaleUtils to 2. A stored 2 returns 2, and any other stored
        // value, for example 0 or 3, returns 1.
        int language = SpUtils.getInt("save_language", -1);
        if (language == -1) {
            LocaleUtils.getSaveLanguage();
            return StringUtils.isEqual("zh-Hans", LocaleUtils.getSaveLanguage()) ? 2 : 1;
        } else if (language == 2) {
            return 2;
        } else {
            return 1;
        }
    }

    /**
     * On API 24 and up this returns a new Context. Below that, it updates the resources of the
     * Context held since init and returns the argument unchanged.
     */
    public static Context wrapContext(Context context) {
        //API 24以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return createConfigContext(context);
        } else {
            //API 24以下
            getInstance().applyLocale();
            return context;
        }
    }
}

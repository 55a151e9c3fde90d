/*
 * Applies a language tag to a Context's resources and reads the saved language back as a tag. On
 * API 24 and up, wrapContext builds a new configuration context. Below that, it changes the given
 * Context's resources in place. getSaveLanguage turns the integer preference "save_language" into
 * the tag these methods take.
 */
package com.base.baselibrary.language;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;

import com.base.baselibrary.util.Logger;
import com.base.baselibrary.util.SpUtils;

import java.util.Locale;

public class LocaleUtils {


    public static void updateLocale(Context context, String language) {
        Resources resources = context.getResources();
        Configuration conf = resources.getConfiguration();
        Locale locale = LocaleHelper.getLocale(language);

        // On API 24 and up only the Configuration object is modified here; updateConfiguration is
        // called only on the older branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            conf.setLocale(locale);
        } else {
            conf.locale = locale;
            resources.updateConfiguration(conf, resources.getDisplayMetrics());
        }

    }

    /**
     * 包装Context
     */
    public static Context wrapContext(Context context, String language) {
        //API 24以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The new Context is the only carrier of the locale on this path, so callers must use
            // the returned value rather than their original context.
            return createConfigContext(context, language);
        } else {
            //API 24以下
            updateLocale(context, language);
            return context;
        }
    }

    @TargetApi(Build.VERSION_CODES.N)
    private static Context createConfigContext(Context context, String language) {
        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();

        Locale locale;
        // A null or empty tag falls back to LocaleHelper.getDefaultLocale instead of being passed
        // to getLocale.
        if (TextUtils.isEmpty(language)) {
            locale = LocaleHelper.getDefaultLocale();
        } else {
            locale = LocaleHelper.getLocale(language);
        }

        config.setLocale(locale);
        return context.createConfigurationContext(config);
    }


    public static String getSaveLanguage() {
        // The key defaults to 2 when unset, so only a stored 1 gives "en". Unset, 2 or any other
        // value such as 5 falls through to "zh-Hans".
        int language= SpUtils.getInt("save_language", 2);//1 英文 2 中文
        if(language==2)
        {
            Logger.log("zh-Hans");
            return "zh-Hans";
        }
       else if(language==1)
        {
            Logger.log("en");
            return "en";
        }
        Logger.log("zh-Hans");
        return "zh-Hans";
    }


}

/*
 * Lets the user pick a light or dark theme, and applies it only when the screen is left. initView2
 * sets up the title bar, reads the saved choice into nightMode and marks the matching icon, then
 * wires the two rows. Clicks on those rows only flip nightMode and swap the checked icons, and
 * nothing is saved yet. Saving happens when the title's back arrow or the back key calls
 * saveThemeAndExit. If nightMode differs from the stored preference, it stores the choice,
 * switches the skin, reopens MainActivity and posts an event, then always finishes.
 */
package com.pelvivio.android.xrater.ui.themeSetting;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.base.baselibrary.util.IntentUtils;
import com.base.baselibrary.util.StatusBarUtils;
import com.base.baselibrary.view.widget.TitleLayout;
import com.pelvivio.android.xrater.R;
import com.pelvivio.android.xrater.base.AbstractActivity;
import com.pelvivio.android.xrater.common.EventMessage;
import com.pelvivio.android.xrater.common.PreferenceHelper;
import com.pelvivio.android.xrater.ui.main.MainActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

import skin.support.content.res.SkinCompatResources;

/**
 * desc:主题设置
 */
public final class ThemeSettingActivity extends AbstractActivity {

    private HashMap _$_findViewCache;

    /**
     * The pending choice, true for dark. It may differ from the stored preference until
     * saveThemeAndExit writes it.
     */
    private boolean nightMode;

    private final void saveThemeAndExit() {
        // If the choice is unchanged, all skin work is skipped and the screen just finishes, so
        // leaving without a change reloads nothing.
        if (this.nightMode != PreferenceHelper.Companion.isDarkTheme()) {
            PreferenceHelper.Companion.setDarkTheme(this.nightMode);
            if (this.nightMode) {
                // Loads the skin named "night" that ships inside the app, using the built-in
                // loader strategy; restoreDefaultTheme below goes back to the default resources.
                skin.support.SkinCompatManager.getInstance().loadSkin("night", null, skin.support.SkinCompatManager.SKIN_LOADER_STRATEGY_BUILD_IN);
            } else {
                skin.support.SkinCompatManager.getInstance().restoreDefaultTheme();
            }

            IntentUtils.startActivity(this.mContext, MainActivity.class);
            EventBus.getDefault().post(new EventMessage(2020040101, ""));

        }
        finish();
    }

    private final void initView() {
        this.nightMode = PreferenceHelper.Companion.isDarkTheme();

        // Only the dark case swaps the icons, so the light state relies on the checked and
        // unchecked icons as the layout sets them.
        if (this.nightMode) {
            ((ImageView) _$_findCachedViewById(R.id.theme_setting_light_iv)).setImageDrawable(SkinCompatResources.getDrawable(mContext, R.drawable.common_icon_unchecked));
            ((ImageView) _$_findCachedViewById(R.id.theme_setting_dark_iv)).setImageDrawable(SkinCompatResources.getDrawable(mContext, R.drawable.common_icon_checked));
        }
    }

    private final void setupThemeClicks() {
        ((LinearLayout) _$_findCachedViewById(R.id.theme_setting_light_ll)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The guard makes a tap on the row that is already selected do nothing, so
                // repeated taps do no drawable work.
                if (nightMode) {
                    nightMode = false;
                    ((ImageView) _$_findCachedViewById(R.id.theme_setting_dark_iv)).setImageDrawable(SkinCompatResources.getDrawable(mContext, R.drawable.common_icon_unchecked));
                    ((ImageView) _$_findCachedViewById(R.id.theme_setting_light_iv)).setImageDrawable(SkinCompatResources.getDrawable(mContext, R.drawable.common_icon_checked));
                }
            }
        });

        ((LinearLayout) _$_findCachedViewById(R.id.theme_setting_dark_ll)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (!nightMode) {
                    nightMode = true;
                    ((ImageView) _$_findCachedViewById(R.id.theme_setting_dark_iv)).setImageDrawable(SkinCompatResources.getDrawable(mContext, R.drawable.common_icon_checked));
                    ((ImageView) _$_findCachedViewById(R.id.theme_setting_light_iv)).setImageDrawable(SkinCompatResources.getDrawable(mContext, R.drawable.common_icon_unchecked));
                }
            }
        });
    }

    private final void setupTitleBar() {
        StatusBarUtils.setStatusBarColor(mContext, SkinCompatResources.getColor(mContext, R.color.light));

        ((TitleLayout) _$_findCachedViewById(R.id.feed_back_title)).setBackgroundColor(SkinCompatResources.getColor(mContext, R.color.light));
        ((TitleLayout) _$_findCachedViewById(R.id.feed_back_title)).setLeftClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                saveThemeAndExit();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_theme_setting;
    }

    @Override
    protected void initView2() {
        setupTitleBar();

        initView();

        setupThemeClicks();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always runs saveThemeAndExit first and still passes the key on to the superclass
        // afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.saveThemeAndExit();
        }

        return super.onKeyDown(keyCode, event);
    }

    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    /**
     * Looks each id up once and keeps the view in a map, so later calls return the same object
     * until _$_clearFindViewByIdCache empties it. A null lookup is stored but reads back as null,
     * so it is looked up again next time.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) this._$_findViewCache = new HashMap();

        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }
}

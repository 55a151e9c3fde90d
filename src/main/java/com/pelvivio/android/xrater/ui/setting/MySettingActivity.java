/*
 * A settings hub that shows the current language, decimal places, default amount and theme, and
 * two switches for the up-color and GPS preferences. Each row opens CommonSettingActivity with
 * type 0, 1 or 2, or opens ThemeSettingActivity, and refreshLabels rereads the values in onResume
 * so changes show on return. The switches write their preference at once through shared listener
 * singletons, while initView keeps the values seen on entry. On back or the title's left button,
 * notifyChanges posts an EventBus message for each switch whose preference now differs from that
 * snapshot, then finishes.
 */
package com.pelvivio.android.xrater.ui.setting;

import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.base.baselibrary.util.IntentUtils;
import com.base.baselibrary.util.StatusBarUtils;
import com.base.baselibrary.language.MultiLanguageUtil;
import com.base.baselibrary.view.widget.TitleLayout;
import com.suke.widget.SwitchButton;
import com.pelvivio.android.xrater.R;
import com.pelvivio.android.xrater.base.AbstractActivity;
import com.pelvivio.android.xrater.ui.themeSetting.ThemeSettingActivity;
import com.pelvivio.android.xrater.common.EventMessage;
import com.pelvivio.android.xrater.common.PreferenceHelper;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

import skin.support.content.res.SkinCompatResources;

public final class MySettingActivity extends AbstractActivity {
    private HashMap _$_findViewCache;
    /**
     * isRedColorUp as it was when the screen opened; notifyChanges compares the live preference
     * with it.
     */
    private boolean upGreenEnabled;
    /**
     * getCheckBoxGps as it was when the screen opened, used the same way.
     */
    private boolean gpsEnabled;

    /**
     * Order matters: initView sets the switches before bindClicks attaches their listeners, so the
     * initial setChecked calls run while no listener is attached.
     */
    @Override
    protected void initView2() {
        this.initTitle();
        this.initView();
        this.bindClicks();
    }

    /**
     * Each switch is checked on its own. Toggling both posts two events, while toggling one on and
     * back off posts none.
     */
    private final void notifyChanges() {
        if(this.gpsEnabled != PreferenceHelper.Companion.getCheckBoxGps()) {
            EventBus.getDefault().post(new EventMessage(2020040701, ""));
        }

        if(this.upGreenEnabled != PreferenceHelper.Companion.isRedColorUp()) {
            EventBus.getDefault().post(new EventMessage(2020041403, ""));
        }

        this.finish();
    }

    /**
     * Snapshots both preferences and shows them on the switches; a missing switch view throws
     * NullPointerException.
     */
    private final void initView() {
        this.upGreenEnabled = PreferenceHelper.Companion.isRedColorUp();
        SwitchButton upGreenSwitch = (SwitchButton)this._$_findCachedViewById(R.id.settings_up_green_switch);
        if(upGreenSwitch == null) {
            Intrinsics.throwNpe();
            throw null;
        } else {
            upGreenSwitch.setChecked(this.upGreenEnabled);
            this.gpsEnabled = PreferenceHelper.Companion.getCheckBoxGps();
            SwitchButton gpsSwitch = (SwitchButton)this._$_findCachedViewById(R.id.settings_gps_switch);
            if(gpsSwitch == null) {
                Intrinsics.throwNpe();
                throw null;
            } else {
                gpsSwitch.setChecked(this.gpsEnabled);
            }
        }
    }

    /**
     * Every lookup throws NullPointerException if its view is absent, so all four rows and both
     * switches must exist in activity_my_setting. The language, decimal and amount rows pass types
     * 0, 1 and 2.
     */
    private final void bindClicks() {
        LinearLayout layout = (LinearLayout)this._$_findCachedViewById(R.id.ll_settings_language);
        if(layout == null) {
            Intrinsics.throwNpe();
            throw null;
        } else {
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    CommonSettingActivity.Launcher launcher = CommonSettingActivity.Companion;
                    FragmentActivity context = MySettingActivity.this.mContext;
                    Intrinsics.checkExpressionValueIsNotNull(context, "mContext");
                    launcher.start(context, 0);
                }
            });
            layout = (LinearLayout)this._$_findCachedViewById(R.id.ll_settings_decimal);
            if(layout == null) {
                Intrinsics.throwNpe();
                throw null;
            } else {
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        CommonSettingActivity.Launcher launcher = CommonSettingActivity.Companion;
                        FragmentActivity context = MySettingActivity.this.mContext;
                        Intrinsics.checkExpressionValueIsNotNull(context, "mContext");
                        launcher.start(context, 1);
                    }
                });
                layout = (LinearLayout)this._$_findCachedViewById(R.id.ll_settings_amount);
                if(layout == null) {
                    Intrinsics.throwNpe();
                    throw null;
                } else {
                    layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View it) {
                            CommonSettingActivity.Launcher launcher = CommonSettingActivity.Companion;
                            FragmentActivity context = MySettingActivity.this.mContext;
                            Intrinsics.checkExpressionValueIsNotNull(context, "mContext");
                            launcher.start(context, 2);
                        }
                    });
                    layout = (LinearLayout)this._$_findCachedViewById(R.id.ll_settings_theme);
                    if(layout == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    } else {
                        layout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public final void onClick(View it) {
                                IntentUtils.startActivity(MySettingActivity.this.mContext, ThemeSettingActivity.class);
                            }
                        });
                        SwitchButton switchButton = (SwitchButton)this._$_findCachedViewById(R.id.settings_up_green_switch);
                        if(switchButton == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        } else {
                            // Stateless singletons that write the preference on every toggle.
                            switchButton.setOnCheckedChangeListener(UpGreenSwitchListener.INSTANCE);
                            switchButton = (SwitchButton)this._$_findCachedViewById(R.id.settings_gps_switch);
                            if(switchButton == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            } else {
                                switchButton.setOnCheckedChangeListener(GpsSwitchListener.INSTANCE);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The title's left button leaves through notifyChanges, the same path as the back key.
     */
    private final void initTitle() {
        StatusBarUtils.setStatusBarColor(this.mContext, SkinCompatResources.getColor(this.mContext, R.color.blue));
        ((TitleLayout)this._$_findCachedViewById(R.id.feed_back_title)).setBackgroundColor(SkinCompatResources.getColor(this.mContext, R.color.blue));
        ((TitleLayout)this._$_findCachedViewById(R.id.feed_back_title)).setLeftClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                MySettingActivity.this.notifyChanges();
            }
        });
    }

    public void _$_clearFindViewByIdCache() {
        if(this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    /**
     * Same lazy id cache as in CommonSettingActivity: findViewById runs once per id unless it
     * returned null.
     */
    public View _$_findCachedViewById(int id) {
        if(this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View)this._$_findViewCache.get(id);
        if(view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_setting;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Changes are posted before the default key handling runs.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            this.notifyChanges();
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Labels are refreshed on every resume, including the first, so values saved by
     * CommonSettingActivity or ThemeSettingActivity appear on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        this.refreshLabels();
    }

    /**
     * Reads each value straight from PreferenceHelper, and the language name from
     * MultiLanguageUtil, instead of from fields.
     */
    private final void refreshLabels() {
        TextView label = (TextView)this._$_findCachedViewById(R.id.tx_settings_amount);
        Intrinsics.checkExpressionValueIsNotNull(label, "tx_settings_amount");
        label.setText(String.valueOf(PreferenceHelper.Companion.getDefaultPrice()));
        label = (TextView)this._$_findCachedViewById(R.id.tx_settings_language);
        Intrinsics.checkExpressionValueIsNotNull(label, "tx_settings_language");
        label.setText(MultiLanguageUtil.getInstance().getLanguageName(this.mContext));
        TextView textView = (TextView)this._$_findCachedViewById(R.id.tx_settings_amount);
        Intrinsics.checkExpressionValueIsNotNull(textView, "tx_settings_amount");
        textView.setText(String.valueOf(PreferenceHelper.Companion.getDefaultPrice()));
        textView = (TextView)this._$_findCachedViewById(R.id.tx_settings_decimal);
        Intrinsics.checkExpressionValueIsNotNull(textView, "tx_settings_decimal");
        int decimal = PreferenceHelper.Companion.getDecimal();
        String decimalText;
        // Zero shows the settings_decimal_none string, and other values show the bare number. For
        // example, 4 shows "4" without the unit used in the picker list.
        if(decimal == 0) {
            decimalText = this.getString(R.string.settings_decimal_none);
        } else {
            decimalText = String.valueOf(PreferenceHelper.Companion.getDecimal());
        }

        textView.setText(decimalText);
        // The theme label is chosen by isDarkTheme: the dark string when it is true, otherwise the
        // light string.
        if(PreferenceHelper.Companion.isDarkTheme()) {
            textView = (TextView)this._$_findCachedViewById(R.id.tx_settings_theme);
            Intrinsics.checkExpressionValueIsNotNull(textView, "tx_settings_theme");
            textView.setText(this.getString(R.string.theme_dark));
        } else {
            textView = (TextView)this._$_findCachedViewById(R.id.tx_settings_theme);
            Intrinsics.checkExpressionValueIsNotNull(textView, "tx_settings_theme");
            textView.setText(this.getString(R.string.theme_light));
        }

    }
}

/*
 * Shows one single-choice list, picked by the integer "type" extra (0 language, 1 decimal places,
 * 2 default amount), and applies the choice when the user leaves. initView2 reads the type,
 * initTitle sets the title and snapshots the current setting, and setupList fills the list and
 * preselects the matching row. Tapping a decimal or amount row writes it to PreferenceHelper at
 * once, while a language tap is only held in languageType. On back or the title's left button,
 * applySettings compares the result with the snapshot, then posts an EventBus message or restarts
 * MainActivity if it changed, and finishes.
 */
package com.pelvivio.android.xrater.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.baselibrary.util.Logger;
import com.base.baselibrary.util.StatusBarUtils;
import com.base.baselibrary.util.StringUtils;
import com.base.baselibrary.language.MultiLanguageUtil;
import com.base.baselibrary.view.widget.TitleLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvivio.android.xrater.R;
import com.pelvivio.android.xrater.adapter.StringSelectAdapter;
import com.pelvivio.android.xrater.base.AbstractActivity;
import com.pelvivio.android.xrater.ui.main.MainActivity;
import com.pelvivio.android.xrater.common.EventMessage;
import com.pelvivio.android.xrater.common.PreferenceHelper;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

import skin.support.content.res.SkinCompatResources;

/**
 * 通用设置：汇率精度设置、默认金额设置、UI语言设置
 */
public final class CommonSettingActivity extends AbstractActivity {

    /**
     * Created in setupList for the current type; both the preselection and the click handler mark
     * rows through it.
     */
    private StringSelectAdapter mAdapter;
    /**
     * Row labels for the language screen. The current row is found by comparing these labels with
     * MultiLanguageUtil's language name, and the click handler maps index 0 to code 2 and any
     * other index to 1.
     */
    private String[] languages = {"简体中文","English"};
    /**
     * Labels for the decimal screen, built on the first getDecimals call so that getString is only
     * called on the running activity and not while fields are initialized. Each label lines up by
     * index with decimalValues.
     */
    private final Lazy decimals$delegate = LazyKt.lazy(new Function0<String[]>() {
        @Override
        public final String[] invoke() {
            return new String[]{CommonSettingActivity.this.getString(R.string.settings_decimal_none), "2" + CommonSettingActivity.this.getString(R.string.settings_decimal_unit), "4" + CommonSettingActivity.this.getString(R.string.settings_decimal_unit), "6" + CommonSettingActivity.this.getString(R.string.settings_decimal_unit), "8" + CommonSettingActivity.this.getString(R.string.settings_decimal_unit)};
        }
    });
    /**
     * Stored values for the decimal rows, parallel to getDecimals(): row 2, labelled "4" plus the
     * unit string, saves 4.
     */
    private Integer[] decimalValues = new Integer[]{0, 2, 4, 6, 8};
    private String[] defaultMoneys = new String[]{"1", "10" , "100", "1000", "10000"};
    private Integer[] defaultMoneyValues = new Integer[]{1, 10, 100, 1000, 10000};
    /**
     * Which screen this instance shows: 0 language, 1 decimal places, 2 default amount. It is read
     * from the "type" extra in initView2.
     */
    private int type;
    /**
     * Decimal places read from preferences in initTitle (type 1 only); it stays the before-value
     * even after a tap overwrites the preference.
     */
    private int decimal;
    /**
     * Set to the current language code in initTitle, then replaced by taps; applySettings applies
     * it only when it differs from the current code.
     */
    private int languageType;
    /**
     * Default amount read in initTitle (type 2 only), kept as the before-value for applySettings.
     */
    private int amount;
    private HashMap _$_findViewCache;

    public static final CommonSettingActivity.Launcher Companion = new CommonSettingActivity.Launcher(null);

    /**
     * Runs when the screen is left and finishes the activity whether or not anything changed.
     */
    private final void applySettings() {
        switch(this.type) {
            case 0:
                int pickedLanguageType = this.languageType;
                MultiLanguageUtil languageUtil = MultiLanguageUtil.getInstance();
                Intrinsics.checkExpressionValueIsNotNull(languageUtil, "MultiLanguageUtil.getInstance()");
                // The language is switched only when the pick differs from the active code: the
                // new code is set, the context is wrapped, and MainActivity is started with the
                // given flags.
                if(pickedLanguageType != languageUtil.getLanguageCode()) {
                    MultiLanguageUtil.getInstance().setLanguage(this.languageType);
                    MultiLanguageUtil.wrapContext(this.mContext);
                    Intent intent = new Intent(this.mContext, MainActivity.class);
                    intent.addFlags(67141632);
                    this.startActivity(intent);
                }
                break;
            case 1:
                // The click handler has already saved the new value, so comparing the preference
                // with the initTitle snapshot tells whether it changed. Example: the snapshot is 2
                // and the user taps the 4-unit row, so the preference becomes 4 and the event is
                // posted.
                if(this.decimal != PreferenceHelper.Companion.getDecimal()) {
                    EventBus.getDefault().post(new EventMessage(2020041401, ""));
                }
                break;
            case 2:
                // Same check for the amount: with a snapshot of 100, tapping "1000" saves 1000 and
                // posts the event, while tapping "100" again posts nothing.
                if(this.amount != PreferenceHelper.Companion.getDefaultPrice()) {
                    EventBus.getDefault().post(new EventMessage(2020041402, ""));
                }
        }

        this.finish();
    }

    /**
     * Builds the vertical list for the current type and marks the row that matches the current
     * value. It must run after initTitle, which loads the decimal and amount used here.
     */
    private final void setupList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        RecyclerView recyclerView = (RecyclerView)this._$_findCachedViewById(R.id.common_setting_recycler);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "common_setting_recycler");
        recyclerView.setLayoutManager(linearLayoutManager);
        switch(this.type) {
            case 0:
                this.mAdapter = new StringSelectAdapter(ArraysKt.asList(this.languages));
                int languageCount = this.languages.length;

                // Marks the row whose label equals the name MultiLanguageUtil reports for the
                // current language; if none matches, no row starts selected.
                for(int i = 0; i < languageCount; ++i) {
                    if(StringUtils.isEqual(this.languages[i], MultiLanguageUtil.getInstance().getLanguageName(this.mContext))) {
                        StringSelectAdapter selectAdapter = this.mAdapter;
                        if(selectAdapter != null) {
                            selectAdapter.setSelectedItem(this.languages[i]);
                        }
                    }
                }
                break;
            case 1:
                this.mAdapter = new StringSelectAdapter(ArraysKt.asList(this.getDecimals()));
                int decimalCount = this.getDecimals().length;

                // Selects the label whose value equals the decimal snapshot; a stored value
                // outside 0, 2, 4, 6, 8 leaves nothing selected.
                for(int i = 0; i < decimalCount; ++i) {
                    if(this.decimalValues[i].intValue() == this.decimal) {
                        StringSelectAdapter selectAdapter = this.mAdapter;
                        if(selectAdapter != null) {
                            selectAdapter.setSelectedItem(this.getDecimals()[i]);
                        }
                    }
                }
                break;
            case 2:
                this.mAdapter = new StringSelectAdapter(ArraysKt.asList(this.defaultMoneys));
                int count = this.getDecimals().length;

                // Selects the amount label whose numeric value equals the amount snapshot from
                // initTitle.
                for(int i = 0; i < count; ++i) {
                    if(this.defaultMoneyValues[i].intValue() == this.amount) {
                        StringSelectAdapter selectAdapter = this.mAdapter;
                        if(selectAdapter != null) {
                            selectAdapter.setSelectedItem(this.defaultMoneys[i]);
                        }
                    }
                }
        }

        BaseQuickAdapter adapter1 = this.mAdapter;
        if(adapter1 != null) {
            // Only taps on string_item_layout react. position indexes directly into the array for the
            // current type.
            adapter1.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    Logger.log("setOnItemChildClickListener " + view.getId() + "  " + position);
                    switch(view.getId()) {
                        case R.id.string_item_layout:
                            StringSelectAdapter selectAdapter;
                            switch(CommonSettingActivity.this.type) {
                                case 0:
                                    selectAdapter = CommonSettingActivity.this.mAdapter;
                                    if(selectAdapter != null) {
                                        selectAdapter.setSelectedItem(CommonSettingActivity.this.languages[position]);
                                    }

                                    // Only the code is remembered here; it takes effect in
                                    // applySettings. The first row gives 2 and any other row gives
                                    // 1.
                                    CommonSettingActivity.this.languageType = position == 0?2:1;
                                    break;
                                case 1:
                                    selectAdapter = CommonSettingActivity.this.mAdapter;
                                    if(selectAdapter != null) {
                                        selectAdapter.setSelectedItem(CommonSettingActivity.this.getDecimals()[position]);
                                    }

                                    // Saved immediately, so the preference holds the new value
                                    // before the screen is left, while the decimal field keeps the
                                    // old one for the comparison.
                                    PreferenceHelper.Companion.setDecimal(CommonSettingActivity.this.decimalValues[position].intValue());
                                    break;
                                case 2:
                                    selectAdapter = CommonSettingActivity.this.mAdapter;
                                    if(selectAdapter != null) {
                                        selectAdapter.setSelectedItem(CommonSettingActivity.this.defaultMoneys[position]);
                                    }

                                    PreferenceHelper.Companion.setDefaultPrice(CommonSettingActivity.this.defaultMoneyValues[position].intValue());
                            }

                            BaseQuickAdapter adapter1 = CommonSettingActivity.this.mAdapter;
                            if(adapter1 != null) {
                                adapter1.notifyDataSetChanged();
                            }
                    }
                }
            });
        }

        RecyclerView recyclerView1 = (RecyclerView)this._$_findCachedViewById(R.id.common_setting_recycler);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView1, "common_setting_recycler");
        recyclerView1.setAdapter(this.mAdapter);
    }

    /**
     * Colors the status bar and title with the skin's blue and makes the title's left button apply
     * settings. For the current type it also sets the title and snapshots the current value into
     * languageType, decimal or amount.
     */
    private final void initTitle() {
        StatusBarUtils.setStatusBarColor(this.mContext, SkinCompatResources.getColor(this.mContext, R.color.blue));
        ((TitleLayout)this._$_findCachedViewById(R.id.common_title)).setBackgroundColor(SkinCompatResources.getColor(this.mContext, R.color.blue));
        ((TitleLayout)this._$_findCachedViewById(R.id.common_title)).setLeftClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                CommonSettingActivity.this.applySettings();
            }
        });
        String title;
        switch(this.type) {
            case 0:
                TitleLayout languageTitleLayout = (TitleLayout)this._$_findCachedViewById(R.id.common_title);
                title = this.getString(R.string.settings_language);
                Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.settings_language)");
                languageTitleLayout.setTitle(title);
                MultiLanguageUtil languageUtil = MultiLanguageUtil.getInstance();
                Intrinsics.checkExpressionValueIsNotNull(languageUtil, "MultiLanguageUtil.getInstance()");
                this.languageType = languageUtil.getLanguageCode();
                break;
            case 1:
                this.decimal = PreferenceHelper.Companion.getDecimal();
                TitleLayout decimalTitleLayout = (TitleLayout)this._$_findCachedViewById(R.id.common_title);
                title = this.getString(R.string.settings_decimal);
                Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.settings_decimal)");
                decimalTitleLayout.setTitle(title);
                break;
            case 2:
                TitleLayout amountTitleLayout = (TitleLayout)this._$_findCachedViewById(R.id.common_title);
                title = this.getString(R.string.settings_amount);
                Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.settings_amount)");
                amountTitleLayout.setTitle(title);
                this.amount = PreferenceHelper.Companion.getDefaultPrice();
        }

    }

    public void _$_clearFindViewByIdCache() {
        if(this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    /**
     * Returns the view for id and calls findViewById only on the first lookup. A null result is
     * stored but looked up again next time, because get then returns null.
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

    /**
     * The first call builds the label array through the lazy delegate; later calls return that
     * same array.
     */
    private final String[] getDecimals() {
        return (String[])this.decimals$delegate.getValue();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_setting;
    }

    /**
     * type must be read first because initTitle and setupList both switch on it, and a missing
     * extra gives 0, the language screen. initTitle runs before setupList so that the snapshots
     * used for preselection are loaded.
     */
    @Override
    protected void initView2() {
        this.type = this.getIntent().getIntExtra("type", 0);
        this.initTitle();
        this.setupList();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Settings are applied before the default key handling runs.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            this.applySettings();
        }

        return super.onKeyDown(keyCode, event);
    }

    public static final class Launcher {
        /**
         * Builds the intent with the "type" extra that initView2 reads; context must not be null.
         */
        public final void start(Context context, int type) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intent intent = new Intent(context, CommonSettingActivity.class);
            intent.putExtra("type", type);
            context.startActivity(intent);
        }

        private Launcher() {
        }

        public Launcher(DefaultConstructorMarker marker) {
            this();
        }
    }
}

/*
 * Shows the user's saved currencies in a list, keeps one as the selected currency, and hands
 * loading, conversion and deletion to ConverterPresenter. initView registers for EventBus
 * messages, shows a loading dialog and asks the presenter for the GPS-based base currency. The
 * presenter answers through initList and dropOver, which fill or shrink the list and switch
 * between the currency card and the empty hint. Row taps and EventBus messages, keyed by integer
 * type, change selectedCurrency and start new presenter requests. Views are looked up through a
 * cache that is cleared when the view hierarchy is destroyed.
 */
package com.pelvivio.android.xrater.ui.converter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.baselibrary.util.JsonUtils;
import com.base.baselibrary.util.Logger;
import com.base.baselibrary.util.StringUtils;
import com.pelvivio.android.xrater.R;
import com.pelvivio.android.xrater.adapter.CurrencyListAdapter;
import com.pelvivio.android.xrater.base.PresenterFragment;
import com.pelvivio.android.xrater.bean.CurrencyModel;
import com.pelvivio.android.xrater.common.EventMessage;
import com.pelvivio.android.xrater.common.PreferenceHelper;
import com.pelvivio.android.xrater.presenter.ConverterPresenter;
import com.pelvivio.android.xrater.ui.addmoney.AddMoneyActivity;
import com.pelvivio.android.xrater.ui.quotes.QuotesDetailActivity;
import com.pelvivio.android.xrater.view.CurrencyRemoveView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.leefeng.promptlibrary.PromptDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 货币换算 Fragment
 */
public final class ConverterFragment extends PresenterFragment<ConverterPresenter> implements CurrencyRemoveView {

    private PromptDialog promptDialog;
    /**
     * The same list instance is given to the adapter at construction and again in initList, so
     * refilling it changes the adapter's data.
     */
    private List<CurrencyModel> currencyList = new ArrayList<>();
    /**
     * Null means nothing is chosen, in which case initList falls back to the first item.
     */
    private CurrencyModel selectedCurrency;
    private CurrencyListAdapter adapter = new CurrencyListAdapter(currencyList);
    /**
     * Taken from the showPrice of the last 2020032302 message and applied as the adapter's
     * highlight state on the next initList.
     */
    private boolean showPriceFlag = true;

    private void dismissPrompt() {
        // promptDialog is set only by showPrompt, so this must not run before showPrompt has run.
        promptDialog.dismiss();
    }

    private void registerEventBus() {
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // initView from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        ((RecyclerView) getCachedView(R.id.recyclerView)).setLayoutManager(layoutManager);
        // The row (main_layout) selects the tapped currency. When the adapter is highlighted, the tapped
        // currency's shown price is cleared and recalculated by the presenter.
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            Logger.log("setOnItemChildClickListener " + view.getId() + "  " + position);
            switch (view.getId()) {
                case R.id.main_layout:
                    selectedCurrency = currencyList.get(position);
                    // Broadcasts the chosen currency's toString text under type 2020032301.
                    EventBus.getDefault().post(new EventMessage(2020032301, currencyList.get(position).toString()));
                    adapter.setSelectedCode(currencyList.get(position).getCode());
                    if (!adapter.isHighlighted()) {
                        adapter.notifyDataSetChanged();
                    } else {
                        selectedCurrency.setShowPrice("");
                        presenter.calculatorCurrency(selectedCurrency);
                    }

                    break;
                case R.id.move_top:

                    CurrencyModel currencyModel = currencyList.get(position);

                    // With no selection yet, the tapped currency becomes the selection and so
                    // serves as its own base on the detail screen.
                    if (selectedCurrency == null) {
                        selectedCurrency = currencyModel;
                    }

                    currencyModel.setBaseCurrencyCode(selectedCurrency != null ? selectedCurrency.getCode() : null);
                    currencyModel.setBaseCurrencyName(selectedCurrency != null ? selectedCurrency.getName() : null);
                    currencyModel.setBaseNationalFlagIcon(selectedCurrency != null ? selectedCurrency.getNationalFlagIcon() : null);

                    QuotesDetailActivity.Companion.start(mContext, currencyModel, getString(R.string.convertor_label));
                    break;
                case R.id.img_detela:
                    // The row itself is removed later, in dropOver; if the deleted currency was
                    // the selection, the selection is cleared and requested again from the
                    // presenter.
                    presenter.drop(currencyList.get(position), position);
                    if (StringUtils.isEqual(selectedCurrency != null ? selectedCurrency.getCode() : null, currencyList.get(position).getCode())) {
                        selectedCurrency = null;
                        presenter.getSelectCurrency();
                    }
                    break;
                default:
                    break;
            }
        });

        adapter.setHeaderAndEmpty(false);
        ((RecyclerView) getCachedView(R.id.recyclerView)).setAdapter(adapter);
    }

    private void showPrompt() {
        promptDialog = new PromptDialog(mContext);
        promptDialog.showLoading("loading");
    }

    @Override
    public void dropOver(int position) {
        // Removes the row the presenter reported as dropped; when none remain, the card is hidden
        // and the add hint shown.
        adapter.remove(position);
        adapter.notifyDataSetChanged();
        if (adapter.getData().isEmpty()) {
            getCachedView(R.id.converter_card).setVisibility(View.GONE);
            getCachedView(R.id.converter_hint_rl).setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void eventBusTransMsg(EventMessage msg) {
        String message;
        CurrencyModel currencyModel;
        switch (msg.getType()) {
            case 2020031801:
                message = msg.getMessage();
                // Only the exact text false clears the selection and reloads; any other message of
                // this type is ignored.
                if (StringUtils.isEqual("false", message)) {
                    selectedCurrency = null;
                    presenter.getSelectCurrency();
                }
                break;
            case 2020032302:
                message = msg.getMessage();
                currencyModel = JsonUtils.fromJson(message, CurrencyModel.class);
                // Stores whether prices should be shown, parsed from the currency's showPrice
                // string, before the presenter recalculates for that currency.
                showPriceFlag = StringUtils.isTrue(currencyModel.getShowPrice());
                presenter.calculatorCurrency(currencyModel);
                break;
            case 2020040701:
                presenter.getSelectCurrency();
                break;
            case 2020041401:
            case 2020041402:
                // Clearing the selection makes the next initList fall back to the first item.
                selectedCurrency = null;
                presenter.getSelectCurrency();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initView() {
        registerEventBus();
        initState();
        showPrompt();
        initRecyclerView();
        // Requested after the dialog and adapter exist, because the answer arrives through
        // initList, which dismisses the dialog and fills the adapter.
        presenter.getBaseCurrencyCodeByGps();
        getCachedView(R.id.converter_add_add).setOnClickListener(v -> AddMoneyActivity.Companion.start(mContext));

    }

    @Override
    protected void onError(String error, Boolean getSuccess) {
    }

    @Override
    public void initList(List<? extends CurrencyModel> list) {
        dismissPrompt();
        // The dialog is dismissed before the null check, so a null list stops the loading
        // indicator but keeps the current rows.
        if (list == null) return;

        currencyList.clear();
        currencyList.addAll(list);

        adapter.setHighlighted(showPriceFlag);
        adapter.setNewData(currencyList);

        if (list.isEmpty()) {
            getCachedView(R.id.converter_card).setVisibility(View.GONE);
            getCachedView(R.id.converter_hint_rl).setVisibility(View.VISIBLE);
            return;
        }

        getCachedView(R.id.converter_card).setVisibility(View.VISIBLE);
        getCachedView(R.id.converter_hint_rl).setVisibility(View.GONE);

        // An existing selection is kept across reloads; only when none exists does the item at
        // index 0 become selected.
        if (selectedCurrency == null) {
            selectedCurrency = list.get(0);
            adapter.setSelectedCode(selectedCurrency.getCode());
            adapter.notifyDataSetChanged();
        }

        // The selection is broadcast only while the first-load preference is set; clearing it
        // right away means later loads skip the broadcast.
        if (PreferenceHelper.Companion.isFirstHomeLoad()) {
            EventBus.getDefault().post(new EventMessage(2020032301, String.valueOf(selectedCurrency)));
            PreferenceHelper.Companion.setFirstHomeLoad(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with registerEventBus in initView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        stopLoading();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_convertor;
    }

    private void initState() {
    }

    /**
     * Raw map from boxed resource id to the view found for it.
     */
    private HashMap viewCache;

    public View getCachedView(int resId) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        // get(resId) boxes the int to an Integer, matching the Integer key used by put.
        View view = (View) viewCache.get(resId);
        if (view == null) {
            View root = getView();
            // Before the view is created or after it is gone, there is nothing to search, so null
            // is returned and nothing is cached.
            if (root == null) {
                return null;
            }
            view = root.findViewById(resId);
            // A null result from findViewById is stored too, but since null counts as a miss, the
            // lookup is repeated next time.
            viewCache.put(Integer.valueOf(resId), view);
        }
        return view;
    }

    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so a recreated view hierarchy never receives views cached from the destroyed
        // one.
        clearViewCache();
    }
}

/*
 * Shows exchange-rate quotes against a chosen base currency. Pulling to refresh asks the presenter
 * for a real-time rate ranking, passing the display name of the device's time zone. The view
 * callbacks initList and initCollectionList then fill a vertical currency list and an optional
 * paged row of favorites, and a row in either one opens a detail screen. initView registers the
 * fragment on the default EventBus, then sets up scrolling, clicks, refresh and the base-currency
 * label. Bus messages either switch the base currency or force a refresh and scroll back to the
 * top. onDestroyView unregisters from the bus and then clears the id-to-view cache.
 */
package com.pelvivio.android.xrater.ui.quotes;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.baselibrary.util.DensityUtils;
import com.base.baselibrary.util.JsonUtils;
import com.base.baselibrary.util.Logger;
import com.base.baselibrary.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.pelvivio.android.xrater.R;
import com.pelvivio.android.xrater.adapter.CollectionQuotesAdapter;
import com.pelvivio.android.xrater.adapter.CurrencyQuotesAdapter;
import com.pelvivio.android.xrater.base.PresenterFragment;
import com.pelvivio.android.xrater.bean.CollectionCurrencyModel;
import com.pelvivio.android.xrater.bean.CurrencyModel;
import com.pelvivio.android.xrater.view.CollectionView;
import com.pelvivio.android.xrater.common.EventMessage;
import com.pelvivio.android.xrater.common.PreferenceHelper;
import com.pelvivio.android.xrater.presenter.QuotesPresenter;
import com.pelvivio.android.xrater.ui.collection.QuotesFavoritesActivity;
import com.pelvivio.android.xrater.ui.selectMoney.SelectMoneyActivity;
import com.pelvivio.android.xrater.widget.StickyNestedScrollView;
import com.pelvivio.android.xrater.widget.indicator.CircleIndicator;
import com.pelvivio.android.xrater.widget.recyclerPageGrid.GridPageSnapper;
import com.pelvivio.android.xrater.widget.recyclerPageGrid.PagerGridLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import skin.support.content.res.SkinCompatResources;

public final class QuotesFragment extends PresenterFragment<QuotesPresenter> implements CollectionView {
  /**
   * Maps a view id to the View found under getView(). It is cleared in onDestroyView, so a View
   * from a destroyed tree is not handed out later.
   */
  private HashMap _$_findViewCache;

  /**
   * Holds the base currency shown on the select button and returned by getSearchKey. It stays
   * empty until setupSelectButton loads the stored default, and changes when a selection message
   * arrives.
   */
  private String currencyCode = "";

  /**
   * Replaced by a new adapter on every initList call.
   */
  private CurrencyQuotesAdapter listAdapter;

  /**
   * Set only by setupHeadRecycler. initCollectionList attaches the page indicator only while this
   * is non-null.
   */
  private PagerGridLayoutManager headLayoutManager;

  /**
   * Stays null until the first non-empty favorites list arrives. setupHeadRecycler uses it as a
   * guard, so the head recycler, snapper and click listener are built only once.
   */
  private CollectionQuotesAdapter headAdapter;

  /**
   * Holds the last non-empty favorites list, which the head click handler indexes into. An empty
   * or null list does not clear it.
   */
  private List<? extends CollectionCurrencyModel> collectionList;

  private final void setupHeadRecycler() {
    if (this.headAdapter == null) {
      CardView converterCard = (CardView)this.findCachedViewById(R.id.converter_card);
      converterCard.setBackground(SkinCompatResources.getDrawable(this.mContext, R.drawable.quotes_card_bg));
      // Each page has one row of three columns and scrolls horizontally. calcPageCount uses the
      // same three items per page to size the indicator.
      this.headLayoutManager = new PagerGridLayoutManager(1, 3, PagerGridLayoutManager.HORIZONTAL);
      RecyclerView headRecycler = (RecyclerView)this.findCachedViewById(R.id.quotes_head_recycler);
      headRecycler.setLayoutManager(this.headLayoutManager);
      GridPageSnapper snapper = new GridPageSnapper();
      snapper.attachToRecyclerView((RecyclerView)this.findCachedViewById(R.id.quotes_head_recycler));
      this.headAdapter = new CollectionQuotesAdapter(new ArrayList<>());
      headRecycler = (RecyclerView)this.findCachedViewById(R.id.quotes_head_recycler);
      headRecycler.setAdapter(this.headAdapter);
      BaseQuickAdapter adapter = this.headAdapter;
      if (adapter == null) {
        throw new NullPointerException();
      }
      adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public final void onItemChildClick(BaseQuickAdapter quickAdapter, View v, int position) {
          StringBuilder sb = new StringBuilder();
          sb.append("setOnItemChildClickListener ");
          sb.append(v.getId());
          sb.append("  ");
          sb.append(position);
          Logger.log(new Object[]{sb.toString()});
          // Only a click on the content child acts. The position is also checked against the list
          // size. For example, with 4 favorites, position 3 opens the detail screen and position 4
          // is ignored.
          if (v.getId() == R.id.item_quotes_collection_content && QuotesFragment.this.collectionList != null) {
            List<? extends CollectionCurrencyModel> list = QuotesFragment.this.collectionList;
            Integer size;
            if (list != null) {
              size = list.size();
            } else {
              size = null;
            }

            if (size == null) {
              throw new NullPointerException();
            }

            if (size > position) {
              QuotesDetailActivity.Companion companion = QuotesDetailActivity.Companion;
              FragmentActivity context = QuotesFragment.this.mContext;
              CollectionCurrencyModel collectionModel = QuotesFragment.this.collectionList.get(position);
              CurrencyModel currencyModel = collectionModel.getCurrencyModel();
              String label = QuotesFragment.this.getString(R.string.quotes_label);
              companion.start(context, currencyModel, label);
            }
          }

        }
      });

    }
  }

  private final void setupSelectButton() {
    // Loads the stored default base currency. This runs last in initView, so the label shows that
    // default when the screen opens.
    this.currencyCode = PreferenceHelper.Companion.getDefaultBaseCurrency();
    TextView selectField = (TextView)this.findCachedViewById(R.id.quotes_select_button_field);
    selectField.setText(this.currencyCode);
  }

  private final void registerEventBus() {
    // The check keeps a repeated initView from registering the fragment twice. onDestroyView makes
    // the matching call on the same bus, so no message reaches a fragment without its view.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }

  }

  /**
   * Turns on pull-down refresh only, with no load-more. The final autoRefresh starts the first
   * load without any user gesture, and its argument is the library's delay in milliseconds.
   */
  private final void setupRefreshLayout() {
    ((SmartRefreshLayout)this.findCachedViewById(R.id.common_refresh_layout)).setRefreshHeader(new ClassicsHeader(this.mContext));
    ((SmartRefreshLayout)this.findCachedViewById(R.id.common_refresh_layout)).setEnableRefresh(true);
    ((SmartRefreshLayout)this.findCachedViewById(R.id.common_refresh_layout)).setEnableLoadMore(false);
    ((SmartRefreshLayout)this.findCachedViewById(R.id.common_refresh_layout)).setOnRefreshListener(new OnRefreshListener() {
      @Override
      public final void onRefresh(RefreshLayout it) {
        QuotesPresenter quotesPresenter = QuotesFragment.this.presenter;
        // Passes the long display name of the default zone in the default locale, for example
        // "Central European Standard Time", rather than a zone id.
        TimeZone timeZone = TimeZone.getDefault();
        String displayName = timeZone.getDisplayName();
        quotesPresenter.getRealTimeRateRanking(displayName);
      }
    });
    ((SmartRefreshLayout)this.findCachedViewById(R.id.common_refresh_layout)).setBackgroundColor(SkinCompatResources.getColor(this.mContext, R.color.blue));
    ((SmartRefreshLayout)this.findCachedViewById(R.id.common_refresh_layout)).autoRefresh(100);
  }

  private final void setupScrollListener() {
    // Converts the status-bar height plus 30 dp to pixels. For example, with a 72 px status bar
    // and a density of 3, the value is 72 + 90 = 162 px. The compact title then shows once scrollY
    // is above 162 and hides at 162 or below.
    final int threshold = DensityUtils.getStatusBarHeight(this.mContext) + DensityUtils.dp2px(30.0F);
    ((StickyNestedScrollView)this.findCachedViewById(R.id.quotes_scroll)).setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
      @Override
      public final void onScrollChange(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        TextView title;
        if (scrollY > threshold) {
          title = (TextView)QuotesFragment.this.findCachedViewById(R.id.quotes_title);
          title.setVisibility(View.VISIBLE);
        } else {
          title = (TextView)QuotesFragment.this.findCachedViewById(R.id.quotes_title);
          title.setVisibility(View.GONE);
        }

      }
    });
  }

  private final void setupClickListeners() {
    ((LinearLayout)this.findCachedViewById(R.id.quotes_favorites_ll)).setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        QuotesFavoritesActivity.Companion launcher = QuotesFavoritesActivity.Companion;
        FragmentActivity context = QuotesFragment.this.mContext;
        launcher.start(context);
      }
    });
    ((LinearLayout)this.findCachedViewById(R.id.quotes_select_currency_ll)).setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        SelectMoneyActivity.Companion companion = SelectMoneyActivity.Companion;
        // Uses getActivity rather than mContext to start the currency picker, and passes the
        // current code so that the picker receives it.
        FragmentActivity activity = QuotesFragment.this.getActivity();
        if (activity != null) {
          companion.start(activity, currencyCode, false);
        } else {
          throw new NullPointerException();
        }
      }
    });
    ((StickyNestedScrollView)this.findCachedViewById(R.id.quotes_scroll)).setBackgroundColor(SkinCompatResources.getColor(this.mContext, R.color.quotes_scroll_bg));
  }

  @Override
  public String getSearchKey() {
    return this.currencyCode;
  }

  @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
  public final void eventBusTransMsg(EventMessage msg) {
    int type = msg.getType();
    String data = msg.getMessage();
    switch(type) {
    case 2020032201:
      ((SmartRefreshLayout)this.findCachedViewById(R.id.common_refresh_layout)).autoRefresh(100);
      ((StickyNestedScrollView)this.findCachedViewById(R.id.quotes_scroll)).scrollTo(0, 0);
      break;
    default:
      break;
    case 2020033101:
      // the message carries the newly selected base currency as JSON
      if (!StringUtils.isEmpty(data)) {
        CurrencyModel currencyModel = JsonUtils.fromJson(data, CurrencyModel.class);
        data = currencyModel.getCode();
        // The code is stored before autoRefresh, so getSearchKey already returns the new code when
        // the refresh starts.
        this.currencyCode = data;
        TextView selectField = (TextView)this.findCachedViewById(R.id.quotes_select_button_field);
        selectField.setText(this.currencyCode);
        ((SmartRefreshLayout)this.findCachedViewById(R.id.common_refresh_layout)).autoRefresh(100);
        ((StickyNestedScrollView)this.findCachedViewById(R.id.quotes_scroll)).scrollTo(0, 0);
      }
      break;
    case 2020041401:
      ((SmartRefreshLayout)this.findCachedViewById(R.id.common_refresh_layout)).autoRefresh(100);
      ((StickyNestedScrollView)this.findCachedViewById(R.id.quotes_scroll)).scrollTo(0, 0);
      break;
    case 2020041403:
      ((SmartRefreshLayout)this.findCachedViewById(R.id.common_refresh_layout)).autoRefresh(100);
      ((StickyNestedScrollView)this.findCachedViewById(R.id.quotes_scroll)).scrollTo(0, 0);
    }

  }

  @Override
  protected void initView() {
    // Registration comes first, so messages are received from the start. Since autoRefresh is
    // delayed, setupSelectButton, which runs right after, has set currencyCode before the refresh
    // listener calls the presenter.
    this.registerEventBus();
    this.setupScrollListener();
    this.setupClickListeners();
    this.setupRefreshLayout();
    this.setupSelectButton();
  }

  @Override
  public void initList(List<? extends CurrencyModel> models) {
    List list = models;
    // Stops the refresh animation, because new data has arrived.
    this.clearCollection();
    LinearLayout scrollContent = (LinearLayout)this.findCachedViewById(R.id.quotes_scroll_content);
    // Only INVISIBLE content is switched to VISIBLE, so content that is GONE stays hidden.
    if (scrollContent.getVisibility() == View.INVISIBLE) {
      scrollContent = (LinearLayout)this.findCachedViewById(R.id.quotes_scroll_content);
      scrollContent.setVisibility(View.VISIBLE);
    }

    LinearLayoutManager layoutManager = new LinearLayoutManager(this.mContext);
    RecyclerView quotesRecycler = (RecyclerView)this.findCachedViewById(R.id.quotes_recycler);
    quotesRecycler.setLayoutManager(layoutManager);
    this.listAdapter = new CurrencyQuotesAdapter(models);
    RecyclerView recycler = (RecyclerView)this.findCachedViewById(R.id.quotes_recycler);
    recycler.setAdapter(this.listAdapter);
    BaseQuickAdapter adapter = this.listAdapter;
    if (adapter == null) {
      throw new NullPointerException();
    }
    adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public final void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
        if (list != null) {
          // Opens the detail screen only for a non-null model at the clicked position.
          CurrencyModel model = (CurrencyModel)list.get(position);
          if (model != null) {
            QuotesDetailActivity.Companion companion = QuotesDetailActivity.Companion;
            FragmentActivity context = QuotesFragment.this.mContext;
            String label = QuotesFragment.this.getString(R.string.quotes_label);
            companion.start(context, model, label);
          }
        }

      }
    });
  }

  @Override
  public void onDestroy() {
    // Only delegates. Bus and cache cleanup happen in onDestroyView.
    super.onDestroy();
  }

  // number of pages when three items fit on a page, rounded up
  private final int calcPageCount(int itemCount) {
    if (itemCount <= 0) {
      return 0;
    } else {
      // For example, 7 items give 7 / 3 = 2 with remainder 1, so 3 pages. Six items give exactly 2
      // pages.
      int pages = itemCount / 3;
      return itemCount % 3 != 0 ? pages + 1 : pages;
    }
  }

  @Override
  public void initCollectionList(List<? extends CollectionCurrencyModel> collectionList) {
    // Stops the refresh only once initList has created the list adapter.
    if (this.listAdapter != null) {
      this.clearCollection();
    }

    int pageCount;
    // A non-empty list shows the favorites pager and gives the select bar the common background
    // with dark hint text. A null or empty list hides the pager and makes the bar blue, with white
    // hint text on a white tab.
    if (collectionList != null && !collectionList.isEmpty()) {
      this.collectionList = collectionList;
      RelativeLayout headContainer = (RelativeLayout)this.findCachedViewById(R.id.quotes_head_recycler_rl);
      headContainer.setVisibility(View.VISIBLE);
      // The first non-empty list builds the head recycler, and later calls reuse it.
      this.setupHeadRecycler();
      if (this.headLayoutManager != null) {
        CircleIndicator indicator = (CircleIndicator)this.findCachedViewById(R.id.quotes_head_indicator);
        PagerGridLayoutManager layoutManager = this.headLayoutManager;
        int itemCount = collectionList.size();
        // The indicator size follows the three-per-page rule. For example, 5 favorites make 2
        // pages.
        pageCount = this.calcPageCount(itemCount);
        indicator.attachToLayoutManager(layoutManager, pageCount);
      }

      BaseQuickAdapter adapter = this.headAdapter;
      if (adapter != null) {
        // Gives the adapter the same list stored in collectionList, so the click bounds check
        // matches the items shown.
        adapter.setNewData(collectionList);
      }

      ((RelativeLayout)this.findCachedViewById(R.id.quotes_select_rl)).setBackgroundColor(SkinCompatResources.getColor(this.mContext, R.color.color_common_layout_bg));
      LinearLayout currencyTab = (LinearLayout)this.findCachedViewById(R.id.quotes_select_base_currency_tab);
      currencyTab.setBackgroundColor(SkinCompatResources.getColor(this.mContext, R.color.color_common_layout_bg));
      TextView currencyHint = (TextView)this.findCachedViewById(R.id.quotes_select_base_currency_hint);
      currencyHint.setTextColor(SkinCompatResources.getColor(this.mContext, R.color.color_293653));
    } else {
      RelativeLayout headContainer = (RelativeLayout)this.findCachedViewById(R.id.quotes_head_recycler_rl);
      headContainer.setVisibility(View.GONE);
      ((RelativeLayout)this.findCachedViewById(R.id.quotes_select_rl)).setBackgroundColor(SkinCompatResources.getColor(this.mContext, R.color.blue));
      TextView currencyHint = (TextView)this.findCachedViewById(R.id.quotes_select_base_currency_hint);
      currencyHint.setTextColor(ContextCompat.getColor(this.mContext, R.color.white));
      LinearLayout currencyTab = (LinearLayout)this.findCachedViewById(R.id.quotes_select_base_currency_tab);
      currencyTab.setBackgroundColor(SkinCompatResources.getColor(this.mContext, R.color.common_white));
    }

    LinearLayout selectLayout = (LinearLayout)this.findCachedViewById(R.id.quotes_select_ll);
    // The select bar becomes visible in both branches.
    selectLayout.setVisibility(View.VISIBLE);
  }

  @Override
  public void clearCollection() {
    ((SmartRefreshLayout)this.findCachedViewById(R.id.common_refresh_layout)).finishRefresh();
  }

  public void clearFindViewByIdCache() {
    HashMap cache = this._$_findViewCache;
    if (cache != null) {
      cache.clear();
    }

  }

  /**
   * Returns the cached View, or searches under getView() and caches the result. While the fragment
   * has no view, it returns null and caches nothing, so a later call after the view exists
   * searches again.
   */
  public View findCachedViewById(int id) {
    if (this._$_findViewCache == null) {
      this._$_findViewCache = new HashMap();
    }

    View cached = (View)this._$_findViewCache.get(id);
    View result;
    if (cached == null) {
      View root = this.getView();
      if (root == null) {
        return cached;
      }

      result = root.findViewById(id);
      this._$_findViewCache.put(id, result);
      return result;
    } else {
      result = cached;
    }

    return result;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_quotes;
  }

  @Override
  public void onDestroyView() {
    // Unregisters before super and clears the cache after it. That stops bus messages and stale
    // cached Views outliving the view tree, and registerEventBus can register again when initView
    // next runs.
    EventBus.getDefault().unregister(this);
    super.onDestroyView();
    this.clearFindViewByIdCache();
  }
}

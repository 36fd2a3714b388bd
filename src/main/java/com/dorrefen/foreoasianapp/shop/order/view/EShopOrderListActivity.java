/*
 * Shows the user's mall orders in five swipeable tabs (all, awaiting payment, awaiting receipt,
 * completed, returns), each a MerchandiseListBaseFragment built with its tab index as order type.
 * Tab titles, the fragment list, the stored badge counts and the analytics events all share the
 * same index order 0 to 4. onCreate reads the saved per-tab counts, sets up the top bar, reads the
 * starting tab from the intent and then builds the pager and indicator. After the counts are read
 * into memory they are reset to zero in preferences. Back first closes an open payment popup
 * before leaving the screen.
 */
package com.dorrefen.foreoasianapp.shop.order.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.graphics.Color;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity;
import com.dorrefen.foreoasianapp.adapter.BaseFragmentAdapter;
import com.dorrefen.foreoasianapp.commonresourcelib.utils.SPrefUtil;
import com.dorrefen.foreoasianapp.shop.orderpay.PayPop;
import com.dorrefen.foreoasianapp.utils.TopBarManager;
import com.dorrefen.foreoasianapp.utils.UmAnalyzeUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule;

/**
 * 商城订单列表
 */
public class EShopOrderListActivity extends BaseActivity {
    MagicIndicator magicIndicator;
    ViewPager mViewPager;

    /**
     * Index of each title must match the order type given to the fragment at the same position and
     * the count at the same position in countList.
     */
    private List<String> mTitles = new ArrayList<String>() {
        {
            add("全部");
            add("待付款");
            add("待收货");
            add("已完成");
            add("退换货");
        }
    };
    private MerchandiseListBaseFragment merchandiseListAll;

    private MerchandiseListBaseFragment merchandiseListWaitingPayment;
    private MerchandiseListBaseFragment merchandiseListReceive;
    private MerchandiseListBaseFragment merchandiseListFinish;
    private MerchandiseListBaseFragment merchandiseListReturn;

    private CommonNavigatorAdapter commonNavigatorAdapter;
    private ArrayList<Fragment> fragmentList;
    /**
     * Tab to open first, read from the "orderType" intent extra and defaulting to 0 (all orders).
     */
    private int initOrderType;
    /**
     * Badge numbers per tab in title order, read once from preferences when the screen is created.
     */
    private List<Integer> countList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eshop_order_list);
        magicIndicator = findViewById(R.id.magic_indicator);
        mViewPager = findViewById(R.id.viewpager);
        //数据
        initData();
        //初始化title
        initTitle();
        //初始化控件
        initView();
        //初始化viewpager
        initViewPager();
    }

    private void initData() {
        countList = new ArrayList<>();
        // Each key holds the count for the tab at the same index; a missing key reads as 0 and
        // shows no badge.
        countList.add(SPrefUtil.getInt("OrderType_KEY_Type_All1", 0));
        countList.add(SPrefUtil.getInt("OrderType_KEY_Type2", 0));
        countList.add(SPrefUtil.getInt("OrderType_KEY_Type3", 0));
        countList.add(SPrefUtil.getInt("OrderType_KEY_Type4", 0));
        countList.add(SPrefUtil.getInt("OrderType_KEY_Type5", 0));
    }

    @Override
    public void initView() {
        initOrderType = getIntent().getIntExtra("orderType", 0);
    }

    private void initTitle() {
        View topBar = findViewById(R.id.topBar);
        TopBarManager topBarManage = new TopBarManager(activity, topBar);
        topBarManage.setLeftBackIcon(true, view -> onBackPressed());
        topBarManage.setTitleStyled(true, "我的订单", getResources().getColor(R.color.black));
        topBarManage.setLeftBackBlack();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Reloads every tab by asking each fragment for its first page again.
     */
    private void notifyTabDataSetChanged() {
        freshAllTab();
    }

    /**
     * Builds the tab strip: a badge-capable title per tab, a red line indicator and 15dp dividers,
     * then binds it to the pager and selects the starting tab.
     */
    private void initTabSelect() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The colored title is wrapped in a badge view so a count can be pinned to its
                // top-right corner.
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(getcolor(R.color.font_black));
                simplePagerTitleView.setSelectedColor(getcolor(R.color.red));
                simplePagerTitleView.setText(mTitles.get(index));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title just moves the pager; the tab strip follows through the
                        // binding set later.
                        mViewPager.setCurrentItem(index);
                    }
                });
                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);

                // Badge sits against the title's right edge, pulled 4dp inward, and level with its
                // top.
                badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, -UIUtil.dip2px(context, 4)));
                badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, 0));
                // With auto-cancel on, the library removes the badge once its tab is selected.
                badgePagerTitleView.setAutoCancelBadge(true);
                Integer count = countList.get(index);
                // A badge is attached only for a positive count, so tabs with 0 keep a plain
                // title.
                if (count != null && count > 0) {
                    TextView badgeTextView = new TextView(context);
                    badgeTextView.setText(String.valueOf(count));
                    badgeTextView.setTextColor(Color.WHITE);
                    badgeTextView.setBackgroundColor(getcolor(R.color.red));
                    badgePagerTitleView.setBadgeView(badgeTextView);
                }

                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(1);
                indicator.setColors(getcolor(R.color.red));
                return indicator;
            }
        };
        commonNavigator.setAdapter(commonNavigatorAdapter);

        magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // A plain ColorDrawable has no size of its own; overriding its width makes the middle
        // dividers act as 15dp gaps between titles.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(activity, 15);
            }
        });

        // Keeps indicator and pager in step in both directions, swiping pages and tapping tabs.
        ViewPagerHelper.bind(magicIndicator, mViewPager);

        // Done after binding so the indicator moves to the starting tab too; this overrides the
        // earlier jump to page 0.
        mViewPager.setCurrentItem(initOrderType);

        // One analytics event records which tab the screen opened on; a value outside 0 to 4 logs
        // nothing.
        if (initOrderType == 0) {
            UmAnalyzeUtils.logEvent(EShopOrderListActivity.this.activity, "ec.me.myorder.all");
        } else if (initOrderType == 1) {
            UmAnalyzeUtils.logEvent(EShopOrderListActivity.this.activity, "ec.me.myorder.topay");
        } else if (initOrderType == 2) {
            UmAnalyzeUtils.logEvent(EShopOrderListActivity.this.activity, "ec.me.myorder.toreceive");
        } else if (initOrderType == 3) {
            UmAnalyzeUtils.logEvent(EShopOrderListActivity.this.activity, "ec.me.myorder.done");
        } else if (initOrderType == 4) {
            UmAnalyzeUtils.logEvent(EShopOrderListActivity.this.activity, "ec.me.myorder.rr");
        }
    }

    private void initViewPager() {
        fragmentList = new ArrayList<>();
        // Order types 0 to 4 line up with mTitles, so fragment at index n lists the orders of tab
        // n.
        merchandiseListAll = MerchandiseListBaseFragment.newInstance(0);
        merchandiseListWaitingPayment = MerchandiseListBaseFragment.newInstance(1);
        merchandiseListReceive = MerchandiseListBaseFragment.newInstance(2);
        merchandiseListFinish = MerchandiseListBaseFragment.newInstance(3);
        merchandiseListReturn = MerchandiseListBaseFragment.newInstance(4);

        fragmentList.add(merchandiseListAll);
        fragmentList.add(merchandiseListWaitingPayment);
        fragmentList.add(merchandiseListReceive);
        fragmentList.add(merchandiseListFinish);
        fragmentList.add(merchandiseListReturn);

        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragmentList, mTitles);

        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(0);
        // A limit of 5 is more than the four other pages, so every tab's fragment stays alive once
        // created.
        mViewPager.setOffscreenPageLimit(5);
        initTabSelect();

        // Runs after initTabSelect has built the badges from countList, so the counts show on this
        // opening and are zero the next time unless they are stored again.
        clearDataOrderCountHint();
    }

    private void freshAllTab() {
        for (Fragment fragment : fragmentList) {
            // The cast holds because initViewPager adds only MerchandiseListBaseFragment
            // instances.
            MerchandiseListBaseFragment listFragment = (MerchandiseListBaseFragment) fragment;
            listFragment.firstGetData();
        }


    }


    /**
     * Writes 0 to the same five keys initData reads.
     */
    private void clearDataOrderCountHint() {
        SPrefUtil.putInt("OrderType_KEY_Type_All1", 0);
        SPrefUtil.putInt("OrderType_KEY_Type2", 0);
        SPrefUtil.putInt("OrderType_KEY_Type3", 0);
        SPrefUtil.putInt("OrderType_KEY_Type4", 0);
        SPrefUtil.putInt("OrderType_KEY_Type5", 0);
    }

    @Override
    public void onBackPressed() {
        // When the payment popup is showing, back only closes it and the screen stays open.
        if (PayPop.getInstance().mPopupWindow != null && PayPop.getInstance().mPopupWindow.isShowing()) {
            PayPop.getInstance().mPopupWindow.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected boolean isNeedFastDoubleClick() {
        return false;
    }

    @Override
    protected boolean isStateBarTransparent() {
        return true;
    }
}

/*
 * Shows the user's shop orders as five swipeable tabs, each backed by a
 * MerchandiseListBaseFragment created with index 0 to 4, with a MagicIndicator tab bar kept in
 * sync with the ViewPager. onCreate loads one badge count per tab from preferences, builds the
 * title bar, reads the starting tab from the intent, then creates the fragments, which in turn
 * builds the indicator and zeroes the stored counts. The three lists tabTitles, orderTypes and
 * fragments share the same index order. Back presses first close a pay popup held by a shared
 * PayDialogManager.
 */
package com.dorrefen.foreoasianapp.activitys.shop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.graphics.Color;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity;
import com.dorrefen.foreoasianapp.adapter.BaseFragmentAdapter;
import com.dorrefen.foreoasianapp.shop.order.view.MerchandiseListBaseFragment;
import com.dorrefen.foreoasianapp.shop.orderpay.PayDialogManager;
import com.dorrefen.foreoasianapp.commonresourcelib.utils.SPrefUtil;
import com.dorrefen.foreoasianapp.utils.TopBarManager;
import com.umeng.analytics.MobclickAgent;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule;

public class EShopOrderListActivity extends BaseActivity {
    private Unbinder unbinder;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    /**
     * Tab order here must match the fragments list and orderTypes; getCount uses this size, so a
     * sixth title without a sixth count would make orderTypes.get throw in getTitleView.
     */
    private List<String> tabTitles = new ArrayList<String>() {{
        add("全部");
        add("待付款");
        add("待收货");
        add("已完成");
        add("退换货");
    }};
    private MerchandiseListBaseFragment fragmentAll;
    private MerchandiseListBaseFragment fragmentPendingPayment;
    private MerchandiseListBaseFragment fragmentToReceive;
    private MerchandiseListBaseFragment fragmentDone;
    private MerchandiseListBaseFragment fragmentRefund;
    private ArrayList<Fragment> fragments;
    /**
     * Starting tab index from the intent extra "orderType", default 0; it also picks which
     * analytics event fires.
     */
    private int orderType;
    private CommonNavigatorAdapter navigatorAdapter;
    /**
     * Badge count per tab, index-aligned with tabTitles.
     */
    private List<Integer> orderTypes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eshop_order_list);
        unbinder = ButterKnife.bind(this);
        // Must run before initFragments, because building the tab views reads orderTypes.
        loadOrderTypes();
        initTitleBar();
        initView();
        // initFragments also builds the indicator and selects the starting page, so it has to come
        // after initView has set orderType.
        initFragments();
    }

    private void loadOrderTypes() {
        orderTypes = new ArrayList<>();
        // A missing key yields 0, which shows no badge for that tab.
        orderTypes.add(SPrefUtil.getInt("OrderType_KEY_Type_All1", 0));
        orderTypes.add(SPrefUtil.getInt("OrderType_KEY_Type2", 0));
        orderTypes.add(SPrefUtil.getInt("OrderType_KEY_Type3", 0));
        orderTypes.add(SPrefUtil.getInt("OrderType_KEY_Type4", 0));
        orderTypes.add(SPrefUtil.getInt("OrderType_KEY_Type5", 0));
    }


    @Override
    public void initView() {
        // Values other than 0 to 4 still open the screen, but no analytics event matches them, and
        // ViewPager clamps the page index into range.
        orderType = getIntent().getIntExtra("orderType", 0);
    }

    private void initTitleBar(){
        View appBar = findViewById(R.id.app_bar_layout);
        TopBarManager topBarManager = new TopBarManager(activity, appBar);
        topBarManager.setLeftBackIcon(true, v -> onBackClick(v));
        topBarManager.setTitleStyled(true, "我的订单", getResources().getColor(R.color.black));
        topBarManager.setLeftBackBlack();
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the onPause call below so the analytics library can track time on this
        // screen.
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
     * Reloads every tab by asking each fragment to fetch its first page again.
     */
    private void refreshOrders() {
        refreshFragments();
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Builds tab title views on demand, one per entry in tabTitles.
        navigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                // The plain title is wrapped in a badge container so a count can sit at the
                // title's top right.
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(getcolor(R.color.font_black));
                simplePagerTitleView.setSelectedColor(getcolor(R.color.red));
                simplePagerTitleView.setText(tabTitles.get(position));

                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is final and captured, so each tab pages to its own index;
                        // ViewPagerHelper.bind handles the reverse direction.
                        mViewPager.setCurrentItem(position);
                    }
                });

                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
                // The badge anchors to the text's right edge, shifted 4dp left so it overlaps the
                // title slightly, and aligns with the text's top.
                badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT,
                        -UIUtil.dip2px(context, 4.0)));
                badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, 0));
                // The badge is removed once its tab is selected, so a count is shown only until
                // the user visits that tab.
                badgePagerTitleView.setAutoCancelBadge(true);
                Integer count = orderTypes.get(position);
                // Only positive counts get a badge; for example, a stored 3 shows a white "3" on
                // red, while 0 shows nothing.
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
                // Makes the underline as wide as the title text rather than the whole tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);

                indicator.setColors(getcolor(R.color.red));
                return indicator;
            }
        };
        commonNavigator.setAdapter(navigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // An uncoloured ColorDrawable draws nothing, so this divider only adds a 15dp gap between
        // titles.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(activity, 15.0);
            }
        });

        // Binding after setNavigator makes page scrolls and selections move the indicator.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
        // Overrides the page-0 selection made in initFragments and logs one analytics event for
        // the starting tab.
        mViewPager.setCurrentItem(orderType);
        if (orderType == 0) {
            MobclickAgent.onEvent(activity, "ec.me.myorder.all");
        } else if (orderType == 1) {
            MobclickAgent.onEvent(activity, "ec.me.myorder.topay");
        } else if (orderType == 2) {
            MobclickAgent.onEvent(activity,"ec.me.myorder.toreceive");
        } else if (orderType == 3) {
            MobclickAgent.onEvent(activity,"ec.me.myorder.done");
        } else if (orderType == 4) {
            MobclickAgent.onEvent(activity,"ec.me.myorder.rr");
        }
    }

    private void initFragments() {
        fragments = new ArrayList<>();
        // The argument is the tab index and matches the values orderType can select.
        fragmentAll = MerchandiseListBaseFragment.newInstance(0);
        fragmentPendingPayment = MerchandiseListBaseFragment.newInstance(1);
        fragmentToReceive = MerchandiseListBaseFragment.newInstance(2);
        fragmentDone = MerchandiseListBaseFragment.newInstance(3);
        fragmentRefund = MerchandiseListBaseFragment.newInstance(4);
        fragments.add(fragmentAll);
        fragments.add(fragmentPendingPayment);
        fragments.add(fragmentToReceive);
        fragments.add(fragmentDone);
        fragments.add(fragmentRefund);

        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragments, tabTitles);
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(0);
        // A limit of 5 with five pages keeps every fragment alive once created instead of
        // destroying off-screen tabs.
        mViewPager.setOffscreenPageLimit(5);

        // Runs after the adapter is set, so the indicator's setCurrentItem(orderType) has pages to
        // select.
        initMagicIndicator();
        // Clears only the stored counts; orderTypes in memory keeps the loaded values, so this
        // screen's badges still show, but the next visit starts at zero unless the counts are
        // written again.
        resetOrderTypes();
    }


    private void refreshFragments() {
        for (Fragment tempFrag : fragments) {
            // The cast holds because initFragments adds only MerchandiseListBaseFragment
            // instances.
            MerchandiseListBaseFragment fragment = (MerchandiseListBaseFragment) tempFrag;
            {
                fragment.firstGetData();
            }
        }
    }

    private void resetOrderTypes() {
        SPrefUtil.putInt("OrderType_KEY_Type_All1", 0);
        SPrefUtil.putInt("OrderType_KEY_Type2", 0);
        SPrefUtil.putInt("OrderType_KEY_Type3", 0);
        SPrefUtil.putInt("OrderType_KEY_Type4", 0);
        SPrefUtil.putInt("OrderType_KEY_Type5", 0);
    }

    @Override
    public void onBackPressed() {
        // While the shared pay popup is showing, back only dismisses it and leaves the activity
        // open.
        if (PayDialogManager.getInstance().popupWindow != null && PayDialogManager.getInstance().popupWindow.isShowing()) {
            PayDialogManager.getInstance().popupWindow.dismiss();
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

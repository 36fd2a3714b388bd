/*
 * Shows the user's points balance and a pager of gifts that can be redeemed with points.
 * requestCharm loads the balance first and then calls requestGift, on completion or on error, so
 * charmValue is set before the gift grid is built. The adapter compares each gift's required
 * points with charmValue to choose the bright or dark image and to decide whether a tap opens
 * GiftCertActivity. When that screen returns result 8 for request 8, the balance and gifts reload
 * and a ChangeEvent is sent over RxBus. The single outer pager page holds a BGABanner of grid
 * pages with six gifts each.
 */
package com.dorrefen.foreoasianapp.activitys.homepage;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrefen.foreoasianapp.AppConstants;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity;
import com.dorrefen.foreoasianapp.adapter.VpAdapter;
import com.dorrefen.foreoasianapp.base.rxevent.RxBus;
import com.dorrefen.foreoasianapp.bean.ChangeEvent;
import com.dorrefen.foreoasianapp.bean.CharmNumBean;
import com.dorrefen.foreoasianapp.bean.GiftsBean;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.biz.ResultSubscriber;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.utils.DToast;
import com.dorrefen.foreoasianapp.utils.TopBarManager;
import com.dorrefen.foreoasianapp.widget.ViewPagerIndicator;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCharmActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    private ViewPagerIndicator viewPagerIndicator;

    private ImageView iv_current0, iv_current1;
    /**
     * Pages of the outer ViewPager; initData adds layoutGridView as its one page.
     */
    private ArrayList<View> views = new ArrayList<>();

    private View layoutGridView;
    private TextView tv_charm_num;//我的魅力值

    /**
     * The balance, set to 0 on a failed or non-"00" response. The adapter reads it each time an
     * item is bound and again when it is tapped.
     */
    private int charmValue;

    /**
     * Titles of the two indicator tabs, the store gifts and the app gifts.
     */
    private List<String> mDatas;
    private VpAdapter adapter;

    private HomeAboutBiz homeAboutBiz;

    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_charm);
        // mDatas must exist before initData hands it to the indicator, and initView must run first
        // because initData uses viewPager.
        mDatas = Arrays.asList(getString(R.string.exchange_gift), getString(R.string.app_exchange_gift));
        initView();
        initData();
    }

    @Override
    public void initView() {
        initTitle();
        viewPagerIndicator = findViewById(R.id.viewPagerIndicator);
        iv_current0 = findViewById(R.id.iv_current0);
        tv_charm_num = findViewById(R.id.tv_charm_num);
        iv_current1 = findViewById(R.id.iv_current1);
        viewPager = findViewById(R.id.vp);
        // Jumps smoothly back to the first pager page.
        iv_current0.setOnClickListener(view->{
            viewPager.setCurrentItem(0,true);
        });
        iv_current1.setOnClickListener(view->{

        });
        homeAboutBiz = new HomeAboutBiz(activity);
    }

    public void initData() {

        layoutGridView = LayoutInflater.from(activity).inflate(R.layout.layout_store_exchange, null);


        views.add(layoutGridView);
        adapter = new VpAdapter(views);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(this);

        // Page 0 starts selected, so the second icon starts dimmed, the same styling
        // onPageSelected applies.
        iv_current1.setAlpha(0.3f);

        viewPagerIndicator.setTabItemTitles(mDatas);
        viewPagerIndicator.setViewPager(viewPager, 0);

        // The loading indicator shown here is dismissed later in requestGift's callbacks.
        requestCharm();
    }

    private void initTitle() {
        View topBar = findViewById(R.id.topBar);
        TopBarManager topBarManage = new TopBarManager(activity, topBar);
        topBarManage.setTitleStyled(true, getString(R.string.my_charm_value),
                getResources().getColor(R.color.white));
        topBarManage.setRightButton(false, null, "", null);
        topBarManage.setContainerAlpha(255);
        topBarManage.setLeftButton(true,
                getResources().getDrawable(R.mipmap.icon_back_white),
                "", backView -> {
                    MobclickAgent.onEvent(activity, "Point.GoBack");
                    finish();
                });
    }

    //请求礼物列表
    private void requestGift() {
        // The isShowing checks let both onCompleted and onError dismiss the loading indicator
        // without closing it twice.
        homeAboutBiz.getPointGift().subscribe(new ResultSubscriber<GiftsBean>(activity) {
            @Override
            public void onCompleted() {
                if (loadingDialog.isShowing()) {
                    dismissLoading();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (loadingDialog.isShowing()) {
                    dismissLoading();
                }
            }

            @Override
            public void onNext(GiftsBean resultData) {
                // Only a "00" response rebuilds the grid; any other code shows the server message.
                if (resultData.getCode().equals("00")) {
                    initLayoutGridView(resultData);
                } else {
                    DToast.showShort(resultData.getReturnMsg());
                }
            }
        });
    }

    //初始化魅力值兑换布局 gridview
    private void initLayoutGridView(GiftsBean resultData) {
        List<GiftsBean.ReturnDataBean.PointGiftListBean> list = new ArrayList<>();
        list.removeAll(list);
        list.addAll(resultData.getReturnData().getPointGiftList());
        BGABanner gridViewPager = layoutGridView.findViewById(R.id.gridViewPager);
        ArrayList<View> pageList = new ArrayList<>();
        // The page count is rounded up. For example, 14 gifts gives 14 / 6 = 2 with remainder 2,
        // so 3 pages.
        int pageCount = list.size() / 6;
        if (list.size() % 6 > 0) {
            pageCount = pageCount + 1;
        }
        for (int i = 0, index = 0; i < pageCount; i++) {
            List<GiftsBean.ReturnDataBean.PointGiftListBean> dateil_list = new ArrayList<>();
            int maxLenght = 0;
            // The end index is capped at the list size. With 14 gifts, the pages take [0,6),
            // [6,12) and [12,14).
            if (index + 6 > list.size()) {
                maxLenght = list.size();
            } else {
                maxLenght = index + 6;
            }
            // subList returns a view backed by list; the local list is not changed afterwards, so
            // each page's slice stays valid.
            dateil_list = list.subList(index, maxLenght);
            index = index + 6;
            View gridView = LayoutInflater.from(activity).inflate(R.layout.recycleview, null);
            RecyclerView recycler_view = gridView.findViewById(R.id.recycler_view);
            // Three columns, so a full page of six gifts shows as two rows.
            recycler_view.setLayoutManager(new GridLayoutManager(activity, 3));
            RecyCleViewAdapter recyCleViewAdapter = new RecyCleViewAdapter(R.layout.layout_charm_recy_item, dateil_list);
            recycler_view.setAdapter(recyCleViewAdapter);

            pageList.add(gridView);
            // The banner gets the growing page list on every pass, and the last pass leaves it
            // with all pages. With no gifts, the loop does not run and the banner keeps whatever
            // it showed before.
            gridViewPager.setData(pageList);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int pos) {
        // Position 0 is the store tab. Any other position is handled as the app tab, which logs
        // its event and swaps the icon alphas.
        if(pos==0){
            MobclickAgent.onEvent(activity,"Point.ToStore");
            iv_current0.setAlpha(1.0f);
            iv_current1.setAlpha(0.3f);
        }else{
            MobclickAgent.onEvent(activity,"Point.ToApp");
            iv_current0.setAlpha(0.3f);
            iv_current1.setAlpha(1.0f);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 8 matches the startActivityForResult call in the adapter, and
        // GiftCertActivity sets result 8 after a redemption. Points were spent, so the balance and
        // gifts reload and EVENT_CODE_601 is sent to other listeners.
        if (requestCode == 8 && resultCode == 8) {
            requestCharm();

            RxBus.send(new ChangeEvent(AppConstants.EVENT_CODE_601));
        }
    }

    /**
     * In rx, onCompleted and onError are mutually exclusive, so each call leads to exactly one
     * requestGift. On error, the gifts are still loaded against a balance of 0.
     */
    public void requestCharm() {
        showLoading();
        homeAboutBiz.getUserPoints(UserManager.getInstance().getToken())
                .subscribe(new ResultSubscriber<CharmNumBean>(activity) {
                    @Override
                    public void onCompleted() {
                        requestGift();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        charmValue = 0;
                        requestGift();
                    }

                    @Override
                    public void onNext(CharmNumBean resultData) {
                        super.onNext(resultData);
                        if (resultData.getCode().equals("00")) {
                            charmValue = resultData.getReturnData().getUserPoint().getUserPoints();
                            tv_charm_num.setText(charmValue + "");
                        } else {
                            charmValue = 0;
                            tv_charm_num.setText("0");
                        }
                    }
                });
    }

    //魅力值兑换的适配器
    public class RecyCleViewAdapter extends BaseQuickAdapter<GiftsBean.ReturnDataBean.PointGiftListBean, BaseViewHolder> {
        /**
         * Binds one grid page, a slice of at most six gifts, to layout_charm_recy_item.
         */
        public RecyCleViewAdapter(int layoutResId, List<GiftsBean.ReturnDataBean.PointGiftListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final GiftsBean.ReturnDataBean.PointGiftListBean item) {
            LinearLayout ll_container = helper.getView(R.id.ll_container);
            ImageView iv_menu_img = helper.getView(R.id.iv_menu_img);
            TextView tv_menu_name = helper.getView(R.id.tv_menu_name);
            TextView tv_need_charm_value = helper.getView(R.id.tv_need_charm_value);

            tv_menu_name.setText(item.getName());
            tv_need_charm_value.setText(item.getRequirePoint() + getString(R.string._charm_value));
            // Affordability drives the styling. For example, 500 required with charmValue 300
            // shows the dark image, black text and 0.5 alpha.
            if (item.getRequirePoint() <= charmValue) {
                Glide.with(activity).load(item.getImageBright()).into(iv_menu_img);
                ll_container.setAlpha(1f);
                tv_need_charm_value.setTextColor(getResources().getColor(R.color.home_pink));

            } else {
                Glide.with(activity).load(item.getImageDark()).into(iv_menu_img);
                tv_need_charm_value.setTextColor(getResources().getColor(R.color.black));
                ll_container.setAlpha(0.5f);
            }

            // Affordability is checked again at tap time against the current charmValue. The item
            // goes out as JSON in the "gift" extra, which GiftCertActivity parses back.
            ll_container.setOnClickListener(view->{
                if (item.getRequirePoint() <= charmValue) {
                    Map<String, String> map = new HashMap<>();
                    map.put("type", item.getId() + "");
                    map.put("point", item.getRequirePoint() + "");
                    MobclickAgent.onEvent(activity, "Point.Store.SelectMask", map);

                    Intent intent = new Intent(activity, GiftCertActivity.class);
                    intent.putExtra("gift", new Gson().toJson(item));
                    startActivityForResult(intent, 8);
                } else {
                    DToast.showShort(getString(R.string.no_enough_charmvalue));
                }
            });
        }
    }

    @Override
    protected boolean isStateBarTransparent() {
        return true;
    }
}

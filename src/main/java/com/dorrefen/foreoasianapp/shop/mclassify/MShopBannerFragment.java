/*
 * Builds the shop home screen: a list of themed image carousels, an optional large carousel header
 * on top, and a top bar with a cart badge and a category link. initDataTask starts three
 * independent requests: header banners, theme rows and cart count. Each result updates only its
 * own part of the screen. The banner reply feeds initBanner, which creates the header once and
 * only refreshes its images after that. The theme reply replaces the adapter data, and convert
 * then builds one Banner per row through initRecycleBanner. bannerHashMap, keyed by adapter
 * position, is shared state: after scrolling, the scroll listener uses it to let only the first
 * fully visible carousel auto-play, and watchDisplayBanner logs a display event when the header
 * comes into view.
 */
package com.dorrefen.foreoasianapp.shop.mclassify;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.shop.EShopGoodsdetailsActivity;
import com.dorrefen.foreoasianapp.bean.MySection;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.fragment.VisibleHintViewPagerFragment;
import com.dorrefen.foreoasianapp.helper.DorrefenAppBannerClickManager;
import com.dorrefen.foreoasianapp.helper.GlideImageLoader;
import com.dorrefen.foreoasianapp.shop.bean.BannerList;
import com.dorrefen.foreoasianapp.shop.bean.ErrorsBean;
import com.dorrefen.foreoasianapp.shop.bean.MallSeriesListBean;
import com.dorrefen.foreoasianapp.shop.bean.ShopBannerListBean;
import com.dorrefen.foreoasianapp.shop.bean.ThemeInfoDtoBean;
import com.dorrefen.foreoasianapp.shop.bean.UserMallShoppingCartSkuCountAllEntity;
import com.dorrefen.foreoasianapp.shop.charmvalue.CharmValueToCouponActivity;
import com.dorrefen.foreoasianapp.shop.shopcarv1.ShopCarFragmentV1;
import com.dorrefen.foreoasianapp.utils.DToast;
import com.dorrefen.bleforeo.utils.Logger;
import com.dorrefen.foreoasianapp.utils.Screen;
import com.dorrefen.foreoasianapp.utils.StrUtil;
import com.dorrefen.foreoasianapp.utils.TopBarManager;
import com.dorrefen.foreoasianapp.utils.UmAnalyzeUtils;
import com.dorrefen.foreoasianapp.widget.MyRecyclerView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import com.vallator.base.sdk.framework.app.mvp.BasePresenter;
import com.vallator.base.sdk.framework.app.mvp.BaseViewModel;

public class MShopBannerFragment extends VisibleHintViewPagerFragment<BasePresenter, BaseViewModel> {

    private HomeAboutBiz homeAboutBiz;
    private ImageView pointImageView;
    private ImageView shopClassify;
    private TextView tv_shop_classify;
    private TextView shopCarNum;
    /**
     * Stays null until a banner response with at least one entry arrives. Every null check on it
     * therefore means the header has not been built yet.
     */
    private Banner bannerHead;
    /**
     * Kept so watchDisplayBanner can tell the header row apart from theme rows by comparing object
     * identity.
     */
    private View headerView;
    MyRecyclerView recyclerView;
    private BaseQuickAdapter mAdapter;
    /**
     * Maps each adapter layout position to the Banner shown at that position. Key 0 holds the
     * header carousel, so theme rows start at key 1 once a header exists.
     */
    private HashMap<Integer,Banner> bannerHashMap = new HashMap<>();
    /**
     * The same list instance is handed to bannerHead once and refilled on later responses, so
     * update sees the fresh image URLs.
     */
    private List<String> bannerImages = new ArrayList<>();
    /**
     * Holds the last non-empty header response. Click and display reports look up titles and links
     * here by page index.
     */
    private List<BannerList> headerBannerList = null;
    /**
     * Set from the header's onPageSelected and read by reportDisplayBanner.
     */
    private int headerBannerCurrentIndex = 0;
    /**
     * Makes the header display event fire once each time the header is seen. It is cleared when
     * the header leaves the first visible row, when the page changes and when the fragment becomes
     * visible again.
     */
    private boolean hasReportDisplayBanner = false;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }


    // 卡片可见状态变化
    @Override
    protected void onFragmentVisibleChange(boolean isVisible){
        // Called by the base class when this page of the pager gains or loses visibility.
        // Auto-play is started and stopped here, separately from the normal lifecycle.
        super.onFragmentVisibleChange(isVisible);
        if (!isVisible){
            runOnPauseTask();
        }else {
            runOnResumeTask();
        }
    }

    /**
     * Clearing the report flag before watchDisplayBanner means that becoming visible again with
     * the header on screen counts as a new banner display.
     */
    private void runOnResumeTask(){
        if (bannerHead != null){
            bannerHead.startAutoPlay();
            hasReportDisplayBanner = false;
            watchDisplayBanner();
        }
    }

    // 成为不可见，则暂停
    private void runOnPauseTask(){
        if (bannerHead != null){
            bannerHead.stopAutoPlay();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume requests all three data sets again. A repeat banner response then only
        // updates the existing header.
        initDataTask();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the header from auto-playing while the fragment is paused. Theme row carousels are
        // not touched here.
        runOnPauseTask();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The header banner is released on stop. runOnResumeTask later calls startAutoPlay on the
        // same instance.
        if (bannerHead != null){
            bannerHead.releaseBanner();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_mshop_banner;
    }

    /**
     * Binds the top bar views. shopCarNum must be bound here before the cart count response can
     * show the badge.
     */
    private void initTitle() {
        View mTopBar = findViewById(R.id.topBar_shop);
        pointImageView = mTopBar.findViewById(R.id.shopCar);
        shopClassify = mTopBar.findViewById(R.id.shop_classify);
        tv_shop_classify =mTopBar. findViewById(R.id.tv_shop_classify);
        shopCarNum = mTopBar.findViewById(R.id.shopcar_num);
        mTopBar.setBackgroundResource(R.color.white);
        new TopBarManager(activity, mTopBar);

        // The category icon and the category label open the same MShopFragment screen with the
        // same sourcePage value.
        shopClassify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("sourcePage","商城首页");
                startContainerActivity(MShopFragment.class.getCanonicalName(),bundle);
            }
        });
        tv_shop_classify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("sourcePage","商城首页");
                startContainerActivity(MShopFragment.class.getCanonicalName(),bundle);
            }
        });

        // The cart icon logs an analytics event before opening the cart fragment in its own
        // container activity.
        pointImageView.setOnClickListener(v -> {
            UmAnalyzeUtils.logEvent(activity, "ec.home.cart");
            Bundle bundle = new Bundle();
            bundle.putString("sourcePage","商城首页");
            startShopCarContainerActivity(ShopCarFragmentV1.class.getCanonicalName(), bundle);
        });
    }

    @Override
    public void initView() {
        // recyclerView must be found first, because initRecycleview and setErrorViewView both use
        // it.
        initViewField();
        homeAboutBiz = new HomeAboutBiz(activity);

        initTitle();
        initRecycleview();
        // The layout_error view becomes the list's error state. tv_empty_btn inside it works as a
        // retry button.
        View no_address_view = contentView.findViewById(R.id.layout_error);
        recyclerView.setErrorViewView(no_address_view);

        // Retry shows the loading state again and repeats all three requests. Loading is dismissed
        // only by the banner request finishing or failing.
        contentView.findViewById(R.id.tv_empty_btn).setOnClickListener(view -> {
            showLoading();
            initDataTask();
        });
        // The loading state stays up until getMallBannerListByDate reaches onCompleted or onError.
        showLoading();
    }

    private void initViewField() {
        recyclerView = findViewById(R.id.recycler_view);
    }


    @Override
    public void initData() {

    }

    /**
     * Called from both onError handlers. Emptying the adapter first keeps old rows from showing
     * behind the error view.
     */
    public void showErrorView(){
        if (mAdapter != null) {
            mAdapter.setNewInstance(new ArrayList<>());
        }
        if (recyclerView != null) {
            recyclerView.showErrorView();
        }
    }



    private void initRecycleview() {
        recyclerView.setHasFixedSize(true);

        mAdapter = new BaseQuickAdapter<ThemeInfoDtoBean.DataBean, BaseViewHolder>(R.layout.banner_home_shop_item) {
            @Override
            protected void convert( BaseViewHolder helper, ThemeInfoDtoBean.DataBean item) {
                // The holder is never recycled, so the Banner registered in bannerHashMap for this
                // position keeps belonging to that row.
                helper.setIsRecyclable(false);
                // The layout position includes any header. For example, with a header, the first
                // theme gets position 1, matching the key layout of bannerHashMap.
                int position = helper.getLayoutPosition();
                TextView title = helper.getView(R.id.title);
                TextView tvBannerCurrentNum = helper.getView(R.id.tv_banner_current_num);
                TextView tvBannerTotalNum = helper.getView(R.id.tv_banner_total_num);
                Banner iv_banner = helper.getView(R.id.iv_banner);
                LinearLayout shop_banner_ll = helper.getView(R.id.shop_banner_ll);
                LinearLayout total_number_ll = helper.getView(R.id.total_number_ll);

                title.setText(item.getThemeName());
                // A later bind at the same position overwrites the entry, so the map holds at most
                // one Banner per position.
                bannerHashMap.put(position,iv_banner);
                initRecycleBanner(position,item,iv_banner,tvBannerCurrentNum,tvBannerTotalNum,shop_banner_ll,total_number_ll);

            }
        };

        recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(mAdapter);

        mAdapter.setAnimationEnable(true);
        mAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);

        // 添加尾部假条目
        View footerview = new View(activity);
        // The blank footer is 40 dp tall and adds empty space below the last theme row.
        footerview.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) Screen.dip2px(activity,40)));
        mAdapter.addFooterView(footerview);
        // All the work happens only when scrolling settles (SCROLL_STATE_IDLE), so carousels are
        // not started and stopped on every scroll frame.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (layoutManager == null) {
                        return;
                    }
                    // This runs before the complete-visibility check, so the header display event
                    // can still fire when no row is fully visible.
                    watchDisplayBanner();
                    // Only a completely visible row can play. If every row is cut off at an edge,
                    // the position is -1 and the previous play states stay as they are.
                    int firstVisibleItem = layoutManager.findFirstCompletelyVisibleItemPosition();

                    if (firstVisibleItem == -1) {
                        return;
                    }

                    Logger.d("//onScrollStateChanged返回第一个完全可见视图的适配器位置"+ firstVisibleItem);

                    // 只让第一个完全可见的轮播图自动播放
                    for (Integer key : bannerHashMap.keySet()) {
                        Banner value = bannerHashMap.get(key);
                        System.out.println("key:" + key + "---value:" + value);
                        // For example, if position 2 is the first fully visible row, key 2 starts
                        // auto-play and keys 0, 1 and 3 are stopped. When the header is fully
                        // visible at the top, key 0 is the one that plays.
                        if (key == firstVisibleItem){
                            value.isAutoPlay(true);
                            value.startAutoPlay();
                            Logger.d("//onScrollStateChanged +isAutoPlay = true"+ value);
                        }else{
                            value.isAutoPlay(false);
                            value.stopAutoPlay();
                            Logger.d("//onScrollStateChanged +isAutoPlay = false"+ value);
                        }
                    }

                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }
    /**
     * Unlike the scroll listener, this uses the first partly visible row. The header therefore
     * counts as displayed while any part of it is still at the top.
     */
    private void watchDisplayBanner() {
        if (recyclerView == null){
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        // -1 means nothing is laid out yet, so the report flag is left unchanged.
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        if (firstVisibleItem  != -1 ){
            View view = layoutManager.findViewByPosition(firstVisibleItem);
            boolean isShowBanner = false;
            // The header row is recognised by checking whether headerView is the first child of
            // the row's ViewGroup at that position.
            if (view instanceof ViewGroup){
                ViewGroup viewGroup = (ViewGroup) view;
                if (viewGroup.getChildCount() >0){
                    if (viewGroup.getChildAt(0) == headerView){
                        isShowBanner = true;
                    }
                }
            }
            // Reports only on the transition to shown. Once the header leaves the first position,
            // the flag is cleared so it can report again later.
            if (isShowBanner && !hasReportDisplayBanner){
                hasReportDisplayBanner = true;
                reportDisplayBanner();
            }else if (!isShowBanner){
                hasReportDisplayBanner = false;
            }
        }

    }

    private void reportDisplayBanner(){
        if (headerBannerList != null && headerBannerList.size()>0){
            // Clamps the index so it stays within a list that may have been replaced by a shorter
            // one. For example, with index 4 and a three-item list, entry 2 is reported.
            int currentIndex = Math.min(headerBannerList.size()-1,headerBannerCurrentIndex);
            BannerList bannerInfo = headerBannerList.get(currentIndex);
            Map<String,String> params = new HashMap<>();
            if (bannerInfo != null){
                params.put("name",bannerInfo.getBannerTitle());
                params.put("order",String.valueOf(currentIndex));
                params.put("targetUrl",bannerInfo.getLink());
                params.put("type",bannerInfo.getLinkType());
            }
            // The event is logged even when the entry is null; it is then sent with an empty
            // parameter map.
            UmAnalyzeUtils.logEvent(activity,"EC.HomePage.displayBanner",params);
        }
    }


    private void initBanner(List<BannerList> data) {
        // Assigned after the empty check, so an empty or null response keeps the list that
        // matches the header still shown.
        if (data == null || data.size() == 0) {
            return;
        }
        headerBannerList = data;
        bannerImages.clear();
        for (int i = 0; i < data.size(); i++) {
            bannerImages.add(data.get(i).getBannerImage());
        }
        // The first non-empty response builds and adds the header. Later responses take the else
        // branch and only swap the images, so listeners are never registered twice.
        if (bannerHead == null) {
            // The header is 460 dp tall. It is added at adapter position 0, which pushes every
            // theme row down by one position.
            headerView = View.inflate(activity, R.layout.fragment_mshop_banner_head, null);
            headerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) Screen.dip2px(activity,460)));
            mAdapter.addHeaderView(headerView);
            recyclerView.scrollToPosition(0);
            bannerHead = headerView.findViewById(R.id.banner);
            bannerHead.setVisibility(View.VISIBLE);
            bannerHead.setBannerStyle(1);
            bannerHead.setImageLoader(new GlideImageLoader());
            bannerHead.setImages(bannerImages);
            bannerHead.setPlaceholder(R.drawable.banner_placeholder);
            bannerHead.isAutoPlay(true);
            bannerHead.setDelayTime(5000);
            bannerHead.setIndicatorGravity(6);
            bannerHead.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // A page change clears the report flag and checks visibility again, so each
                    // newly shown page is logged as a separate display while the header is in
                    // view.
                    headerBannerCurrentIndex = position;
                    hasReportDisplayBanner = false;
                    watchDisplayBanner();
                    Logger.d("滑动第"+ position +"张轮播图");
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // Keeps every header page alive instead of recreating pages as the user swipes.
            bannerHead.setOffscreenPageLimit(bannerImages.size());
            bannerHead.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    Logger.d("点击第"+ position +"张轮播图");
                    // The link is read from headerBannerList at click time, so after a refresh the
                    // click follows the newer list at the same index.
                    DorrefenAppBannerClickManager.getInstance().onClickStartActivity(activity,headerBannerList.get(position).getLinkType(),headerBannerList.get(position).getLink(),() -> "商城首页Banner");
                    //---------------友盟统计--------------
                    BannerList bannerInfo = headerBannerList.get(position);
                    Map<String,String> params = new HashMap<>();
                    if (bannerInfo != null){
                        params.put("name",bannerInfo.getBannerTitle());
                        params.put("order",String.valueOf(position));
                        params.put("targetUrl",bannerInfo.getLink());
                        params.put("type",bannerInfo.getLinkType());
                    }
                    UmAnalyzeUtils.logEvent(activity,"EC.HomePage.ClickBanner",params);
                }
            });
            bannerHead.start();
            bannerHashMap.put(0,bannerHead);
        } else {
            // Image changes are handed to timer with 500L rather than applied at once. The header
            // keeps its existing settings and listeners.
            timer(500L, l ->  bannerHead.update(bannerImages));

        }

    }

    /**
     * Configures one theme row's Banner from the row's items. data and index are captured by the
     * click listener, so a click always refers to the list bound here.
     */
    private void initRecycleBanner(int index, ThemeInfoDtoBean.DataBean dataItem, Banner banner, TextView tvBannerCurrentNum, TextView tvBannerTotalNum, LinearLayout shop_banner_ll, LinearLayout total_number_ll) {
        List<ThemeInfoDtoBean.DataBean.ThemeInfoDtosBean> data = dataItem.getThemeInfoDtos();
        // A theme with no items hides its whole carousel block and leaves the Banner unconfigured.
        if (data == null || data.size() == 0) {
            shop_banner_ll.setVisibility(View.GONE);
            return;
        }
        List<String> list = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            list.add(data.get(i).getImgUrl());
        }
        // The x/total counter is shown only when there is more than one image.
        if(list.size() == 1){
            //点隐藏掉 x/x
            total_number_ll.setVisibility(View.GONE);
        }else{
            total_number_ll.setVisibility(View.VISIBLE);
        }
        // The counter restarts at 1 on each bind. onPageSelected then shows position + 1; for
        // example, position 2 shows "3".
        tvBannerCurrentNum.setText("1");
        tvBannerTotalNum.setText(list.size() + "");
        banner.setBannerStyle(0);
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(list);
        banner.setPlaceholder(R.drawable.banner_placeholder);
        // Theme carousels start with auto-play off. Only the scroll listener switches it on, for
        // the first fully visible row.
        banner.isAutoPlay(false);
        banner.setDelayTime(5000);
        banner.setIndicatorGravity(6);
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (tvBannerCurrentNum != null){
                    tvBannerCurrentNum.setText(String.valueOf(position + 1));
                }
                Logger.d("滑动第"+ position +"张轮播图");
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        banner.setOffscreenPageLimit(list.size());
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Logger.d("点击第" + position + "张轮播图");
                ThemeInfoDtoBean.DataBean.ThemeInfoDtosBean dataBean = data.get(position);
                // The item type picks the target: "1" opens jumpUrl as a web page, "2" opens goods
                // details, "3" opens the coupon screen, and "0" does nothing. Any other or empty
                // type shows a toast asking the user to update the app.
                if (StrUtil.isNotEmpty(dataBean.getType()) && "1".equals(dataBean.getType())){
                    /**
                     WebActivity
                     */
                    UserManager.getInstance().goWeb(activity, dataBean.getJumpUrl());
                }else if (StrUtil.isNotEmpty(dataBean.getType()) && "2".equals(dataBean.getType())){
                    /**
                     商品详情
                     */
                    Intent intent = new Intent(activity, EShopGoodsdetailsActivity.class);
                    // For goods details, jumpUrl is passed as the series id rather than as a URL.
                    intent.putExtra("seriesId",dataBean.getJumpUrl());
                    intent.putExtra("sourcePage","商城首页产品列表");
                    startActivity(intent);
                }else if (StrUtil.isNotEmpty(dataBean.getType()) && "3".equals(dataBean.getType())){
                    /**
                     优惠券
                     */
                    if ("couponTypeList".equals(dataBean.getJumpUrl())){
                        // For type "3", only the jumpUrl value couponTypeList leads anywhere.
                        // Other values do nothing.
                        Intent intent = new Intent(activity,CharmValueToCouponActivity.class);
                        startActivity(intent);
                    }
                }else if (StrUtil.isNotEmpty(dataBean.getType()) && "0".equals(dataBean.getType())){
                }else {
                    DToast.showShort("APP版本需要更新噢");
                }
                //-----------友盟统计---------------
                int order = index;
                // The analytics order subtracts one when a header exists to remove the header's
                // position. For example, the first theme row at position 1 is reported as 0.
                if (headerBannerList != null && !headerBannerList.isEmpty()){
                    order = order -1;
                }
                Map<String,String> params = new HashMap<>();
                params.put("order",String.valueOf(order));
                params.put("type",dataBean.getType());
                params.put("name",dataItem.getThemeName());
                params.put("targetUrl",dataBean.getJumpUrl());
                UmAnalyzeUtils.logEvent(activity,"EC.HomePage.ClickList",params);
            }
        });
        banner.start();
    }

    private void getMallThemeConfigList() {
        // A failed request shows the error view. A reply that is not a success only shows a toast
        // and keeps the current rows.
        homeAboutBiz.getMallThemeConfigList(UserManager.getInstance().getToken()).subscribe(new Subscriber<ThemeInfoDtoBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                showErrorView();
            }

            @Override
            public void onNext(ThemeInfoDtoBean entity) {
                // Success requires data too. A successful reply with null data falls into the else
                // branch, which reads the first error.
                if (entity.isSuccess() && entity.getData() != null) {
                    if (mAdapter != null) {
                        // The map is cleared before the new data is set, so entries from the old
                        // rows are dropped. The header is put back at key 0 because it is not
                        // rebound through convert.
                        bannerHashMap.clear();
                        if (bannerHead != null) {
                            bannerHashMap.put(0,bannerHead);
                        }
                        mAdapter.setNewInstance(entity.getData());
                    }
                    Logger.d("返回数据===："+entity.getData().toString());
                }else {
                    // If the first error code is tokenNotExistErr (case ignored), the login page
                    // opens. The re-login toast is shown on every non-success reply.
                    if ("tokenNotExistErr".equalsIgnoreCase(((ErrorsBean) entity.getErrors().get(0)).getCode())) {
                        UserManager.getInstance().goLoginPage(activity);
                    }
                    DToast.showShort("请重新登录");
                }
            }
        });
    }

    private void getMallBannerListByDate() {
        // This request alone controls the loading state and fills the header through initBanner.
        homeAboutBiz.getMallBannerListByDate(UserManager.getInstance().getToken()).subscribe(new Subscriber<ShopBannerListBean>() {
            @Override
            public void onCompleted() {
                // Loading is dismissed when the banner request completes or fails; on error the
                // error view is shown as well.
                dismissLoading();
            }

            @Override
            public void onError(Throwable e) {
                dismissLoading();
                showErrorView();
            }

            @Override
            public void onNext(ShopBannerListBean entity) {
                if (entity.isSuccess() && entity.getData() != null) {
                    initBanner(entity.getData());
                    Logger.d("返回数据===："+entity.getData().toString());
                } else {
                    // The server's first error message is shown as a toast. The existing header,
                    // if there is one, stays as it was.
                    DToast.showShort(((ErrorsBean) entity.getErrors().get(0)).getMessage());
                }
            }
        });
    }

    private void initUserMallShoppingCartSkuCountAll() {
        homeAboutBiz.userMallShoppingCartSkuCountAll(UserManager.getInstance().getToken()).subscribe(new Subscriber<UserMallShoppingCartSkuCountAllEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(UserMallShoppingCartSkuCountAllEntity entity) {
                if (entity.isSuccess()) {
                    // data is parsed as an integer count. A failed request is ignored, so the
                    // badge keeps its last state.
                    int count = Integer.parseInt(entity.getData());
                    if (count == 0) {
                        //购物车数量为0时，红色图标不显示
                        shopCarNum.setVisibility(View.GONE);
                    } else {
                        // The badge is capped at 99; for example, a count of 150 is shown as "99".
                        if (count >= 99) {
                            count = 99;
                        }
                        shopCarNum.setVisibility(View.VISIBLE);
                        shopCarNum.setText(String.valueOf(count));
                        shopCarNum.setGravity(Gravity.CENTER);
                    }
                } else {
                    DToast.showShort(((ErrorsBean) entity.getErrors().get(0)).getMessage());
                }
            }
        });
    }

    /**
     * Fades the view to fully opaque while sliding it from its current horizontal offset back to 0
     * over 400 ms. A null view is ignored.
     */
    public void showFABAnimation(View fab) {
        if (fab == null)
            return;

        // Starting from the current offset lets a show interrupt a running hide without jumping.
        final float translationX = fab.getTranslationX();
        final PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat("alpha", 1);
        final PropertyValuesHolder translationName = PropertyValuesHolder.ofFloat(
                "translationX", translationX, 0);
        ObjectAnimator.ofPropertyValuesHolder(fab, alpha, translationName).setDuration(400).start();
    }

    /**
     * Fades the view out while sliding it from its current offset to 200 pixels right over 400 ms.
     * Unlike the show method, it has no null check.
     */
    public void hideFABAnimation(View fab) {
        final float translationX = fab.getTranslationX();
        final PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat("alpha", 0);
        final PropertyValuesHolder translationName = PropertyValuesHolder.ofFloat(
                "translationX", translationX, 200);
        ObjectAnimator.ofPropertyValuesHolder(fab, alpha, translationName).setDuration(400).start();
    }

    /**
     * 获取右侧区域的数据
     */

    public static List<MySection> getRightHeadData(String mallClassifyName, List<MallSeriesListBean> mallSeriesList) {
        // Builds a flat section list: one title entry first, then one entry per series in the
        // given order. An empty list yields only the title, and mallSeriesList must not be null.
        List<MySection> mData = new ArrayList<>();
        //添加组Title栏
        MySection group = new MySection(true, mallClassifyName, false);
        //把标题增加到mData中
        mData.add(group);
        //再添加当前栏目下的内容
        for (int j = 0; j < mallSeriesList.size(); j++) {
            mData.add(new MySection(mallSeriesList.get(j)));
        }
        return mData;
    }

    /**
     * The three requests run independently with no ordering between their replies, so each one
     * updates only its own part of the screen.
     */
    public void initDataTask(){
        //商城轮播图
        getMallBannerListByDate();
        getMallThemeConfigList();
        // 购物车
        initUserMallShoppingCartSkuCountAll();
    }
}

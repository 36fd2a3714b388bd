/*
 * Shows the shop catalog as two linked lists: categories on the left, and on the right a
 * three-column grid where each category is a header row followed by its series items. On resume
 * the catalog is loaded only while the category list is empty, and the cart count is refreshed
 * every time. One response fills both lists in parallel, and category titles link them, compared
 * without regard to case. Scrolling the right grid moves the left selection, and tapping a left
 * row scrolls the grid. After a short delay a spacer footer is sized, and then the first selection
 * is applied.
 */
package com.dorrefen.foreoasianapp.shop.mclassify;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.shop.EShopGoodsdetailsActivity;
import com.dorrefen.foreoasianapp.adapter.LeftClassifyEntity;
import com.dorrefen.foreoasianapp.adapter.SectionAdapter;
import com.dorrefen.foreoasianapp.bean.MySection;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.fragment.BaseFragment;
import com.dorrefen.foreoasianapp.shop.bean.MallSeriesListBean;
import com.dorrefen.foreoasianapp.shop.bean.UserMallShoppingCartSkuCountAllEntity;
import com.dorrefen.foreoasianapp.shop.mclassify.bean.MallClassifyAndSeriesAllEntity;
import com.dorrefen.foreoasianapp.shop.shopcarv1.ShopCarFragmentV1;
import com.dorrefen.foreoasianapp.utils.DToast;
import com.dorrefen.foreoasianapp.utils.GlideUtils;
import com.dorrefen.foreoasianapp.utils.Screen;
import com.dorrefen.foreoasianapp.utils.UmAnalyzeUtils;
import com.dorrefen.foreoasianapp.widget.MyRecyclerView;
import com.dorrefen.foreoasianapp.widget.MyRadioButton;
import com.dorrefen.foreoasianapp.widget.PointImageView;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import com.vallator.base.sdk.framework.app.mvp.BasePresenter;
import com.vallator.base.sdk.framework.app.mvp.BaseViewModel;

public class MShopFragment extends BaseFragment<BasePresenter, BaseViewModel> {
    RecyclerView rvLeft;
    MyRecyclerView mRecyclerView;
    RelativeLayout rlTitle, rlRight;
    PointImageView pointImageView;
    ImageView ivTopImageTitle;
    MyRadioButton btnTopLeft, btnTopSeccondRight, btnTopRight;
    TextView rightTextView;
    RelativeLayout topBar;

    private ImageView shopClassify;
    private ImageView shopCar;
    private TextView tv_shop_classify;
    private TextView shopCarNum;

    private HomeAboutBiz homeAboutBiz;

    private GridLayoutManager gridLayoutManager;

    private List<LeftClassifyEntity> classifys = new ArrayList<>();
    private LeftAdapter leftAdapter;

    private List<MySection> mData = new ArrayList<>();
    private SectionAdapter rightSectionAdapter;

    /**
     * Category id read from the arguments in initData. It is cleared once initializeSelection has
     * matched it, so the preselection happens only once.
     */
    String initCategoryId;

    /**
     * Adapter position of the checked left row, written by LeftAdapter.convert each time a checked
     * row is bound. The scroll listener compares against it, and initializeSelection falls back to
     * it when no category id is preset.
     */
    private int lastVisibleItemPosition = 0;

    @Override
    public void onResume() {
        super.onResume();
        runOnResumeTask();
    }

    @Override
    public void onPause() {
        super.onPause();
        runOnPauseTask();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_mshop;
    }

    private void initTitle() {
        // The top bar reuses the shop layout: the classify icon becomes a back arrow that closes
        // the screen, and the title is blanked.
        View topbarView = findViewById(R.id.topBar_shop);
        shopClassify = topbarView.findViewById(R.id.shop_classify);
        tv_shop_classify = topbarView.findViewById(R.id.tv_shop_classify);
        shopCar = topbarView.findViewById(R.id.shopCar);
        shopCarNum = topbarView.findViewById(R.id.shopcar_num);

        shopClassify.setImageResource(R.mipmap.icon_back_black);
        topbarView.setBackgroundResource(R.color.white);
        tv_shop_classify.setText("");
        shopClassify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        shopCar.setOnClickListener(v -> {
            startShopCarContainerActivity(ShopCarFragmentV1.class.getCanonicalName());
        });

        // Top padding equal to the status bar height keeps the bar's content below the status bar.
        topbarView.setPadding(0, Screen.getStatusBarHeight(activity), 0, 0);
    }

    private void reportEnterCatelog() {
        Bundle bundle = getArguments();
        // When the fragment has no arguments, the event is logged with an empty parameter map.
        Map<String, String> params = new HashMap<>();
        if (bundle != null) {
            params.put("sourcePage", bundle.getString("sourcePage"));
        }
        UmAnalyzeUtils.logEvent(activity, "EC.Catelog", params);
    }

    @Override
    public void initView() {
        // initViewField must run first, because the pointImageView calls below use the field it
        // assigns.
        initViewField();
        reportEnterCatelog();
        homeAboutBiz = new HomeAboutBiz(activity);
        initTitle();
        pointImageView.setMessageNum(0);
        pointImageView.setPointMode(1);
        pointImageView.setHaveMesage(true);

        View errorView = contentView.findViewById(R.id.layout_error);
        mRecyclerView.setErrorViewView(errorView);
        // The empty-state button reloads the catalog through the same request used on resume.
        View emptyView = contentView.findViewById(R.id.tv_empty_btn);
        emptyView.setOnClickListener(v -> {
            onRefreshData();
        });
    }

    private void initViewField() {
        rlTitle = findViewById(R.id.rlTitle);
        rlRight = findViewById(R.id.rlRight);
        rvLeft = findViewById(R.id.rvLeft);
        mRecyclerView = findViewById(R.id.rv_list);
        pointImageView = findViewById(R.id.pointImageView);

        pointImageView.setOnClickListener(v -> startShopCarContainerActivity());
    }

    private void initLeftView() {
        rvLeft.setVisibility(View.VISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        rvLeft.setLayoutManager(layoutManager);
        leftAdapter = new LeftAdapter(R.layout.item_classify_left);
        rvLeft.setAdapter(leftAdapter);
        // The adapter is given the shared classifys list that onRefreshData fills.
        leftAdapter.setNewData(classifys);
    }


    private void initRightView() {
        // Three columns, matching the divisor used when addFootView counts rows.
        gridLayoutManager = new GridLayoutManager(activity, 3);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        rightSectionAdapter = new SectionAdapter(activity, R.layout.item_section_content, R.layout.def_section_head,
                mData);
        rightSectionAdapter.addChildClickViewIds(R.id.more);
        rightSectionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Position is used directly as an index into mData. Entries without a series bean
                // return before anything is logged.
                final MySection mySection = mData.get(position);
                if (mySection.getMallSeriesListBean() == null) {
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("sku", mySection.getMallSeriesListBean().getMallSeriesName());
                UmAnalyzeUtils.logEvent(MShopFragment.this.activity, "EC.Catelog.ClickProduct", map);
                // Only non-header entries open the details screen, which receives the series id
                // and a source page label.
                if (!mySection.isHeader()) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Intent tent = new Intent(activity, EShopGoodsdetailsActivity.class);
                            tent.putExtra("seriesId", mySection.getMallSeriesListBean().getId());
                            tent.putExtra("sourcePage", "商城分类列表页");
                            startActivity(tent);
                        }
                    });
                }
            }
        });

        // An extra header view sits above the sections. Positions in the grid are offset by
        // getHeaderLayoutCount, which later code subtracts or adds.
        View topview = getLayoutInflater().inflate(R.layout.top_view, (ViewGroup) mRecyclerView.getParent(), false);
        rightSectionAdapter.addHeaderView(topview);

        mRecyclerView.setAdapter(rightSectionAdapter);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // State 0 is RecyclerView's idle state: image requests resume when scrolling stops
                // and pause while it moves. Errors here are only printed.
                if (newState == 0) {
                    try {
                        if (getContext() != null) {
                            Glide.with(getContext()).resumeRequests();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        if (getContext() != null) {
                            Glide.with(getContext()).pauseRequests();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Converts the first visible grid position into an mData index. For example, with
                // one header view and first visible position 4, the index is 3.
                int findFirstVisibleItemPosition = gridLayoutManager.findFirstVisibleItemPosition() - rightSectionAdapter.getHeaderLayoutCount();
                if (lastVisibleItemPosition != findFirstVisibleItemPosition) {
                    scrollToLeftPosition(findFirstVisibleItemPosition);
                }
            }
        });
        addFootView();
    }

    private void addFootView() {
        // The guard skips adding a spacer when the adapter already has a footer. The work waits
        // 600 ms so that rlRight and the row views have been laid out before their heights are
        // read.
        if (rightSectionAdapter != null && rightSectionAdapter.getFooterLayoutCount() == 0) {
            timer(600, aVoid -> {
                // only the items of the last section are counted
                int counts = 0;
                for (MySection mySection : mData) {
                    if (mySection.isHeader()) {
                        counts = 0;
                    } else {
                        counts++;
                    }
                }
                double ceil = Math.ceil(counts / 3.0);

                View footview = new View(activity);
                if (rlRight != null && rightSectionAdapter != null && rightSectionAdapter.getHeaderLayout() != null && rightSectionAdapter.getCurrentView() != null) {
                    // Footer height is the right pane's height, minus the current head view's
                    // height, plus the qb_px_50 dimension, minus one row height times the row
                    // count of the last section. Every term needs the pane and row views to exist,
                    // which the condition above checks.
                    footview.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, rlRight.getHeight() - rightSectionAdapter.getCurrentHeadView().getHeight() + (int) getResources().getDimension(R.dimen.qb_px_50) - (rightSectionAdapter.getCurrentView().getHeight() * (int) ceil)));
                    rightSectionAdapter.setFooterView(footview);
                }
                // The selection is applied 400 ms after the footer is set, once the grid has been
                // laid out with it.
                timer(400, aVoid1 -> initializeSelection());
            });
        }
    }

    public void showErrorView() {
        if (rightSectionAdapter != null) {
            // Emptying the adapter before showing the error view means stale sections are not left
            // visible under it.
            rightSectionAdapter.setNewData(new ArrayList<>());
        }
        if (mRecyclerView != null) {
            mRecyclerView.showErrorView();
        }
    }

    /**
     * Builds one header entry named after the category, then one entry per series, in list order.
     * The series list must not be null, since its size is read.
     */
    public static List<MySection> getRightHeadData(String MallClassifyName, List<MallSeriesListBean> mallSeriesListBeans) {
        List<MySection> mDatas = new ArrayList<>();
        mDatas.add(new MySection(true, MallClassifyName, false));
        for (int j = 0; j < mallSeriesListBeans.size(); j++) {
            mDatas.add(new MySection(mallSeriesListBeans.get(j)));
        }
        return mDatas;
    }

    public void onRefreshData() {
        homeAboutBiz.mallClassifyAndSeriesAll(UserManager.getInstance().getToken()).subscribe(new Subscriber<MallClassifyAndSeriesAllEntity>() {
            @Override
            public void onCompleted() {
                MShopFragment.this.dismissLoading();
                addFootView();
            }

            @Override
            public void onError(Throwable e) {
                MShopFragment.this.dismissLoading();
                showErrorView();
            }

            @Override
            public void onNext(MallClassifyAndSeriesAllEntity mallClassifyAndSeriesAllEntity) {
                // On success, both lists are cleared and rebuilt together. Each category adds one
                // left entry, plus one header and its series to mData, so left index and section
                // order match.
                if (mallClassifyAndSeriesAllEntity.isSuccess()) {
                    classifys.clear();
                    mData.clear();
                    List<MallClassifyAndSeriesAllEntity.DataBean> data = mallClassifyAndSeriesAllEntity.getData();
                    for (int i = 0; i < data.size(); i++) {
                        MallClassifyAndSeriesAllEntity.DataBean dataBean = data.get(i);
                        String id = dataBean.getId();
                        String mallClassifyName = dataBean.getMallClassifyName();
                        String mallClassifyImg = dataBean.getMallClassifyImg();
                        String mallClassifyImgChoose = dataBean.getMallClassifyImgChoose();
                        LeftClassifyEntity leftClassifyEntity = new LeftClassifyEntity(id, mallClassifyImg,
                                mallClassifyImgChoose, mallClassifyName);
                        classifys.add(leftClassifyEntity);
                        List<MallSeriesListBean> mallSeriesListBeans = dataBean.getMallSeriesList();
                        mData.addAll(getRightHeadData(mallClassifyName, mallSeriesListBeans));
                    }
                    // Both adapters are created again on every successful load, not just updated.
                    initLeftView();
                    initRightView();
                } else {
                    // On failure, the first error message is shown and the existing lists are left
                    // as they were.
                    DToast.showShort(mallClassifyAndSeriesAllEntity.getErrors().get(0).getMessage());
                }

            }
        });
    }

    private void initializeSelection() {
        List<LeftClassifyEntity> data = leftAdapter.getData();
        // Every row is unchecked first, so at most one row is checked when this method returns.
        for (LeftClassifyEntity item : leftAdapter.getData()) {
            item.setCheck(false);
        }
        if (data == null || leftAdapter.getData().size() <= 0) {
            return;
        }
        if (!TextUtils.isEmpty(initCategoryId)) {
            for (int i = 0; i < data.size(); i++) {
                LeftClassifyEntity leftClassifyEntity = data.get(i);
                // Matching the id clears initCategoryId, scrolls the grid to the section with that
                // title, and checks the row. If no id matches, no row stays checked.
                if (leftClassifyEntity.getId() != null && leftClassifyEntity.getId().equals(initCategoryId)) {
                    initCategoryId = null;
                    scrollToRightPosition(leftClassifyEntity.getTitle());
                    leftClassifyEntity.setCheck(true);
                    leftAdapter.notifyDataSetChanged();
                    return;
                }
            }
        } else {
            // With no preset id, the row at lastVisibleItemPosition is checked again, which is 0
            // before any checked row has been bound.
            data.get(lastVisibleItemPosition).setCheck(true);
            leftAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if (null != bundle) {
            initCategoryId = bundle.getString("categoryId");
        }
    }

    /**
     * Binds each category row, choosing between normal and selected styling from the entity's
     * check flag, and switches the selection on tap.
     */
    class LeftAdapter extends BaseQuickAdapter<LeftClassifyEntity, BaseViewHolder> {
        public LeftAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final LeftClassifyEntity item) {
            final RelativeLayout rl_group = helper.getView(R.id.rl_group);
            final TextView tv_commclass = helper.getView(R.id.tv_commclass);
            final ImageView iv_top_bg = helper.getView(R.id.iv_top_bg);
            final ImageView iv_icon_select = helper.getView(R.id.iv_icon_select);
            helper.setText(R.id.tv_commclass, item.getTitle());
            final ImageView iv_commclass = helper.getView(R.id.iv_commclass);
            final ImageView iv_commclass_select = helper.getView(R.id.iv_commclass_select);
            GlideUtils.loadImage(activity, item.getImgUrlGray(), iv_commclass);
            GlideUtils.loadImage(activity, item.getImgUrlSelect(), iv_commclass_select);
            if (item.isCheck()) {

                // Records which row is checked so that the scroll listener and initializeSelection
                // can read it.
                lastVisibleItemPosition = helper.getAdapterPosition();
                iv_icon_select.setVisibility(View.VISIBLE);
                iv_top_bg.setVisibility(View.VISIBLE);
                iv_commclass.setVisibility(View.INVISIBLE);
                iv_commclass_select.setVisibility(View.VISIBLE);
                tv_commclass.setTextColor(getResources().getColor(R.color.color_ff8fb1));
            } else {
                iv_icon_select.setVisibility(View.INVISIBLE);
                iv_top_bg.setVisibility(View.INVISIBLE);
                iv_commclass.setVisibility(View.VISIBLE);
                iv_commclass_select.setVisibility(View.INVISIBLE);
                tv_commclass.setTextColor(getResources().getColor(R.color.color_666666));
            }
            rl_group.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Map<String, String> map = new HashMap<>();
                    map.put("catelogName", item.getTitle());
                    UmAnalyzeUtils.logEvent(MShopFragment.this.activity, "EC.Catelog.ClickCatelog", map);
                    //点击后重新刷新
                    if (!item.isCheck()) {
                        for (LeftClassifyEntity entity : leftAdapter.getData()) {
                            entity.setCheck(false);
                        }

                        item.setCheck(true);

                        leftAdapter.notifyDataSetChanged();
                        scrollToRightPosition(item.getTitle());
                    }
                }
            });
        }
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
            public void onNext(UserMallShoppingCartSkuCountAllEntity userMallShoppingCartSkuCountAllEntity) {
                if (userMallShoppingCartSkuCountAllEntity.isSuccess()) {
                    // The count arrives as a string and is parsed. It is capped at 99 for display,
                    // and the badge text is hidden when the count is 0.
                    int messageNum = Integer.parseInt(userMallShoppingCartSkuCountAllEntity.getData());
                    if (messageNum == 0) {
                        shopCarNum.setVisibility(View.GONE);
                    } else {
                        if (messageNum >= 99) {
                            messageNum = 99;
                        }
                        shopCarNum.setVisibility(View.VISIBLE);
                        shopCarNum.setText(String.valueOf(messageNum));
                        shopCarNum.setGravity(Gravity.CENTER);
                    }
                    pointImageView.setMessageNum(messageNum);
                    // A non-zero count sets the icon to point mode 3, and zero sets mode 1. Both
                    // branches keep the message flag on.
                    if (messageNum != 0) {
                        pointImageView.setPointMode(3);
                        pointImageView.setHaveMesage(true);
                    } else {
                        pointImageView.setPointMode(1);
                        pointImageView.setHaveMesage(true);

                    }
                } else {
                    DToast.showShort(userMallShoppingCartSkuCountAllEntity.getErrors().get(0).getMessage());
                }

            }
        });
    }

    /**
     * Opens the cart screen with a source page in its arguments. The top bar's cart icon instead
     * calls the overload without a bundle.
     */
    public void startShopCarContainerActivity() {
        UmAnalyzeUtils.logEvent(activity, "ec.home.cart");
        Bundle bundle = new Bundle();
        bundle.putString("sourcePage", "商城首页");
        startShopCarContainerActivity(ShopCarFragmentV1.class.getCanonicalName(), bundle);
    }

    private void runOnResumeTask() {
        // Loads the catalog only when no categories exist yet, so returning to this screen keeps
        // the current lists and scroll state.
        if (classifys == null || classifys.size() == 0) {
            onRefreshData();
        }
        initUserMallShoppingCartSkuCountAll();
    }

    private void runOnPauseTask() {

    }

    /**
     * Walks mData while remembering the most recent header title. At the given index, that title
     * is the section the visible item belongs to. For example, index 5 in [head A, a1, head B, b1,
     * b2, b3] resolves to B.
     */
    private void scrollToLeftPosition(int position) {
        String previousTitle = null;
        for (int i = 0; i < mData.size(); i++) {
            MySection mydata = mData.get(i);
            if (!TextUtils.isEmpty(mydata.getHeader())) {
                previousTitle = mydata.getHeader();
            }
            if (i == position) {
                for (int j = 0; j < classifys.size(); j++) {
                    // The left row with the same title (ignoring case) is scrolled to the top only
                    // when isVisible reports it not fully shown. It then becomes the only checked
                    // row.
                    if (classifys.get(j).getTitle().equalsIgnoreCase(previousTitle)) {
                        RecyclerView.LayoutManager mLayoutManager = rvLeft.getLayoutManager();
                        boolean visible = isVisible(mLayoutManager.findViewByPosition(j));
                        if (!visible) {
                            ((LinearLayoutManager) mLayoutManager).scrollToPositionWithOffset(j, 0);
                        }
                        for (LeftClassifyEntity item : leftAdapter.getData()) {
                            item.setCheck(false);
                        }
                        leftAdapter.getData().get(j).setCheck(true);
                        // Only the previously checked row and the new one are redrawn. Redrawing
                        // the new row updates lastVisibleItemPosition through convert.
                        leftAdapter.notifyItemChanged(lastVisibleItemPosition);
                        leftAdapter.notifyItemChanged(j);
                    }
                }
            }
        }
    }


    //判断控件的可见范围
    public boolean isVisible(final View view) {
        // Returns true only when the view exists, is shown, lies entirely within rvLeft's visible
        // rectangle vertically, and intersects the screen bounds.
        if (view == null) {
            return false;
        }
        if (!view.isShown()) {
            return false;
        }
        final Rect actualPosition = new Rect();
        view.getGlobalVisibleRect(actualPosition);
        Rect screen = new Rect();
        rvLeft.getGlobalVisibleRect(screen);
        // A view cut off at the top or bottom of rvLeft counts as not visible, so a partly shown
        // row is still scrolled into place.
        if (actualPosition.bottom - view.getHeight() < screen.top ||
                actualPosition.top + view.getHeight() > screen.bottom) {
            return false;
        }
        return actualPosition.intersect(new Rect(0, 0, Screen.getScreenWidth(view.getContext()), Screen
                .getScreenHeight(view.getContext())));
    }

    private void scrollToRightPosition(String title) {
        for (int i = 0; i < mData.size(); i++) {
            if (title.equalsIgnoreCase(mData.get(i).getHeader())) {
                // Adds the header view offset to the mData index. For the first section the result
                // equals the offset, and it is set to 0 so the header view above stays in view.
                // For example, with offset 1, index 0 becomes 0 and index 5 becomes 6. The loop
                // does not stop at a match, so the last matching header decides.
                int position = i + rightSectionAdapter.getHeaderLayoutCount();
                if (position == rightSectionAdapter.getHeaderLayoutCount()) {
                    position = 0;
                }
                ((LinearLayoutManager) mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
            }
        }
    }
}

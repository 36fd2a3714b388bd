/*
 * Shows the shopping cart as one RecyclerView built from six vlayout sections: sticky delete bar,
 * coupon footer, empty hint, cart rows, recommendation header and a two-column staggered
 * recommendation grid. onCreateView inflates the binding once and creates the presenter and view
 * model. onResume wires the refresh layout and requests page 0, which the presenter answers
 * through showCartList, filling cartItems and the cart adapter. Row callbacks for quantity and
 * delete call HomeAboutBiz endpoints, and on success they update cartItems and recompute totals
 * through onCheckChanged and showTotal, which write display strings into the view model. SKU
 * changes open a CommodityPresenter_RxJava dialog whose confirmation reaches the presenter's
 * addSkuWithCount.
 */
package com.dorrefen.foreoasianapp.shop.shopcar;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import app.databinding.ShopCarFragmentBinding;

import app.cart.CartProductAdapter;
import app.cart.CouponAdapter;
import app.cart.DeleteAdapter;
import app.cart.EmptyCartAdapter;
import app.cart.UlikeHeaderAdapter;

import app.guesslike.GuessUlikeAdapter;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.StaggeredGridLayoutHelper;
import com.alibaba.android.vlayout.layout.StickyLayoutHelper;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.bean.MallSkuListEntity;
import com.dorrefen.foreoasianapp.bean.ThumbViewBean;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.fragment.BaseFragment;
import com.dorrefen.foreoasianapp.shop.bean.CountBean;
import com.dorrefen.foreoasianapp.shop.bean.ShopCarListbean;
import com.dorrefen.foreoasianapp.shop.bean.ShopcarProductBean;
import com.dorrefen.foreoasianapp.shop.bean.MallV1ShoppingCartListBean;
import com.dorrefen.foreoasianapp.shop.guessulike.GuessULikeFragment;
import com.dorrefen.foreoasianapp.shop.orderpay.PayOrderActivity;
import com.dorrefen.foreoasianapp.utils.LogUtils2;
import com.dorrefen.foreoasianapp.utils.ToastUtils;
import com.dorrefen.foreoasianapp.utils.NumberFormatUtils;
import com.dorrefen.foreoasianapp.utils.DensityUtils2;
import com.dorrefen.foreoasianapp.widget.attrselect.CommodityPresenter_RxJava;
import com.dorrefen.foreoasianapp.widget.attrselect.inf.ShopDeialPresenterCallBack;
import com.previewlibrary.GPreviewBuilder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import rx.android.schedulers.AndroidSchedulers;

import rx.Subscriber;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class ShopCarFragment extends BaseFragment implements GuessUlikeAdapter.ItemClickListener, CouponAdapter.CouponClickListener, DeleteAdapter.DeleteClickListener, EmptyCartAdapter.EmptyCartClickListener, CartProductAdapter.CartActionListener, ShopCarContract.ShopCarView, ShopDeialPresenterCallBack {
    public static final String TAG = "ShopCarFragment";
    /**
     * Inflated once and kept across view recreations, so onCreateView returns the same root while
     * it is non-null.
     */
    public ShopCarFragmentBinding binding;
    private ShopCarViewModel viewModel;
    private ShopcarPresenter cartPresenter;
    private SmartRefreshLayout refreshLayout;
    private ShopCarHost host;
    private RecyclerView recyclerView;
    private GuessUlikeAdapter recommendAdapter;
    private CartProductAdapter cartAdapter;
    private DeleteAdapter stickyAdapter;
    private CouponAdapter footerAdapter;
    private EmptyCartAdapter emptyAdapter;
    private DelegateAdapter delegateAdapter;
    private CommodityPresenter_RxJava commodityPresenter;
    /**
     * Backing list for the cart rows. showCartList clears it on page 0 and appends each page, the
     * quantity callbacks edit its entries by index, and clearViewTree replaces it with the
     * adapter's own list.
     */
    private List<ShopcarProductBean> cartItems = new ArrayList<>();  // 购物车列表
    private List<String> recommendTags = new ArrayList<>();  //热门标签列表
    /**
     * List order is the section order on screen, from the sticky delete bar at the top to the
     * recommendation grid at the bottom.
     */
    final List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
    /**
     * Last page shown, stored by showCartList. Load-more asks for page + 1.
     */
    public int page;
    private double payableAmount; // 应付款
    private double roundedTotal; // 总价
    private double discountAmount;  // 优惠金额
    private int discountValue;
    private int discountThreshold;  // 优惠满足额
    private int loadCount;
    private int couponLimit;
    private boolean loaded = false;
    private boolean loading;  // 加载状态
    /**
     * The coupon footer is shown only when this is true and the cart has items.
     */
    private boolean selectable;
    private boolean atBottom; // 滑动到底部状态

    public static ShopCarFragment newInstance() {
        return new ShopCarFragment();
    }

    protected ShopCarContract.ShopCarPresenter getPresenter() {
        // Created lazily. loadCart and loadCartPage use cartPresenter directly, so they depend on
        // this having run first, which onCreateView does.
        if (cartPresenter == null) {
            cartPresenter = new ShopcarPresenter(activity, this);
        }
        return cartPresenter;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The null check makes the setup below run only on the first call. Later calls reuse the
        // same view, listeners and adapters.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.shop_car_fragment, null, false);
            viewModel = new ShopCarViewModel(getActivity(), getPresenter());
            binding.setViewModel(viewModel);
            refreshLayout = binding.refreshLayout;
            recyclerView = binding.recyclerView;
            initScrollListener();
            initAdapters();
            // A click applies the box's new checked state to every cart item.
            binding.checkAll.setOnClickListener(view -> clearViewTree(view)); // 全选/取消全选的触发
        }
        return binding.getRoot();
    }

    /**
     * 根据全选框状态选中或取消选中全部商品
     */
    private void clearViewTree(View view) {
        // Takes the adapter's list so that the field and the adapter share it, sets each item's
        // chosen flag to the box's state, then hands the list back so the rows redraw.
        cartItems = cartAdapter.getItems();
        // 遍历所有元素并进行全选/取消全选
        boolean isChecked = binding.checkAll.isChecked();
        if (isChecked) {
            for (int i = 0; i < cartItems.size(); i++) {
                cartItems.get(i).setChoosed(true);
            }
        } else {
            for (int i = 0; i < cartItems.size(); i++) {
                cartItems.get(i).setChoosed(false);
            }
        }
        cartAdapter.setItems(cartItems); // 更新适配器
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so each return to this screen registers the refresh listener again
        // and reloads the cart from the first page.
        initRefreshLayout();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * 设置编辑状态的展示
     */
    public void setEditState(String text) {
        if (stickyAdapter == null || cartAdapter == null) {
            return; // 如果适配器未初始化，直接返回避免空指针
        }
        // "完成" is the edit-mode label. In that mode the delete bar appears only when the cart has
        // items, every row is checked and the select-all box shows. Any other text hides the bar
        // and the box and unchecks every row. The footer rule is the same in both branches.
        if ("完成".equals(text) == true) {
            stickyAdapter.setVisible(cartItems.size() > 0);
            cartAdapter.setAllChecked(true);
            binding.checkAll.setVisibility(View.VISIBLE);
            footerAdapter.setVisible(selectable && cartItems.size() > 0);

            // 如果购物车为空，退出编辑模式
            if (cartItems.size() == 0 && getActivity() instanceof ShopCarHost) {
                ((ShopCarHost) getActivity()).changeEdit("编辑");
            }

        } else {
            stickyAdapter.setVisible(false);
            cartAdapter.setAllChecked(false);
            binding.checkAll.setVisibility(View.GONE);
            footerAdapter.setVisible(selectable && cartItems.size() > 0);
        }
    }

    public void setRefreshEnabled(boolean enabled) {
        // Only toggles load-more. Pull-to-refresh stays enabled.
        refreshLayout.setEnableLoadMore(enabled);
    }

    /**
     * 使用智能刷新框架设置【下拉刷新】和【上拉加载更多】
     */
    public void initRefreshLayout() {
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The spinner stops after 3000 ms even if no response arrives. showCartList stops
                // it sooner through finishRefresh().
                refreshLayout.finishRefresh(3000);
                // Pull-to-refresh restarts from page 0, the page loadCart asks for.
                page = 0;
                loadCart();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(2000);
                // Asks for the page after the one showCartList last stored, e.g. page 2 after page
                // 1.
                loadCartPage(page + 1);
            }

            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
            }
        });
        loaded = true;
        loadCart();
    }

    /**
     * 初始化滑动状态监听
     */
    public void initScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 检查是否滑动到最底
                if (isAtBottom(recyclerView)) {
                    boolean isLoading = loading;
                }
                recyclerView.computeVerticalScrollOffset();
            }
        });
    }

    /**
     * 判断是否滑动到底部
     */
    private boolean isAtBottom(RecyclerView recyclerView) {
        if (recyclerView == null) return false;
        int scrollOffset = recyclerView.computeVerticalScrollOffset(); // 已滑动的距离
        int recyclerViewHeight = recyclerView.computeVerticalScrollExtent(); // 可见高度
        int scrollRange = recyclerView.computeVerticalScrollRange();  // 总滚动范围
        // The list is at the bottom when the offset plus the visible height reaches the total
        // range, e.g. 1200 + 800 >= 2000.
        return (scrollOffset + recyclerViewHeight) >= scrollRange;
    }


    /**
     * VLayout 初始化适配器
     */
    public void initAdapters() {
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // Keeps up to 10 recycled holders of view type 0 in the pool shared by all sections.
        viewPool.setMaxRecycledViews(0, 10);
        // Each create method also stores its adapter in a field that later methods use.
        // emptyAdapter must exist before the setVisible call that follows.
        adapters.add(createStickyAdapter(activity));
        adapters.add(createFooterAdapter(activity));
        adapters.add(createEmptyAdapter(activity));
        adapters.add(createCartAdapter(activity));
        adapters.add(createHeaderAdapter(activity));
        adapters.add(createRecommendAdapter(activity));
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        delegateAdapter = new DelegateAdapter(layoutManager);
        delegateAdapter.setAdapters(adapters);
        recyclerView.setAdapter(delegateAdapter);
        // The empty hint starts hidden, and showEmptyView is what reveals it.
        emptyAdapter.setVisible(false);
    }

    /**
     * 底部推荐列表的标题
     */
    public UlikeHeaderAdapter createHeaderAdapter(Context context) {
        LinearLayoutHelper helper = new LinearLayoutHelper();
        helper.setDividerHeight(1);
        helper.setMarginBottom(1);
        helper.setMargin(0, 0, 0, 0);
        return new UlikeHeaderAdapter(context, helper);
    }


    /**
     * 粘性标题
     */
    public DeleteAdapter createStickyAdapter(Context context) {
        StickyLayoutHelper stickyLayoutHelper = new StickyLayoutHelper();
        stickyLayoutHelper.setMarginBottom(1);
        stickyLayoutHelper.setMargin(0, 0, 0, 0);
        // The delete bar sticks to the top of the list once it is scrolled past.
        stickyLayoutHelper.setStickyStart(true);
        stickyAdapter = new DeleteAdapter(context, stickyLayoutHelper);
        stickyAdapter.setListener(this);
        return stickyAdapter;
    }

    public CouponAdapter createFooterAdapter(Context context) {
        LinearLayoutHelper helper = new LinearLayoutHelper();
        helper.setDividerHeight(1);
        helper.setMarginBottom(1);
        helper.setMargin(0, 0, 0, 0);
        footerAdapter = new CouponAdapter(context, helper);
        footerAdapter.setListener(this);
        return footerAdapter;
    }

    /**
     * 无商品时显示空提示
     */
    public EmptyCartAdapter createEmptyAdapter(Context context) {
        LinearLayoutHelper helper = new LinearLayoutHelper();
        helper.setDividerHeight(1);
        helper.setMarginBottom(1);
        helper.setMargin(0, 0, 0, 0);
        emptyAdapter = new EmptyCartAdapter(context, helper);
        emptyAdapter.setListener(this);
        return emptyAdapter;
    }

    /**
     * 购物车列表
     */
    public CartProductAdapter createCartAdapter(Context context) {
        LinearLayoutHelper helper = new LinearLayoutHelper();
        helper.setDividerHeight(1);
        helper.setMarginBottom(1);
        helper.setMargin(0, 0, 0, 0);
        cartAdapter = new CartProductAdapter(context, helper);
        cartAdapter.setListener(this);
        // The adapter receives the cartItems list itself, not a copy made here.
        cartAdapter.setItems(cartItems);
        return cartAdapter;
    }

    /**
     * 推荐列表
     */
    public GuessUlikeAdapter createRecommendAdapter(Context context) {
        // Two columns with 8dp gaps between items, plus 13dp margins on the left and right.
        StaggeredGridLayoutHelper helper = new StaggeredGridLayoutHelper(2, DensityUtils2.dpToPx(context, 8));
        helper.setMargin(DensityUtils2.dpToPx(context, 13), 0, DensityUtils2.dpToPx(context, 13), 0);
        recommendAdapter = new GuessUlikeAdapter(context, helper);
        recommendAdapter.setItemClickListener(this);
        recommendAdapter.setItems(recommendTags);
        return recommendAdapter;
    }

    /**
     * 删除按钮点击事件，将要删除的SKUId传递参数
     */
    @Override
    public void onDeleteClick(int position) {
        // The id is read from a copy, so the shown list is untouched while the request runs. The
        // row leaves the screen only through the loadCart reload that runs after the server
        // reports success.
        List<ShopcarProductBean> tempItems = cartAdapter.getItemsCopy();
        String skuId = tempItems.get(position).getItemsBean().getId();
        LogUtils2.log("sku:" + tempItems.get(position).getItemsBean().getId());
        // 从列表中移除项
        tempItems.remove(position);
        // 调用删除接口
        new HomeAboutBiz(activity)
                .getCouponCount(UserManager.getInstance().getToken(), skuId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CountBean>() {
                    @Override
                    public void onError(Throwable e) {
                        LogUtils2.log("请求失败=====>" + e);
                    }

                    @Override
                    public void onCompleted() {
                        LogUtils2.log("请求结束=====>");
                    }

                    @Override
                    public void onNext(CountBean countBean) {
                        handleCountResult(countBean);
                    }

                    private void handleCountResult(CountBean countBean) {
                        if (countBean.isSuccess()) {
                            loadCart();
                        } else {
                            // Shows the first error message from the server, so errors must hold
                            // at least one entry.
                            ToastUtils.showShort(countBean.getErrors().get(0).getMessage());
                            LogUtils2.log("请求获取数据失败=====>");
                        }
                    }
                });
        //修改显示列表状态
        cartAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAllCheckedChanged(boolean checked) {
        // Called by the cart adapter so the select-all box follows the rows' combined state.
        binding.checkAll.setChecked(checked);
    }

    @Override
    public void onCheckChanged() {
        // 更新选择item价格计算的处理逻辑
        double total = 0;
        int selectCount = 0;
        List<ShopcarProductBean> points = cartAdapter.getDeployedCheckedItems();
        for (ShopcarProductBean element : points) {
            String price = element.getItemsBean().getMallSkuSellPrice().trim();
            int quantity = Integer.parseInt(element.getItemsBean().getShoppingCartSkuCount()); //子项数量
            double itemTotal = Double.valueOf(price) * quantity;
            selectCount += quantity;
            total += itemTotal;
        }
        showTotal(total, selectCount);
    }

    public void toggleFooter() {
        footerAdapter.setVisible(!footerAdapter.isVisible());
    }

    @Override
    public void onShoppingClick() {
        if (getActivity() instanceof ShopCarHost) {
            ((ShopCarHost) getActivity()).goHome();
        }
    }

    /**
     * 【商品信息栏】数量增加
     */
    @Override
    public void onMinusClick(int index, String skuId, TextView countText, TextView checkoutText1, TextView amountText2) {
        // The count is read from the row's TextView, not from cartItems. Below 99 it calls
        // getOrderCount, and only on success does it raise the stored and shown count by one, set
        // both texts to #2E2D2D and recompute totals. At 99 it shows a toast and returns.
        int count = Integer.parseInt(countText.getText().toString().trim());
        if (count < 99) { // 购物车限额判断
            new HomeAboutBiz(activity)
                    .getOrderCount(UserManager.getInstance().getToken(), skuId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<CountBean>() {
                        @Override
                        public void onError(Throwable e) {
                            ToastUtils.showLongRes(R.string.request_error);
                        }

                        @Override
                        public void onCompleted() {
                            LogUtils2.log("请求结束=====>");
                        }

                        @Override
                        public void onNext(CountBean countBean) {
                            handleCountResult(countBean);
                        }

                        private void handleCountResult(CountBean countBean) {
                            if (countBean.isSuccess()) {
                                // index must still point at the same row when the response
                                // arrives, because it indexes the current cartItems list.
                                cartItems.get(index).getItemsBean().setShoppingCartSkuCount(String.valueOf(count + 1));
                                countText.setText(count + 1 + "");
                                checkoutText1.setTextColor(Color.parseColor("#2E2D2D"));
                                amountText2.setTextColor(Color.parseColor("#2E2D2D"));
                                LogUtils2.log("请求成功=====>" + (count + 1));
                                // 更新商品信息栏
                                onCheckChanged();
                            } else {
                                ToastUtils.showShort(countBean.getErrors().get(0).getMessage());
                                LogUtils2.log("请求获取数据失败=====>");
                            }
                        }


                    });
        }
        else {
            ToastUtils.showShort("最多添加99件商品哦");
            return;
        }
        // Runs before onNext, which observeOn posts to the main thread later. The rows therefore
        // redraw with the old count, and the success path updates the TextView directly.
        cartAdapter.setItems(cartItems);
    }

    /**
     * 【商品信息栏】数量减少
     */
    @Override
    public void onPlusClick(int index, String skuId, TextView countText, TextView checkoutText1, TextView amountText2) {
        if (!"1".equals(countText.getText())) {
            int count = Integer.parseInt(countText.getText().toString().trim());
            // This check holds the minimum at 1: when the count is 1, no request is made.
            if (count > 1) {
                checkoutText1.setTextColor(Color.parseColor("#2E2D2D"));
                // On success getFavoriteCount's response lowers the stored and shown count by one
                // and recomputes totals. On failure it shows the server's first error message.
                new HomeAboutBiz(activity)
                        .getFavoriteCount(UserManager.getInstance().getToken(), skuId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<CountBean>() {
                            @Override
                            public void onError(Throwable e) {
                                LogUtils2.log("请求失败=====>" + e);
                                ToastUtils.showLong("请求错误" + e);
                            }

                            @Override
                            public void onCompleted() {
                                LogUtils2.log("请求结束=====>");
                            }

                            @Override
                            public void onNext(CountBean countBean) {
                                handleCountResult(countBean);
                            }

                            private void handleCountResult(CountBean countBean) {
                                if (countBean.isSuccess()) {
                                    cartItems.get(index).getItemsBean().setShoppingCartSkuCount(String.valueOf(count - 1));
                                    countText.setText((count - 1) + "");
                                    if (count > 2) {
                                        amountText2.setTextColor(Color.parseColor("#2E2D2D"));
                                        checkoutText1.setTextColor(Color.parseColor("#2E2D2D"));
                                    }

                                    // When the count drops from 2 to 1, amountText2 switches to
                                    // #E4E3E3 while checkoutText1 keeps #2E2D2D. From 3 upward
                                    // both texts use #2E2D2D.
                                    if (count == 2) {
                                        amountText2.setTextColor(Color.parseColor("#E4E3E3"));
                                        checkoutText1.setTextColor(Color.parseColor("#2E2D2D"));
                                    }
                                    LogUtils2.log("请求成功=====>" + (count - 1));
                                    // 更新商品信息栏
                                    onCheckChanged();
                                } else {
                                    ToastUtils.showShort(countBean.getErrors().get(0).getMessage());
                                    LogUtils2.log("请求获取数据失败=====>");
                                }
                            }


                        });
            }
        }
        cartAdapter.setItems(cartItems);
    }

    /**
     * 计算总价格
     */
    @Override
    public double calculateTotal(List<ShopcarProductBean> list) {
        // Unlike onCheckChanged, this total counts every chosen row and does not read the deploy
        // flag.
        double total = 0;
        for (ShopcarProductBean element : list) {
            String price = element.getItemsBean().getMallSkuSellPrice().trim();
            int quantity = Integer.parseInt(element.getItemsBean().getShoppingCartSkuCount());
            double elementTotal = Double.valueOf(price) * quantity;
            if (element.isChoosed()) {
                total += elementTotal;
            }
        }
        return total;
    }

    /**
     * 计算有选中状态的商品数量
     */
    @Override
    public int countCheckedItems(List<ShopcarProductBean> list) {
        // Sums quantities, not rows: two chosen rows with counts 2 and 3 give 5.
        int count = 0;
        for (ShopcarProductBean element : list) {
            if (element.isChoosed()) {
                count = count + Integer.valueOf(element.getItemsBean().getShoppingCartSkuCount());
            }
        }
        return count;
    }

    /**
     * 根据结果显示商品总数，金额总数
     */
    @Override
    public void showTotal(double sum, int selectCount) {
        // Rounds to cents first, so 28.004 becomes 28.0. The discount applies only when a
        // threshold is set and reached: with threshold 100 and value 10, a total of 120 pays 110
        // and a total of 90 pays 90.
        roundedTotal = Math.round(sum * 100.0) / 100.0;
        //不满足优惠门槛返回为0
        if (discountThreshold > 0 && roundedTotal >= discountThreshold) {
            discountAmount = discountValue;
        } else {
            discountAmount = 0;
        }
        payableAmount = roundedTotal - discountAmount;

        viewModel.setAmountText(NumberFormatUtils.formatTwoDecimals(payableAmount) + "");
        // The label shows the number of pieces, e.g. 去结算（3) for the 28.00 example above.
        viewModel.setCheckoutText("去结算（" + String.valueOf(selectCount) + ")");
        viewModel.setTotalText(NumberFormatUtils.formatTwoDecimals(roundedTotal) + "");
        viewModel.setDiscountText(NumberFormatUtils.formatTwoDecimals(discountAmount) + "");
    }

    /**
     * 购物车为空时显示空提示
     */
    @Override
    public void showEmptyView() {
        // Hides the delete bar, the footer, the bottom bar and the select-all box, shows the empty
        // hint, and asks the host to leave edit mode.
        stickyAdapter.setVisible(false);
        footerAdapter.setVisible(false);
        emptyAdapter.setVisible(true);
        binding.bottomBar.setVisibility(View.GONE);
        if (getActivity() instanceof ShopCarHost) {
            ((ShopCarHost) getActivity()).changeEdit("编辑");
        }
        binding.checkAll.setVisibility(View.GONE);
    }

    /**
     * 购物车有商品时隐藏空提示
     */
    @Override
    public void hideEmptyView() {
        // Only the empty hint and the bottom bar change. The delete bar and the footer keep the
        // state that showEmptyView left.
        emptyAdapter.setVisible(false);
        binding.bottomBar.setVisibility(View.VISIBLE);
    }

    /**
     * 关闭sku弹窗并重新加载购物车
     */
    @Override
    public void dismissSkuDialog() {
        // commodityPresenter is created by showSkuDialog, so calling this before that throws a
        // NullPointerException. After closing the dialog, the cart is reloaded from page 0.
        commodityPresenter.dismissDialog();
        loadCart();
    }

    /**
     * 【修改商品信息】
     */
    @Override
    public void onSkuChange(String skuId, int num, String sku, int position) {
        // 防止快速点击
        if (isFastDouble(1000)) {
            return;
        }
        // position is not used. The change reaches the presenter as an add-to-cart of skuId with
        // num and the sku text.
        getPresenter().addToCart(skuId, num, sku);

    }

    public void setHost(ShopCarHost host) {
        this.host = host;
    }

    /**
     * 在 add_fg 中显示猜你喜欢
     */
    private void showGuessULike() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // Replaces whatever fragment is in add_fg with a new GuessULikeFragment.
        transaction.replace(R.id.add_fg, GuessULikeFragment.newInstance());
        transaction.commit();
    }

    /**
     * 删除选中
     */
    public void deleteSelected() {
        cartAdapter.clearSelection();
    }

    /**
     * 判断全选状态
     */
    public boolean isAllSelected() {
        return cartAdapter.isAllChecked();
    }

    /**
     * 添加购物车商品
     */
    public void addCartItem(ShopcarProductBean item) {
        // Appends to the shared cartItems list and hands it to the adapter again so the rows
        // redraw.
        cartItems.add(item);
        cartAdapter.setItems(cartItems);
    }


    @Override
    public void complete(String msg) {
    }

    /**
     * 添加购物车商品集合
     */
    public void addCartItems(List<ShopcarProductBean> items) {
        cartItems.addAll(items);
        cartAdapter.setItems(cartItems);
    }

    /**
     * 设置购物车商品
     */
    public void setCartItems(List<ShopcarProductBean> items) {
        // The list is not copied here: showCartList passes cartItems itself, so the adapter and
        // the field share one list.
        cartAdapter.setItems(items);
        LogUtils2.log("l数据为：" + items.size());
    }

    /**
     * 添加热门标签
     */
    public void addRecommendTag(String tag) {
        recommendTags.add(tag);
        recommendAdapter.setItems(recommendTags);
    }

    public void setRecommendTags(List<String> tags) {
        // Appends rather than replaces, so calling this twice with the same tags lists them twice.
        recommendTags.addAll(tags);
        recommendAdapter.setItems(recommendTags);
    }

    /**
     * 完成刷新，加载更多
     */
    public void finishRefresh() {
        // The null check covers calls that arrive before onCreateView has assigned the layout.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }


    /**
     * 接口回调-展示购物车列表数据
     */
    @Override
    public void showCartList(ShopCarListbean listbean, int page, boolean more) {
        // 结束下拉刷新动作
        finishRefresh();
        // Page 0 (first load, refresh) replaces the list and a later page is appended to it. Each
        // new item is marked as chosen, which is why select-all is set to checked afterwards.
        this.page = page;
        // A false more turns load-more off until a later response turns it back on.
        refreshLayout.setEnableLoadMore(more);
        // 接收服务器返回数据并展示到界面
        List<MallV1ShoppingCartListBean> dataList = listbean.getData().getData();
        if (page == 0) {
            cartItems.clear();
        }
        for (MallV1ShoppingCartListBean str : dataList) {
            cartItems.add(new ShopcarProductBean(true, str));
        }
        setCartItems(cartItems);
        LogUtils2.log("list====>" + cartItems.toString());
        //更新全选
        binding.checkAll.setChecked(true);
    }

    /**
     * 结算
     */
    @Override
    public void checkout() {
        // The cast requires getCheckedItems to return an ArrayList. An empty selection shows a
        // toast and stops before reaching the presenter.
        ArrayList<ShopcarProductBean> items = (ArrayList<ShopcarProductBean>) cartAdapter.getCheckedItems();
        if (items.size() == 0) {
            Toast.makeText(getActivity(), "您还没有选择商品哦", Toast.LENGTH_SHORT).show();
            return;
        }
        // 进入到下单的流程
        getPresenter().checkoutItems(items);
    }

    /**
     * 付款，只能选择已部署的商品
     */
    @Override
    public void goToPay() {
        // Keeps only checked rows whose isDeploy is 1, e.g. three checked rows with flags 1, 0, 1
        // send two rows. PayOrderActivity is started even when the result is empty.
        ArrayList<ShopcarProductBean> pays = (ArrayList<ShopcarProductBean>) cartAdapter.getCheckedItems();
        ArrayList<ShopcarProductBean> orderItems = new ArrayList<>();
        for (int i = 0; i < pays.size(); i++) {
            if (pays.get(i).getItemsBean().getIsDeploy() == 1) {
                orderItems.add(pays.get(i));
            }
        }

        PayOrderActivity.start(activity, orderItems, 0);

    }

    @Override
    public void refreshSuccess(String listMsg, String msg) {
        LogUtils2.log(listMsg + msg);
    }

    @Override
    public void changeData(List<String> orderList, String productOrderId) {
        LogUtils2.log(orderList.toArray() + productOrderId);
    }


    /**
     * 展示sku选择弹窗
     */
    @Override
    public void showSkuDialog(String skuId, int currentCount, List<MallV1ShoppingCartListBean> skuList) {
        // Each call builds a new dialog presenter and replaces the field that dismissSkuDialog,
        // inputOrderMessage and onImgClick read.
        commodityPresenter = new CommodityPresenter_RxJava(activity, this, skuList);
        commodityPresenter.setShopNum(currentCount);
        commodityPresenter.setNextButtonContent(getString(R.string.sure));
        commodityPresenter.showDialog();
        // Stores the cart row's SKU id. inputOrderMessage reads it back as the first argument of
        // addSkuWithCount.
        commodityPresenter.setSkuId(skuId);

    }

    @Override
    public void parentName(String parentClickName) {
        LogUtils2.log(parentClickName);
    }

    /**
     * 确认sku选择后，更换sku及数量
     */
    @Override
    public void inputOrderMessage(Object data, int count) {
        // data must be a MallV1ShoppingCartListBean, or the cast throws.
        MallV1ShoppingCartListBean dataBean = (MallV1ShoppingCartListBean) data;
        LogUtils2.log(data.toString());
        if (commodityPresenter != null) {
            String id = dataBean.getMallSkuMainImg();
            String skuId = dataBean.getId();
            String name = dataBean.getMallSkuFullName();
            // Arguments are the SKU id given to showSkuDialog, the chosen SKU's id and the
            // quantity as a string, e.g. "3".
            getPresenter().addSkuWithCount(commodityPresenter.getSkuId(), skuId, String.valueOf(count));
        }
    }



    @Override
    public void onImgClick(View view, int index) {
        // Builds one preview entry per image URL of the dialog. Each entry gets the tapped view's
        // on-screen rectangle, so the zoom starts from that view whichever image is shown.
        ArrayList<ThumbViewBean> list = new ArrayList<>();
        List<String> imageUrls = commodityPresenter.getmMallSkuMainImgList();
        for (int i = 0; i < imageUrls.size(); i++) {
            list.add(new ThumbViewBean(imageUrls.get(i)));
        }
        setImageBounds(view, list);
        GPreviewBuilder.from(activity)
                .setData(list)
                .setCurrentIndex(index)
                .setSingleFling(false)
                .setDrag(false)
                .setType(GPreviewBuilder.IndicatorType.Dot)
                .start();
    }

    /**
     * 图片缩放动画的处理
     */
    private void setImageBounds(View view, ArrayList<ThumbViewBean> mNeedUrlList) {
        for (ThumbViewBean bean : mNeedUrlList) {
            Rect bounds = new Rect();
            // getGlobalVisibleRect fills bounds with the visible part of the view in screen
            // coordinates.
            view.getGlobalVisibleRect(bounds);
            bean.setBounds(bounds);
        }
    }


    // 购物车列表网络请求
    public void loadCart() {
        // Always asks for page 0: the presenter reports this response as page 0, which replaces
        // the list.
        cartPresenter.loadCartPage(activity, 0);
    }

    //商品列表加载更多
    public void loadCartPage(final int page) {
        // Passes the page straight to the presenter. onLoadMore supplies page + 1.
        cartPresenter.loadMoreCart(activity, page);
    }

    public int getSelectedCount() {
        return 0;
    }

    @Override
    public void onProductAction(ShopcarProductBean bean, int position) {
    }

    @Override
    public void onItemClick(String text, int position) {
    }

    public void onDeleteSelectedClick() {
    }

    @Override
    public void onCouponClick(int position) {
    }

    @Override
    public void onItemLongClick(String tag) {
    }

    @Override
    public void initView() {
    }

    @Override
    public int getContentLayout() {
        // The same layout that onCreateView inflates through DataBindingUtil.
        return R.layout.shop_car_fragment;
    }

    @Override
    public void initData() {
        // The cart is loaded in onResume through initRefreshLayout.
    }


    //The host activity is responsible for these functions
    public interface ShopCarHost {
        public void goHome();

        /**
         * setEditState and showEmptyView pass "编辑" here to take the host out of edit mode. Both
         * reach the host through getActivity(), not through the host field.
         */
        public void changeEdit(String edit);
    }
}

/*
 * Shows a flash-sale activity page. Each onResume fetches the page for the host intent's "id". On
 * success it replaces the SKU list, sets the title, background and tip text, and picks a
 * not-started, ended or running countdown from server times. Adding a SKU to the cart posts a
 * request and, on success, fetches the page again. The binding and adapter are built in
 * onCreateView and the top bar in initView, and the network callbacks use all three, so both must
 * run before the first response arrives.
 */
package com.dorrefen.foreoasianapp.shop.seckillallshop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity;
import com.dorrefen.foreoasianapp.activitys.shop.EShopGoodsdetailsActivity;
import com.dorrefen.foreoasianapp.app.ActivityManager;
import com.dorrefen.foreoasianapp.bean.AddSkuToCartEntity;
import com.dorrefen.foreoasianapp.bean.MallV1ActivityPageEntity;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.databinding.FragmentSeckillallshopBinding;
import com.dorrefen.foreoasianapp.fragment.BaseFragment;
import com.dorrefen.foreoasianapp.helper.ZhiChiHelper;
import com.dorrefen.foreoasianapp.shop.bean.ActivityAndRelationDtoBean;
import com.dorrefen.foreoasianapp.shop.bean.MallV1ShoppingCartListBean;
import com.dorrefen.foreoasianapp.shop.bean.V1UserShoppingCartListEntity;
import com.dorrefen.foreoasianapp.shop.shopcarv1.ShopCarFragmentV1;
import com.dorrefen.foreoasianapp.utils.DToast;
import com.dorrefen.foreoasianapp.utils.DataFormatUtils;
import com.dorrefen.foreoasianapp.utils.GlideUtils;
import com.dorrefen.foreoasianapp.utils.StrUtil;
import com.dorrefen.foreoasianapp.utils.TopBarManager;
import com.dorrefen.foreoasianapp.widget.pallzoom.manager.ExpandLinearLayoutManager;

import java.util.List;

import rx.Subscriber;

/**
 * <p>
 * description：秒杀全场
 */
public class SeckillAllShopFragment extends BaseFragment implements SeckillAllShopContract.View {

    /**
     * Inflated in onCreateView; initView and every callback reach the views only through it, so it
     * must exist before either runs.
     */
    private FragmentSeckillallshopBinding binding;
    private SeckillAllShopPresenter presenter;
    /**
     * Built in onCreateView and bound as the layout's "model" variable; this fragment never fills
     * its coupon fields.
     */
    private SeckillAllShopViewModule module;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Holds the activity's SKU list; each successful page fetch swaps the whole list in with
     * setNewData.
     */
    private BaseQuickAdapter<MallV1ShoppingCartListBean, BaseViewHolder> baseQuickAdapter;
    /**
     * Created in initTitle; the page callback writes the activity name into it.
     */
    private TopBarManager manage;
    /**
     * Last successful page response, kept for refreshShowTip, which reads its SKU quantity rule
     * and cart groups.
     */
    private MallV1ActivityPageEntity mallV1ActivityPageEntity;

    public SeckillAllShopFragment() {
        // Required empty public constructor
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_seckillallshop;
    }

    /**
     * The cast needs an AppCompatActivity host. The collapsing title starts empty and gets the
     * activity name only after a successful fetch.
     */
    @Override
    public void initView() {
        initTitle();
        ((AppCompatActivity) activity).setSupportActionBar(binding.toolbar);
        binding.collapsingToolbarLayout.setTitle("");
        binding.collapsingToolbarLayout.setCollapsedTitleTextColor(getcolor(R.color.color_333333));
        binding.collapsingToolbarLayout.setCollapsedTitleGravity(Gravity.CENTER);
        binding.collapsingToolbarLayout.setExpandedTitleColor(getcolor(R.color.color_333333));

        // After opening the cart screen, the activity list is scanned by simple class name,
        // ignoring case. This screen finishes with a left/right slide only when a
        // ShopCarContainerActivity is found, and the loop stops at the first match. With no match
        // this screen stays open.
        binding.goShopCarTv.setOnClickListener(v -> {
            startShopCarContainerActivity(ShopCarFragmentV1.class.getCanonicalName());
            List<Activity> activityList = ActivityManager.get().getActivityList();
            for (Activity a : activityList) {
                if (a.getClass().getSimpleName().equalsIgnoreCase("ShopCarContainerActivity")) {
                    finish();
                    activity.overridePendingTransition(com.dorrefen.foreoasianapp.appresourcelib.R.anim.slide_in_left,
                            com.dorrefen.foreoasianapp.appresourcelib.R.anim.slide_out_right);
                    break;
                }
            }
        });
    }

    /**
     * Stores the id under the key "id" in the arguments. The page fetch reads the id from the host
     * activity's intent, not from these arguments.
     */
    public static SeckillAllShopFragment newInstance(String id) {
        SeckillAllShopFragment fragment = new SeckillAllShopFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {

    }

    /**
     * Lazily creates one presenter per fragment, with this fragment as its view.
     */
    protected SeckillAllShopContract.Presenter getPresenter() {
        if (null == presenter) {
            presenter = new SeckillAllShopPresenter(this, activity);
        }
        return presenter;
    }

    /**
     * The top bar root gets a transparent background and an empty title, which the fetched
     * activity name replaces later. Back finishes the screen, and the right icon opens the online
     * chat through ZhiChiHelper.
     */
    private void initTitle() {
        View rootView = binding.topBar.getRoot();
        rootView.setBackgroundResource(R.color.transparent);
        manage = new TopBarManager(activity, rootView);
        manage.setLeftBackIcon(true, v -> {
            finish();
        });
        manage.setTitleStyled(true, "", getResources().getColor(R.color.black));
        manage.setLeftBackBlack();
        manage.setRightButton(true, getResources().getDrawable(R.drawable.online_consulting_icon, null), "", v -> {
            ZhiChiHelper.startSobotChat(activity);
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent and not attached, and the root is stored in contentView for the
        // base fragment. The adapter is created here, before onResume, so the first response
        // always has a list to fill.
        binding = DataBindingUtil.inflate(
                inflater, getContentLayout(), null, false);
        contentView = binding.getRoot();
        module = new SeckillAllShopViewModule(activity);
        binding.setModel(module);
        setupRecyclerView(binding.sellerOrderStoreRecycler);

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the detail or cart screen reloads the list,
        // the countdown and the tip.
        getMallV1ActivityPage();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The list is not focusable, and setHasFixedSize tells the RecyclerView that adapter changes
     * don't change its own size.
     */
    private void setupRecyclerView(RecyclerView recyclerView) {
        recyclerView.setFocusable(false);
        recyclerView.setHasFixedSize(true);
        linearLayoutManager = new ExpandLinearLayoutManager(
                activity,
                LinearLayoutManager.VERTICAL,
                false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);

        baseQuickAdapter = new BaseQuickAdapter<MallV1ShoppingCartListBean, BaseViewHolder>(R.layout.item_discount_shop_item) {
            @Override
            protected void convert(BaseViewHolder helper, MallV1ShoppingCartListBean item) {
                GlideUtils.loadUrlImgAndGIF(activity, item.getMallSkuMainImg(), helper.getView(R.id.iv_goods));
                helper.setText(R.id.tv_goods_name, item.getMallSkuFullName());
                helper.setText(R.id.tv_goods_desc, item.getMallSkuSmallText());

                //显示秒杀价格
                String activityPrice = StrUtil.isNotEmpty(item.getActivityPrice()) ? item.getActivityPrice() : "0.0";
                String mallSkuSellPrice = item.getMallSkuSellPrice();
                double aDouble = Double.parseDouble(activityPrice);
                if (aDouble == 0) {
                    activityPrice = mallSkuSellPrice;
                }

                helper.setText(R.id.tv_price, "¥ " + DataFormatUtils.formatShopPrice(activityPrice));
                TextView tv_origin_price = helper.getView(R.id.tv_origin_price);
                // The strike-through paint flag turns this view into a crossed-out "was" price.
                tv_origin_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                tv_origin_price.getPaint().setAntiAlias(true);

                String mallSkuOriginPrice = item.getMallSkuOriginPrice();
                // The comparison is on raw strings. Origin "100" against activity "100.00" counts
                // as different, so both prices show; only an identical string hides the original
                // price.
                if (!TextUtils.equals(mallSkuOriginPrice, activityPrice)) {
                    tv_origin_price.setVisibility(View.VISIBLE);
                    tv_origin_price.setText("¥ " + DataFormatUtils.formatShopPrice(mallSkuOriginPrice));
                } else {
                    tv_origin_price.setVisibility(View.GONE);
                }

                // The plus icon adds exactly one unit of this SKU.
                helper.getView(R.id.iv_add_shop_car).setOnClickListener(v -> addSkuToCart(item.getId(), 1, helper.getView(R.id.iv_goods), binding.goShopCarTv));
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the goods detail screen with this SKU's id and a source-page
                        // label.
                        Intent intent = new Intent(getContext(), EShopGoodsdetailsActivity.class);
                        intent.putExtra("skuId", item.getId());
                        intent.putExtra("sourcePage", "秒杀活动页");
                        getContext().startActivity(intent);
                    }
                });
            }
        };

        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(baseQuickAdapter);
    }

    /**
     * The id comes from the host intent, and the cast needs a BaseActivity host. Loading is
     * dismissed in onCompleted or in onError.
     */
    private void getMallV1ActivityPage() {
        String mid = getActivity().getIntent().getStringExtra("id");
        ((BaseActivity) activity).showLoading();
        new HomeAboutBiz(activity).getMallV1ActivityPage(UserManager.getInstance().getToken(), mid)
                .subscribe(new Subscriber<MallV1ActivityPageEntity>() {
                    @Override
                    public void onCompleted() {
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        DToast.showShort(R.string.request_error);
                    }

                    @Override
                    public void onNext(MallV1ActivityPageEntity resultData) {
                        // Equal times fall into the running branch. With currentTime 1000, begin
                        // 1000 and end 5000, the page counts down 4000 in the server's time units.
                        if (resultData.isSuccess()) {
                            mallV1ActivityPageEntity = resultData;
                            baseQuickAdapter.setNewData(resultData.getData().getMallV1ActivitySkuList());

                            ActivityAndRelationDtoBean data = resultData.getData().getActivityAndRelationDto();
                            long currentTime = resultData.getData().getCurrentTime();
                            long activityBeginTime = data.getActivityBeginTime();
                            long activityEndTime = data.getActivityEndTime();

                            if (currentTime < activityBeginTime) {
                                //活动尚未开始
                                binding.timeTv.setText("活动即将开始");
                                binding.countdownTv.setVisibility(View.INVISIBLE);
                            } else if (currentTime > activityEndTime) {
                                //活动已结束
                                binding.timeTv.setText("活动已结束");
                                binding.countdownTv.setVisibility(View.INVISIBLE);
                            } else {
                                //活动进行中
                                binding.timeTv.setText("距离活动结束时间还剩");
                                binding.countdownTv.setVisibility(View.VISIBLE);
                                //倒计时
                                binding.countdownTv.start(activityEndTime - currentTime);
                                // When the countdown ends, the page is fetched again, so the ended
                                // state comes from fresh server time instead of the local clock.
                                binding.countdownTv.setOnCountdownEndListener(cv -> getMallV1ActivityPage());
                            }

                            manage.setTitleStyled(true, data.getActivityName(), getResources().getColor(R.color.black));
                            binding.collapsingToolbarLayout.setTitle(data.getActivityName());
                            binding.tvActivityLongDesc.setText(data.getLongDesc());
                            // The background images load only when a URL is present; otherwise
                            // both views keep what they already show.
                            if (StrUtil.isNotEmpty(data.getBgImg())) {
                                GlideUtils.loadUrlImgAndGIF(activity, data.getBgImg(), binding.ivBgImg);
                                GlideUtils.loadUrlImgAndGIF(activity, data.getBgImg(), binding.ivBgImg2);
                            }
                            //设置提示文字
                            binding.tvShowTip.setText(resultData.getData().getTxt());

                        } else {
                            // Shows the first error message, which assumes a failed response
                            // carries at least one error.
                            DToast.showShort(resultData.getErrors().get(0).getMessage());
                        }
                    }
                });
    }

    /**
     * 加入购物车
     *
     * @param mallSkuId
     * @param number
     * @param imageView 购买的图片
     * @param contentView 购物车
     */
    private void addSkuToCart(String mallSkuId, int number, ImageView imageView, View contentView) {
        // The quantity is sent as a string. Success needs both isSuccess and non-null data. Any
        // popup text is toasted first, then the page is fetched again so prices and the list
        // update.
        showLoading();

        new HomeAboutBiz(activity).addSkuToCart(UserManager.getInstance().getToken(), mallSkuId, number + "")
                .subscribe(new Subscriber<AddSkuToCartEntity>() {
                    @Override
                    public void onCompleted() {
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        DToast.showShort(R.string.request_error);
                    }

                    @Override
                    public void onNext(AddSkuToCartEntity resultData) {
                        if (resultData.isSuccess() && null != resultData.getData()) {

                            if (StrUtil.isNotEmpty(resultData.getPopup())) {
                                DToast.showShort(resultData.getPopup());
                            }

                            // Loading is dismissed here and again in onCompleted.
                            dismissLoading();
                            getMallV1ActivityPage();
                            DToast.msg2ColorToast("已经添加到购物袋", "", Toast.LENGTH_SHORT);

                        } else {
                            DToast.showShort(resultData.getErrors().get(0).getMessage());

                        }
                    }
                });
    }

    /**
     * Sums the cart counts of items whose id appears inside the buySkuList string and compares the
     * total with qty. For example, with qty "3" and two matching items of count 1 each, skuCount
     * is 2 and the tip shows that 1 more is needed. Non-numeric counts or qty make
     * Integer.parseInt throw.
     */
    private void refreshShowTip() {
        ActivityAndRelationDtoBean data = mallV1ActivityPageEntity.getData().getActivityAndRelationDto();
        String qty = data.getQty();
        String buySkuList = data.getBuySkuList();//用于活动的 sku
        int skuCount = 0;
        //获取购物车中的 sku 和购买数量
        List<V1UserShoppingCartListEntity> s = mallV1ActivityPageEntity.getData().getMv1ShoppingCartGroupList();
        for (V1UserShoppingCartListEntity en : s) {
            List<MallV1ShoppingCartListBean> mallV1ShoppingCartList = en.getMallV1ShoppingCartList();
            for (MallV1ShoppingCartListBean bean : mallV1ShoppingCartList) {
                String id = bean.getId();
                if (StrUtil.isNotEmpty(buySkuList) && buySkuList.contains(id)) {
                    skuCount += Integer.parseInt(bean.getShoppingCartSkuCount());
                }
            }
        }
        if (skuCount >= Integer.parseInt(qty)) {
            binding.tvShowTip.setText("已满" + qty + "件,可享受活动");
        } else {
            binding.tvShowTip.setText("还差" + (Integer.parseInt(qty) - skuCount) + "件,既可享受活动");
        }
    }

}

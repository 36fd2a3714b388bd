/*
 * Shows a list of coupons in a RecyclerView, styles each card by its effect scope, and decides
 * whether its use button reads as usable. A mode chosen at construction drives that decision. In
 * shop mode every coupon is marked usable and a click navigates to where it can be spent. In cart
 * mode only the coupon category decides. Otherwise the coupon's rule is checked against the order
 * total or the cart products. Data arrives through setCoupons or appendCoupons; each bind runs
 * inflateHolder, then bindItem, which styles the card, calls bindUseButton and restores the
 * expanded state kept on the bean, and a chosen coupon is handed back to the host context through
 * CouponReturnListener.
 */
package coupon;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import app.databinding.CouponItemBinding;

import com.dorrefen.foreoasianapp.AppConstants;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.MainActivity;
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity;
import com.dorrefen.foreoasianapp.activitys.base.ContainerActivity;
import com.dorrefen.foreoasianapp.activitys.shop.EShopGoodsdetailsActivity;
import com.dorrefen.foreoasianapp.base.rxevent.RxBus;
import com.dorrefen.foreoasianapp.bean.ChangeEvent;
import com.dorrefen.foreoasianapp.bean.GetSeriesBySkuIdEntity;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.shop.bean.CouponListItemBean;
import com.dorrefen.foreoasianapp.shop.bean.ShopcarProductBean;
import com.dorrefen.foreoasianapp.shop.mclassify.bean.MallClassifyAndSeriesAllEntity;
import com.dorrefen.foreoasianapp.shop.warrantyinfo.view.WarrantyNewShopListFragment;
import com.dorrefen.foreoasianapp.utils.ImageLoader2;
import com.dorrefen.foreoasianapp.utils.LogUtils2;
import com.dorrefen.foreoasianapp.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import rx.android.schedulers.AndroidSchedulers;
import rx.Subscriber;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CouponListAdapter extends RecyclerView.Adapter {

    /**
     * Backing list read by position in bindItem; setCoupons replaces this reference and
     * appendCoupons adds into whatever list it holds.
     */
    private List<CouponListItemBean> coupons = new ArrayList<>();
    /**
     * Used for image loading, starting activities and analytics; a click or request path also
     * casts it to CouponReturnListener or BaseActivity, so the host must be both for those paths
     * to work.
     */
    private Context context;
    /**
     * When both mode flags are true, isInShop wins, because bindUseButton tests it first.
     */
    private boolean isInShop;
    private boolean isFromCart;
    /**
     * Order total compared with the threshold of order-scope deduction coupons in updateUseButton.
     */
    private double allPrice;
    /**
     * Holds only the most recently inflated binding; each holder keeps its own views, so nothing
     * reads this per item.
     */
    private CouponItemBinding binding;

    /**
     * Cart contents searched by findSeriesProducts and findSkuProducts to decide series and
     * warranty coupon usability.
     */
    private ArrayList<ShopcarProductBean> cartProducts = new ArrayList<>();

    public CouponListAdapter(Context context, boolean isInShop, double allPrice, boolean isFromCart, ArrayList<ShopcarProductBean> cartProducts) {
        this.context = context;
        this.isInShop = isInShop;
        this.isFromCart = isFromCart;
        this.allPrice = allPrice;
        this.cartProducts = cartProducts;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((CouponViewHolder) holder, position);
    }

    /**
     * The viewType argument is ignored.
     */
    public CouponViewHolder inflateHolder(ViewGroup parent, int viewType) {
        // Inflates the coupon item layout through data binding without attaching it, since
        // RecyclerView attaches the view itself.
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_coupon_layout, parent, false);
        return new CouponViewHolder(binding);
    }

    public void bindItem(final CouponViewHolder holder, final int pos) {
        // Throws for a position outside coupons, so getItemCount must match the list the adapter
        // holds.
        final CouponListItemBean bean = coupons.get(pos);

        holder.bind(bean);

        // Tags the button with its adapter position; the click listener below captures bean and
        // holder directly.
        holder.useButton.setTag(pos);


        String couponEffectScope = bean.getCouponEffectScope();
        // Views are recycled, so the label visibility and background selector are reset before the
        // scope branch; otherwise a series or warranty card's styling would leak onto the next
        // coupon bound into the same holder.
        holder.normalLabel.setVisibility(View.VISIBLE);
        holder.warrantyLabel.setVisibility(View.INVISIBLE);
        holder.bgLayout.getDelegate().setBgSelector();

        // Scope matching here is case-sensitive; "warrantysku" swaps the label and shows the
        // coupon image in warrantyImage, "series" shows it in couponImage and tints bgLayout, and
        // "sku" and any other scope share the default orange style with no image.
        if ("warrantysku".equals(couponEffectScope)) {

            holder.normalLabel.setVisibility(View.INVISIBLE);
            holder.warrantyLabel.setVisibility(View.VISIBLE);

            holder.couponView.setBackgroundResource(R.drawable.bg_coupon_10_left);
            holder.useButton.setBackgroundResource(R.drawable.selector_color_blue_cb_bg);
            holder.useButton.setTextColor(Color.parseColor("#71BDC3"));
            holder.couponImage.setVisibility(View.GONE);
            holder.warrantyImage.setVisibility(View.VISIBLE);
            ImageLoader2.loadImage(context, bean.getCouponImg(), holder.warrantyImage);

        } else if ("series".equals(couponEffectScope)) {

            holder.couponView.setBackgroundResource(R.drawable.bg_coupon_left_type2);
            holder.useButton.setBackgroundResource(R.drawable.selector_color_series_cb_bg);
            holder.useButton.setTextColor(Color.parseColor("#6D5CFF"));
            holder.bgLayout.setBackgroundColor(Color.parseColor("#B471FF"));
            holder.couponImage.setVisibility(View.VISIBLE);
            holder.warrantyImage.setVisibility(View.GONE);
            ImageLoader2.loadImage(context, bean.getCouponImg(), holder.couponImage);

        } else if ("sku".equals(couponEffectScope)) {

            holder.couponView.setBackgroundResource(R.drawable.bg_coupon_left_type1);
            holder.useButton.setBackgroundResource(R.drawable.selector_color_red_cb_bg);
            holder.useButton.setTextColor(Color.parseColor("#ffa423"));
            holder.couponImage.setVisibility(View.GONE);
            holder.warrantyImage.setVisibility(View.GONE);

        } else {

            holder.couponView.setBackgroundResource(R.drawable.bg_coupon_left_type1);
            holder.useButton.setBackgroundResource(R.drawable.selector_color_red_cb_bg);
            holder.useButton.setTextColor(Color.parseColor("#ffa423"));
            holder.couponImage.setVisibility(View.GONE);
            holder.warrantyImage.setVisibility(View.GONE);

        }

        // Runs after the scope styling, so the grey text colour that setCheckBoxState applies to
        // unusable coupons overrides the scope colour set above.
        bindUseButton(holder, bean);
        holder.tvDesc.setText(bean.getCouponDesc());

        // Expansion state lives on the bean, so the check below restores it when a recycled holder
        // is bound to this coupon again.
        holder.expandArea.setOnClickListener(v -> toggleExpand(holder, bean, v));

        if (bean.isOpen()) {
            holder.detailLayout.setVisibility(View.VISIBLE);
            ImageLoader2.loadDrawable(context, R.drawable.gray_arrow_top, holder.arrowIcon);
        } else {
            holder.detailLayout.setVisibility(View.GONE);
            ImageLoader2.loadDrawable(context, R.drawable.gray_arrow_down, holder.arrowIcon);
        }

    }

    /**
     * Decides from the current detail visibility rather than from bean.isOpen(), then writes the
     * new state back to the bean so the next bind agrees with what is shown.
     */
    private void toggleExpand(CouponViewHolder holder, CouponListItemBean bean, View v) {
        if (holder.detailLayout.getVisibility() == View.VISIBLE) {
            bean.setOpen(false);
            holder.detailLayout.setVisibility(View.GONE);
            ImageLoader2.loadDrawable(context, R.drawable.gray_arrow_down, holder.arrowIcon);
        } else {
            bean.setOpen(true);
            holder.detailLayout.setVisibility(View.VISIBLE);
            ImageLoader2.loadDrawable(context, R.drawable.gray_arrow_top, holder.arrowIcon);
        }
    }

    /**
     * Only the unusable branch sets a text colour; the usable branch keeps whatever colour
     * bindItem chose for the coupon's scope. The click handler later compares the button text with
     * the unusable label to tell the two states apart.
     */
    public void setCheckBoxState(CheckBox useButton, boolean canUse) {
        if (canUse) {
            useButton.setText("立即使用");
            useButton.setChecked(true);
        } else {
            useButton.setText("不可使用");
            useButton.setTextColor(Color.parseColor("#BABABA"));
            useButton.setChecked(false);
        }
    }

    /**
     * Sets the button state by mode, then installs a click handler that either navigates (shop
     * mode) or returns the coupon to the host (other modes).
     */
    public void bindUseButton(final CouponViewHolder holder, final CouponListItemBean bean) {

        if (isInShop) {
            holder.useButton.setText("立即使用");
            holder.useButton.setChecked(true);
        } else if (isFromCart) {
            applyCartState(holder, bean);
        } else {
            updateUseButton(holder, bean);
        }

        holder.useButton.setOnClickListener(new View.OnClickListener() {
            // Never read by the handler.
            private String label;

            @Override
            public void onClick(View view) {

                if (isInShop) {

                    // A series coupon's couponEffectDetail is parsed as a JSON list of strings:
                    // with more than one entry it opens the shop tab of MainActivity, with exactly
                    // one it opens that item's detail page, and with an empty list it navigates
                    // nowhere but still logs the analytics event.
                    if ("series".equals(bean.getCouponEffectScope())) {

                        String couponEffectDetail = bean.getCouponEffectDetail();
                        List<String> list = new Gson().fromJson(couponEffectDetail, new TypeToken<List<String>>() {
                        }.getType());

                        if (list.size() > 1) {
                            // The event is posted on RxBus before the activity starts, so
                            // listeners can switch to the shop tab as well as MainActivity reading
                            // the RadioButtonId extra.
                            RxBus.send(new ChangeEvent(AppConstants.EVENT_CODE_10000817, R.id.rb_shop_page));
                            final Intent intent = new Intent(context, MainActivity.class);
                            intent.putExtra("RadioButtonId", R.id.rb_shop_page);
                            context.startActivity(intent);
                            LogUtils2.debug("=======================>2131297190");
                        } else if (list.size() == 1) {
                            jumpToGoodsDetail(list.get(0));
                        }

                    } else if ("warrantysku".equals(bean.getCouponEffectScope())) {
                        // Warranty coupons open WarrantyNewShopListFragment inside
                        // ContainerActivity, passing the effect detail, the count and the whole
                        // bean, which must therefore be Serializable.
                        Bundle bundle = new Bundle();
                        bundle.putString("couponEffectDetail", bean.getCouponEffectDetail());
                        bundle.putString("couponEffectCount", bean.getCouponEffectCount());
                        bundle.putSerializable("couponListItemBean", bean);
                        openFragment(WarrantyNewShopListFragment.class.getCanonicalName(), bundle);
                    } else {

                        RxBus.send(new ChangeEvent(AppConstants.EVENT_CODE_10000817, R.id.rb_shop_page));
                        final Intent intent = new Intent(context, MainActivity.class);
                        intent.putExtra("RadioButtonId", R.id.rb_shop_page);
                        context.startActivity(intent);

                        LogUtils2.debug("=======================>2131297190");
                    }
                } else {


                    // An unusable coupon is recognised by its button text; the box is unchecked
                    // again and the method returns early, so no coupon is returned and no
                    // analytics event is sent.
                    if ("不可使用".equals(holder.useButton.getText())) {
                        holder.useButton.setChecked(false);
                        return;
                    } else {
                        holder.useButton.setChecked(true);


                        ((CouponReturnListener) context).returnCoupon(bean);
                        LogUtils2.debug("=======================>" + bean);
                    }
                }

                // Reached by every shop-mode click and by every usable-coupon click, recording the
                // coupon name under the "ec.me.coupon.use" analytics event.
                Map<String, String> eventMap = new HashMap<String, String>();
                eventMap.put("coupon", bean.getCouponName());
                MobclickAgent.onEvent(context, "ec.me.coupon.use", eventMap);
            }
        });

    }

    public void openFragment(String fragmentCanonicalName) {

        openFragment(fragmentCanonicalName, null);
    }

    /**
     * Starts ContainerActivity with the fragment's canonical class name under "fragment" and, only
     * when one is given, the arguments under "bundle".
     */
    public void openFragment(String fragmentcanonicalName, Bundle bundle) {
        Intent intent = new Intent(context, ContainerActivity.class);
        intent.putExtra("fragment", fragmentcanonicalName);
        if (bundle != null) {
            intent.putExtra("bundle", bundle);
        }
        context.startActivity(intent);
    }

    // Decides from the cart contents whether the coupon can be applied.
    private void updateUseButton(CouponViewHolder holder, CouponListItemBean bean) {

        // Checks run in a fixed order: category "2" is rejected before any scope is looked at,
        // then scope picks the rule; only "deduction" coupons can pass order and series scope and
        // only "discount" coupons can pass warranty scope, and every other combination ends
        // unusable.
        String couponCategory = bean.getCouponCategory();
        String couponEffectScope = bean.getCouponEffectScope();

        String couponTypeEffect = bean.getCouponTypeEffect();

        String couponType = bean.getCouponType();

        if ("2".equalsIgnoreCase(couponCategory)) {

            setCheckBoxState(holder.useButton, false);
        } else if ("order".equalsIgnoreCase(couponEffectScope)) {

            if ("deduction".equalsIgnoreCase(couponType)) {
                double fillAmount;
                double reduceAmount;

                // Format: "fillAmount|reduceAmount"
                String[] reduceRule = couponTypeEffect.split("\\|");
                if (reduceRule == null || reduceRule.length < 2) {

                    setCheckBoxState(holder.useButton, false);
                    LogUtils2.debug("订单类型券 - 抵扣券格式错误");

                } else {
                    fillAmount = Double.parseDouble(reduceRule[0]);
                    reduceAmount = Double.parseDouble(reduceRule[1]);

                    if (allPrice >= fillAmount) {
                        LogUtils2.debug("allPrice:" + allPrice + "订单类型券 - 抵扣券 - 符合满减 - 可使用 fillAmount = " + fillAmount + " --- reduceAmount = " + reduceAmount);
                        setCheckBoxState(holder.useButton, true);
                    } else {
                        LogUtils2.debug("allPrice:" + allPrice + "订单类型券 - 抵扣券 - 不符合满减最低使用标准 fillAmount = " + fillAmount + " --- reduceAmount = " + reduceAmount);
                        setCheckBoxState(holder.useButton, false);
                    }
                }

            } else {
                LogUtils2.debug("订单折扣券没有");
                setCheckBoxState(holder.useButton, false);
            }

        } else if ("series".equalsIgnoreCase(couponEffectScope)) {

            // Only cart products whose series id appears in the coupon's detail list count toward
            // the threshold; with none matching, the coupon is unusable and the method returns
            // early.
            ArrayList<ShopcarProductBean> seriesProducts = findSeriesProducts(bean);

            if (seriesProducts.size() == 0) {
                LogUtils2.debug("没有符合系列券使用的产品");
                setCheckBoxState(holder.useButton, false);
                return;
            }

            double money = 0;
            // Sums sell price times quantity of the matching products, e.g. 30.0 × 2 plus 50.0 × 1
            // gives 110.0; a blank or non-numeric price or count throws.
            for (ShopcarProductBean product : seriesProducts) {
                Double price = Double.valueOf(product.getItemsBean().getMallSkuSellPrice().trim());
                String shoppingCartSkuCount = product.getItemsBean().getShoppingCartSkuCount();
                int count = Integer.parseInt(shoppingCartSkuCount);
                money = money + price * count;
            }

            // The threshold here is compared with the matching products' subtotal rather than with
            // allPrice, so other cart items do not help a series coupon qualify.
            if ("deduction".equalsIgnoreCase(couponType)) {

                double fillAmount;
                double reduceAmount;

                String[] reduceRule = couponTypeEffect.split("\\|");
                if (reduceRule == null || reduceRule.length < 2) {
                    setCheckBoxState(holder.useButton, false);
                    LogUtils2.debug("系列类型券 - 抵扣券格式错误");
                } else {
                    fillAmount = Double.parseDouble(reduceRule[0]);
                    reduceAmount = Double.parseDouble(reduceRule[1]);

                    if (money >= fillAmount) {
                        LogUtils2.debug("money:" + money + "订单类型券 - 抵扣券 - 符合满减 - 可使用 fillAmount = " + fillAmount + " --- reduceAmount = " + reduceAmount);
                        setCheckBoxState(holder.useButton, true);
                    } else {
                        LogUtils2.debug("money:" + money + "订单类型券 - 抵扣券 - 不符合满减最低使用标准 fillAmount = " + fillAmount + " --- reduceAmount = " + reduceAmount);
                        setCheckBoxState(holder.useButton, false);
                    }
                }
            } else {
                LogUtils2.debug("系列折扣券没有");
                setCheckBoxState(holder.useButton, false);
            }
        } else if ("warrantysku".equalsIgnoreCase(couponEffectScope)) {

            ArrayList<ShopcarProductBean> skuProducts = findSkuProducts(bean);
            // Sorts by ShopcarProductBean's natural order, which the class must define through
            // Comparable.
            Collections.sort(skuProducts);
            int skuCount = 0;
            // Unlike the series branch, no early return happens here; an empty match simply leaves
            // skuCount at 0, which the discount check below treats as unusable.
            if (skuProducts.size() == 0) {
                LogUtils2.debug("没有符合系列券使用的产品");
            }
            for (ShopcarProductBean product : skuProducts) {
                String shoppingCartSkuCount = product.getItemsBean().getShoppingCartSkuCount();
                int count = Integer.parseInt(shoppingCartSkuCount);
                skuCount = skuCount + count;
            }

            if ("discount".equalsIgnoreCase(couponType)) {

                int count = Integer.parseInt(bean.getCouponEffectCount());
                // Caps the usable count at the coupon's allowed count, e.g. 3 matching items with
                // couponEffectCount "2" gives 2 and is usable, while 0 matching items gives 0 and
                // is unusable.
                int realCouponCount = (skuCount > count) ? count : skuCount;

                if (realCouponCount > 0) {
                    setCheckBoxState(holder.useButton, true);
                } else {
                    setCheckBoxState(holder.useButton, false);
                }
            } else {
                LogUtils2.debug("sku类型券没有");
                setCheckBoxState(holder.useButton, false);
            }


        } else {
            LogUtils2.debug("不是订单类型券--不支持");
            setCheckBoxState(holder.useButton, false);
        }
    }

    /**
     * Keeps cart order. The coupon's detail JSON is parsed again for every cart product, and a
     * product is kept when its series id is in that list.
     */
    private ArrayList<ShopcarProductBean> findSeriesProducts(CouponListItemBean bean) {
        ArrayList<ShopcarProductBean> products = new ArrayList<>();
        for (ShopcarProductBean product : cartProducts) {
            String couponEffectDetail = bean.getCouponEffectDetail();
            List<String> list = new Gson().fromJson(couponEffectDetail, new TypeToken<List<String>>() {
            }.getType());

            if (list.contains(product.getItemsBean().getSeriesId())) {
                products.add(product);
            }
        }
        return products;
    }

    /**
     * Same matching as findSeriesProducts but on each product's item id, used for warranty
     * coupons.
     */
    private ArrayList<ShopcarProductBean> findSkuProducts(CouponListItemBean bean) {
        ArrayList<ShopcarProductBean> products = new ArrayList<>();
        for (ShopcarProductBean product : cartProducts) {
            String couponEffectDetail = bean.getCouponEffectDetail();
            List<String> list = new Gson().fromJson(couponEffectDetail, new TypeToken<List<String>>() {
            }.getType());
            if (list.contains(product.getItemsBean().getId())) {
                products.add(product);
            }
        }
        return products;
    }

    /**
     * In cart mode only the category decides: category "1" is unusable and every other value,
     * including null, is usable; the scope, type and effect values read here do not affect the
     * result.
     */
    private void applyCartState(CouponViewHolder holder, CouponListItemBean bean) {

        String couponCategory = bean.getCouponCategory();
        String couponEffectScope = bean.getCouponEffectScope();

        String couponTypeEffect = bean.getCouponTypeEffect();
        String couponType = bean.getCouponType();

        if ("1".equalsIgnoreCase(couponCategory)) {
            setCheckBoxState(holder.useButton, false);
        } else {
            setCheckBoxState(holder.useButton, true);
        }
    }

    /**
     * Implemented by the hosting context to receive the coupon the user picked outside shop mode.
     */
    public interface CouponReturnListener {
        void returnCoupon(CouponListItemBean bean);
    }

    @Override
    public int getItemCount() {

        // Reports zero when setCoupons was given null, so the RecyclerView never binds against a
        // missing list.
        return coupons == null ? 0 : coupons.size();
    }

    /**
     * Stores the caller's list itself rather than a copy, so later appendCoupons calls add into
     * that list, and the whole list is redrawn.
     */
    public void setCoupons(List<CouponListItemBean> coupons) {
        this.coupons = coupons;
        notifyDataSetChanged();
    }

    public void appendCoupons(List<CouponListItemBean> coupons) {

        // The start position is taken before adding, e.g. 10 existing coupons and 5 appended
        // notify an insertion of 5 items starting at position 10.
        final int positionStart = getItemCount();
        final int itemCount = coupons != null ? coupons.size() : 0;

        this.coupons.addAll(coupons);

        LogUtils2.debug("fragmen传过来的数据：" + coupons.toString());
        notifyItemRangeInserted(positionStart, itemCount);

    }

    /**
     * Fetches the series for one item id and opens its detail page. The context must be a
     * BaseActivity, whose loading dialog is shown here and dismissed in onError or onCompleted.
     */
    private void jumpToGoodsDetail(String skuId) {
        ((BaseActivity) context).loadingDialog.show();
        new HomeAboutBiz(context).getSeriesBySkuId(UserManager.getInstance().getToken(), skuId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetSeriesBySkuIdEntity>() {

                    @Override
                    public void onNext(GetSeriesBySkuIdEntity entity) {
                        // Success with data opens EShopGoodsdetailsActivity with the series under
                        // "info"; success without data shows a long toast; any failure shows the
                        // first error message in a short toast.
                        if (entity.isSuccess() && entity.getData() != null) {
                            LogUtils2.debug("请求成功=====>" + entity.toString());

                            com.dorrefen.foreoasianapp.shop.bean.MallSeriesListBean data = entity.getData();
                            final Intent intent = new Intent(context, EShopGoodsdetailsActivity.class);
                            intent.putExtra("info", data);
                            context.startActivity(intent);
                        } else if (entity.isSuccess() && entity.getData() == null) {
                            ToastUtils.showLong("该商品已下架");
                        } else {
                            ToastUtils.showShort(entity.getErrors().get(0).getMessage());
                            LogUtils2.debug("请求获取数据失败=====>");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ((BaseActivity) context).loadingDialog.dismiss();
                        LogUtils2.debug("请求失败=====>" + e);
                    }

                    @Override
                    public void onCompleted() {
                        ((BaseActivity) context).loadingDialog.dismiss();
                        LogUtils2.debug("请求结束=====>");
                    }
                });
    }

}

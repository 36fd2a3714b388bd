/*
 * Drives a bottom-sheet dialog for choosing a colour variant and quantity of a product from a list
 * of cart beans, then passes the chosen bean and count to a callback. The constructor and
 * initGoodsInfo build tag and image lists from the beans and push a price range and images to the
 * callback. showDialog inflates the sheet, binds its views and shows the current selection.
 * Picking a colour tag, or calling setSkuId, runs initColorShop and iterationShop, which swap the
 * image, price, name and buy-button state. The view fields are assigned only in showDialog, so
 * setSkuId and the tag handlers need showDialog to have run first.
 */
package com.dorrefen.foreoasianapp.widget.attrselect;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.helper.RoundedCornersTransformation;
import com.dorrefen.foreoasianapp.shop.bean.MallV1ShoppingCartListBean;
import com.dorrefen.foreoasianapp.utils.DataFormatUtils;
import com.dorrefen.foreoasianapp.utils.GlideUtils;
import com.dorrefen.bleforeo.utils.Logger;
import com.dorrefen.foreoasianapp.utils.RxTimer;
import com.dorrefen.foreoasianapp.utils.StrUtil;
import com.dorrefen.foreoasianapp.widget.attrselect.adapter.ProperyTagAdapter;
import com.dorrefen.foreoasianapp.widget.attrselect.inf.CommodityPresenterInf;
import com.dorrefen.foreoasianapp.widget.attrselect.inf.ShopDeialPresenterCallBack;
import com.dorrefen.foreoasianapp.widget.attrselect.model.TagInfo;
import com.dorrefen.foreoasianapp.widget.attrselect.ui.FlowTagLayout;
import com.dorrefen.foreoasianapp.widget.attrselect.ui.MyDialog;
import com.dorrefen.kotlin.view.BlackCardFirstOrderPriceView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommodityPresenter_RxJava implements CommodityPresenterInf {
    private Activity mActivity;
    private ShopDeialPresenterCallBack callBack;
    private List<MallV1ShoppingCartListBean> shopLists; //商品列表原始集合，，存了mallSkuId，颜色，主次图，标题角标，商品原始价格和现在价格
    /**
     * One TagInfo per shopLists entry in the same order, so a tag's position is also an index into
     * shopLists; rebuilt on each initGoodsInfo call.
     */
    private List<TagInfo> mProdTagInfoList;
    private View contentView;
    private ImageView btnCut;
    private ImageView btnAdd;
    private TextView tvNum;
    /**
     * Purchase count, kept between 1 and 99 by the minus and plus buttons; it is not reset when
     * the dialog is shown again.
     */
    private int shopNum = 1;
    private FlowTagLayout rlShopColor;
    private TextView tvColor;
    private ProperyTagAdapter colorAdapter;
    private Button btn_buy_next_step_message;
    private TextView tvPrice;
    /*划线价*/
    private TextView originPriceView;
    /*黑卡首单价*/
    private BlackCardFirstOrderPriceView blackCardFirstOrderPrice;
    private TextView tvShopName;
    private ImageView ivShopPhoto;
    /**
     * Bean whose name and prices are shown and which the buy button hands to the callback; a null
     * value or isDeploy 0 makes the buy click do nothing.
     */
    private MallV1ShoppingCartListBean selectGoods;
    /**
     * osProdIds with duplicates removed, first occurrence kept; its indexes line up with
     * mMallSkuSmallImgList and mMallSkuMainImgList.
     */
    private List<String> tempOsProdIdNameList;
    private String skuId;
    public MyDialog mBottomSheetDialog;//底部弹窗控件
    /**
     * Null means no colour has been picked in the current dialog, and iterationShop then returns
     * without changing anything.
     */
    private String selectOsProdId;       //当前选中的商品ID
    private List<String> mMallSkuSmallImgList;//商品颜色小图
    private List<String> mMallSkuMainImgList;//商品颜色主图


    public int getShopNum() {
        return shopNum;
    }

    public void setShopNum(int shopNum) {
        this.shopNum = shopNum;
    }

    public String getSkuId() {
        return skuId;
    }

    /**
     * Requires showDialog to have run, since initShopColor and iterationShop write to dialog
     * views. Each bean whose id matches (case-insensitive) is handled in turn. A deployed match
     * selects its position and refreshes tags, image, price and button; any other match falls back
     * to position 0.
     */
    public void setSkuId(String skuId) {
        this.skuId = skuId;
        for (int i = 0; i < shopLists.size(); i++) {
            MallV1ShoppingCartListBean goods = shopLists.get(i);
            if (goods.getId().equalsIgnoreCase(skuId)){
                if (goods.getIsDeploy() == 1) {
                    selectProdPositon = i;
                    initGoodsInfo(i);
                    initShopColor(i);
                    selectOsProdId = goods.getOsProdId();
                    initColorShop();
                    iterationShop();
                } else {
                    initGoodsInfo(0);
                    initShopColor(0);
                }
            }
        }
    }

    @Override
    public void dismissDialog() {
        if (mBottomSheetDialog != null){
            mBottomSheetDialog.dismiss();
        }
    }

    /**
     * Index into shopLists and mProdTagInfoList of the highlighted colour.
     */
    private int selectProdPositon = 0;              //当前选中的商品颜色位置
    /**
     * Label for the buy button when enabled; a new value shows only on the next
     * resetBuyButton(true).
     */
    private String nextButtonContent = "確定";        //下一步按钮内容
    public void setNextButtonContent(String nextButtonContent) {
        this.nextButtonContent = nextButtonContent;
    }

    /**
     * Starts at the first bean with isDeploy 1, or at 0 if none has it. For example, with flags
     * [0, 1, 1] position 1 is used. Then it builds the lists and notifies the callback. An empty
     * list makes initGoodsInfo(0) fail.
     */
    public CommodityPresenter_RxJava(Activity mActivity, ShopDeialPresenterCallBack callBack, List<MallV1ShoppingCartListBean> shopLists) {
        this.mActivity = mActivity;
        this.callBack = callBack;
        this.shopLists = shopLists;
        for (int i = 0; i < shopLists.size(); i++) {
            if (shopLists.get(i).getIsDeploy() == 1) {
                selectProdPositon = i;
                break;
            }
        }
        initGoodsInfo(selectProdPositon);
    }

    /**
     * Builds a new dialog on every call. The view fields are reassigned, so handlers from an
     * earlier dialog act on the newest views.
     */
    @Override
    public void showDialog() {
        // Drops any colour chosen in an earlier dialog, so the sheet opens showing selectGoods.
        selectOsProdId = null;
        mBottomSheetDialog = new MyDialog(mActivity, R.style.GoodDialog);
        // The listener is read now, so setOnDismissListener must be called before showDialog to
        // take effect.
        mBottomSheetDialog.setOnDismissListener(onDismissListener);
        mBottomSheetDialog.outDuration(100);
        mBottomSheetDialog.inDuration(100);
        mBottomSheetDialog.heightParam(ViewGroup.LayoutParams.WRAP_CONTENT);
        contentView = LayoutInflater.from(mActivity).inflate(R.layout.layout_by_shop, null);
        mBottomSheetDialog.setContentView(contentView);

        ImageView ivClose = contentView.findViewById(R.id.iv_close);
        btn_buy_next_step_message = contentView.findViewById(R.id.btn_buy_next_step_message);
        tvColor = contentView.findViewById(R.id.tv_shop_color);
        tvNum = contentView.findViewById(R.id.tv_shop_num);
        tvPrice = contentView.findViewById(R.id.tv_shop_price);
        originPriceView = contentView.findViewById(R.id.tv_origin_price);
        blackCardFirstOrderPrice = contentView.findViewById(R.id.blackCardFirstOrderPrice);
        tvShopName = contentView.findViewById(R.id.tv_shop_name);
        ivShopPhoto = contentView.findViewById(R.id.iv_shop_photo);
        btnCut = contentView.findViewById(R.id.btn_shop_cut);
        btnAdd = contentView.findViewById(R.id.btn_shop_add);

        originPriceView.getPaint().setFlags( Paint.STRIKE_THRU_TEXT_FLAG);
        originPriceView.getPaint().setAntiAlias(true);
        // The grey minus icon marks the lower bound; the same check is repeated after each plus or
        // minus tap.
        if ( shopNum == 1 ) {
            GlideUtils.loadImage(mActivity,R.drawable.icon_shop_jian_gray,btnCut);
        } else {
            GlideUtils.loadImage(mActivity,R.drawable.icon_shop_jian,btnCut);
        }
        tvNum.setText(String.valueOf(shopNum));

        ivClose.setOnClickListener(v -> dismissDialog());
        // The order goes through only for a non-null, deployed selectGoods with the current
        // shopNum.
        btn_buy_next_step_message.setOnClickListener(v -> {
            //判断当前状态是否可点击
            if (selectGoods == null) {
                return;
            }
            if (selectGoods.getIsDeploy() == 0) {
                return;
            }
            callBack.inputOrderMessage(selectGoods, shopNum);
        });

        //商品颜色
        rlShopColor = contentView.findViewById(R.id.rl_shop_color);
        // Must follow the lookups of rlShopColor and tvColor above, which initShopColor writes to.
        initShopColor(selectProdPositon);

        btnCut.setOnClickListener(v -> {
            // At 1 the count stays 1, but the text and icon are still refreshed.
            if (shopNum > 1) {
                shopNum = shopNum - 1;
            }
            tvNum.setText("" + shopNum);
            if ( shopNum == 1 ) {
                GlideUtils.loadImage(mActivity,R.drawable.icon_shop_jian_gray,btnCut);
            } else {
                GlideUtils.loadImage(mActivity,R.drawable.icon_shop_jian,btnCut);
            }
        });

        btnAdd.setOnClickListener(v -> {
            // Caps the count at 99; a tap at 99 leaves it unchanged.
            if (shopNum < 99) {
                shopNum = shopNum + 1;
            }
            tvNum.setText("" + shopNum);
            if ( shopNum == 1 ) {
                GlideUtils.loadImage(mActivity,R.drawable.icon_shop_jian_gray,btnCut);
            } else {
                GlideUtils.loadImage(mActivity,R.drawable.icon_shop_jian,btnCut);
            }
        });


        //右侧图片
        ivShopPhoto.setOnClickListener(v -> {

        });

        tvShopName.setText(selectGoods.getMallSkuFullName());

        // An empty or zero activity price falls back to the sell price. For example, activity
        // "0.0" with sell "199.00" shows "¥ " plus the formatted "199.00".
        String activityPrice = StrUtil.isNotEmpty(selectGoods.getActivityPrice())?selectGoods.getActivityPrice(): "0.0";
        String orignPrice = selectGoods.getMallSkuSellPrice();
        if (Double.parseDouble(activityPrice) == 0.0) {
            activityPrice = orignPrice;
        }

        tvPrice.setText("¥ " + DataFormatUtils.formatShopPrice(activityPrice));
        String skuOriginPrice = selectGoods.getMallSkuOriginPrice();
        //只有当毛利价和黑卡价不相同时 才显示毛利价
        if (!TextUtils.equals(skuOriginPrice,activityPrice)){
            originPriceView.setVisibility(View.VISIBLE);
            originPriceView.setText("¥ " + DataFormatUtils.formatShopPrice(skuOriginPrice));
        }else {
            originPriceView.setVisibility(View.GONE);
        }

        String joinMemberPrice = selectGoods.getJoinMemberPrice();
        // The member first-order price view appears only when the bean has a non-empty value.
        if (StrUtil.isNotEmpty(joinMemberPrice)){
            //黑卡首单价
            blackCardFirstOrderPrice.setPriceText(joinMemberPrice);
            blackCardFirstOrderPrice.setVisibility(View.VISIBLE);
        }else {
            blackCardFirstOrderPrice.setVisibility(View.GONE);
        }

        String mallSkuMainImg = selectGoods.getMallSkuMainImg();
        // Using the current drawable as placeholder, with animation off, keeps the old picture
        // visible until the new one loads.
        RequestOptions options = new RequestOptions().transform(new RoundedCornersTransformation(5))
                .priority(Priority.IMMEDIATE).dontAnimate().placeholder(ivShopPhoto.getDrawable());
        GlideUtils.loadImage(mActivity, mallSkuMainImg,options, ivShopPhoto);
        mBottomSheetDialog.show();
    }

    /**
     * These return the lists built by the latest initGoodsInfo; a later call replaces them with
     * new lists instead of changing these.
     */
    public List<String> getmMallSkuSmallImgList(){
        return this.mMallSkuSmallImgList;
    }

    public List<String> getmMallSkuMainImgList(){
        return this.mMallSkuMainImgList;
    }

    public ImageView getIvShopPhoto(){
        return this.ivShopPhoto;
    }

    /**
     * Marks only the tag at posiTion as selected and installs a fresh adapter, so earlier
     * selections are cleared. Mode 1 lets the layout hold one choice at a time.
     */
    private void initShopColor(int posiTion) {
        for (TagInfo info : mProdTagInfoList) {
            info.setSelect(false);
        }
        // Label stays as this placeholder until the user taps a tag; a programmatic selection does
        // not replace it.
        tvColor.setText("\"未选择颜色\"");
        mProdTagInfoList.get(posiTion).setSelect(true);
        colorAdapter = new ProperyTagAdapter(mActivity, mProdTagInfoList);
        rlShopColor.setAdapter(colorAdapter);
        colorAdapter.notifyDataSetChanged();
        //单选模式
        rlShopColor.setTagCheckedMode(1);
        // Only the first selected index is used, and it is read as a position in both shopLists
        // and mProdTagInfoList.
        rlShopColor.setOnTagSelectListener((parent, selectedList) -> {
            //0.1 判断是否下架
            if (shopLists.get(selectedList.get(0)).getIsDeploy() != 1) {
                resetBuyButton(false);
                return;
            }
            selectProdPositon = selectedList.get(0);
            selectOsProdId = mProdTagInfoList.get(selectProdPositon).getOsProdId();
            String text = mProdTagInfoList.get(selectProdPositon).getText();
            Logger.e("选中osProdId：" + selectOsProdId + "colorPositon:" + selectProdPositon);
            tvColor.setText(text);
            initColorShop();
            iterationShop();
            Map<String, String> map = new HashMap<>();
            // Logged after iterationShop, so the name comes from the bean it just chose, joined
            // with the tag text.
            map.put("sku", selectGoods.getMallSkuFullName() + text);
            MobclickAgent.onEvent(mActivity, "ec.spec.select", map);
            RxTimer.timerSubscribe(100, aLong -> {
            });
        });
    }

    /**
     * Toggles the buy, minus and plus buttons together; when disabled, the buy label and
     * background switch to the off-shelf look.
     */
    private void resetBuyButton(boolean isOpen) {
        //设置按钮是否可操作
        btn_buy_next_step_message.setEnabled(isOpen);
        btnCut.setEnabled(isOpen);
        btnAdd.setEnabled(isOpen);
        if (isOpen) {
            btn_buy_next_step_message.setText(nextButtonContent);
            btn_buy_next_step_message.setBackgroundResource(R.drawable.bg_bear_use_know_btn);
        } else {
            btn_buy_next_step_message.setText("已下架");
            btn_buy_next_step_message.setBackgroundResource(R.drawable.gray_radius_dialog_bg);
        }

    }

    //根据商品id筛选商品
    private void iterationShop() {
        //颜色单一跳过颜色筛选
        if (selectOsProdId == null) {
            return;
        }
        // There is no break, so if several beans share the osProdId, every match rewrites the
        // views and the last one stays in selectGoods.
        for (MallV1ShoppingCartListBean info : shopLists) {
            if (info.getOsProdId().equals(selectOsProdId)) {
                //售价
                String activityPrice = StrUtil.isNotEmpty(info.getActivityPrice())?info.getActivityPrice(): "0.0";
                String orignPrice = info.getMallSkuSellPrice();
                if (Double.parseDouble(activityPrice) == 0.0) {
                    activityPrice = orignPrice;
                }
                tvPrice.setText("¥ " + DataFormatUtils.formatShopPrice(activityPrice));

                //毛利价
                String skuOriginPrice = info.getMallSkuOriginPrice();
                //只有当毛利价和黑卡价不相同时 才显示毛利价
                if (!TextUtils.equals(skuOriginPrice,activityPrice)){
                    originPriceView.setVisibility(View.VISIBLE);
                    originPriceView.setText("¥ " + DataFormatUtils.formatShopPrice(skuOriginPrice));
                }else {
                    originPriceView.setVisibility(View.GONE);
                }

                //首单惠贈價
                String joinMemberPrice = info.getJoinMemberPrice();
                if (StrUtil.isNotEmpty(joinMemberPrice)){
                    blackCardFirstOrderPrice.setPriceText(joinMemberPrice);
                    blackCardFirstOrderPrice.setVisibility(View.VISIBLE);
                }else {
                    blackCardFirstOrderPrice.setVisibility(View.GONE);
                }

                Logger.e("已找到商品：" + info.getMallSkuFullName() + info.getMallSkuSubtitle() + " id:" + info.getId());
                selectGoods = info;
                tvShopName.setText(info.getMallSkuFullName());
                // Button state follows the matched bean's deploy flag, so an off-shelf variant
                // shows a disabled buy button.
                if (info.getIsDeploy() == 1) {
                    resetBuyButton(true);
                } else {
                    resetBuyButton(false);
                }
            }

        }

    }

    /**
     * Takes the main image of the first bean with the current osProdId and loads it with the same
     * rounded, placeholder-keeping options as showDialog.
     */
    private void initColorShop() {
        Logger.e("筛选产品下完成----------------------------------------------------------------------------------");
        String imageUrl;
        // indexOf returns -1 if selectOsProdId is not in the list, and get(-1) throws, so callers
        // set it from a bean or tag first.
        imageUrl = mMallSkuMainImgList.get(tempOsProdIdNameList.indexOf(selectOsProdId));
        RequestOptions options = new RequestOptions().transform(new RoundedCornersTransformation(5))
                .priority(Priority.IMMEDIATE).dontAnimate().placeholder(ivShopPhoto.getDrawable());
        GlideUtils.loadImage(mActivity, imageUrl,options, ivShopPhoto);
    }

    /**
     * Resets selectGoods to the bean at position and rebuilds every derived list. The price passed
     * to the callback is the activity or sell price, followed by the origin price.
     */
    public void initGoodsInfo(int position) {
        selectGoods = shopLists.get(position);
        mProdTagInfoList = new ArrayList<>();

        //售价
        String activityPrice = StrUtil.isNotEmpty(selectGoods.getActivityPrice())?selectGoods.getActivityPrice(): "0.0";
        String orignPrice = selectGoods.getMallSkuSellPrice();
        if (Double.parseDouble(activityPrice) == 0.0) {
            activityPrice =  orignPrice;
        }
        //主标题
        callBack.refreshSuccess("¥" + activityPrice + " - " + selectGoods.getMallSkuOriginPrice(), selectGoods.getMallSkuFullName());
        callBack.parentName(selectGoods.getMallSkuName());

        // One tag per bean, duplicates included, so tag positions match shopLists indexes.
        for (MallV1ShoppingCartListBean codeInfo : shopLists) {
            TagInfo info = new TagInfo(codeInfo.getOsProdId(), codeInfo.getMallSkuSmallText(), codeInfo.getMallSkuSmallImg());
            info.setDeploy(codeInfo.getIsDeploy());
            mProdTagInfoList.add(info);
        }
        //去重
        tempOsProdIdNameList = new ArrayList<>();
        mMallSkuSmallImgList = new ArrayList<>();
        mMallSkuMainImgList = new ArrayList<>();

        // For example, osProdIds [A, A, B] give [A, B] with the image lists taken from beans 0 and
        // 2.
        for (MallV1ShoppingCartListBean codeInfo : shopLists) {
            String osProdId = codeInfo.getOsProdId();
            if (!tempOsProdIdNameList.contains(osProdId)) {
                mMallSkuSmallImgList.add(codeInfo.getMallSkuSmallImg());
                mMallSkuMainImgList.add(codeInfo.getMallSkuMainImg());
                tempOsProdIdNameList.add(codeInfo.getOsProdId());
            }
        }
        // Sends the distinct small images and the price range, then signals completion with a null
        // argument.
        callBack.changeData(mMallSkuSmallImgList, "¥" + activityPrice  + " - " + selectGoods.getMallSkuOriginPrice());
        callBack.complete(null);
    }

    /**
     * 代理回调
     */
    private DialogInterface.OnDismissListener onDismissListener;

    /**
     * Reflects the last bean chosen by initGoodsInfo or iterationShop.
     */
    public MallV1ShoppingCartListBean getSelectGoods() {
        return selectGoods;
    }

    /**
     * Must be set before showDialog, which passes it to the new dialog.
     */
    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

}

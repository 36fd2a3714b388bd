/*
 * Holds the views of one coupon card for CouponListAdapter. They are taken once from the generated
 * CouponItemBinding when the holder is created, and the adapter styles them directly. A
 * CouponViewModule is set as the binding's model, and bind passes each coupon bean to it so the
 * layout's bound fields follow the current item.
 */
package coupon;

import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.databinding.CouponItemBinding;

import com.dorrefen.foreoasianapp.shop.bean.CouponListItemBean;
import com.dorrefen.foreoasianapp.shop.coupon.CouponViewModule;
import com.dorrefen.foreoasianapp.widget.roundview.RoundRelativeLayout;

import yyydjk.com.library.CouponView;

/**
 * Keeps the views of one coupon card for the adapter, together with the view model that the
 * data-bound layout reads.
 */
public class CouponViewHolder extends RecyclerView.ViewHolder {
    /**
     * One model per holder, set on the binding in the constructor; bind reuses it for each
     * recycled item instead of setting a new model.
     */
    private CouponViewModule viewModule = new CouponViewModule();
    public TextView tvTitle, tvValidity, tvCondition, tvTag, tvPrice, tvDesc;
    public CheckBox useButton;
    public LinearLayout expandArea, detailLayout;
    public RoundRelativeLayout bgLayout;
    public RelativeLayout normalLabel, warrantyLabel;
    public ImageView arrowIcon, couponImage, warrantyImage;
    public CouponView couponView;

    public CouponViewHolder(CouponItemBinding binding) {
        super(binding.getRoot());

        // The adapter reaches views only through these fields, so the pairing of each field with
        // its binding view here decides which view every styling call in the adapter affects.
        tvTitle = binding.priceText;
        tvValidity = binding.codeText;
        tvCondition = binding.amountText;
        tvTag = binding.expiryText;
        tvPrice = binding.titleText;
        useButton = binding.checkBox;
        tvDesc = binding.conditionText;
        expandArea = binding.footerLayout;
        detailLayout = binding.topLayout;
        arrowIcon = binding.brandImage;
        couponView = binding.couponView;
        couponImage = binding.iconImage;
        bgLayout = binding.roundLayout;
        normalLabel = binding.leftLayout;
        warrantyLabel = binding.rightLayout;
        warrantyImage = binding.productImage;

        binding.setModel(viewModule);

    }

    /**
     * Must run on every bind, before the adapter's own styling, so the model shows the current
     * bean rather than the one previously bound to this recycled holder.
     */
    public void bind(CouponListItemBean bean) {
        viewModule.setData(bean);
    }
}

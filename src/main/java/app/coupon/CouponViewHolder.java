/*
 * Holds one coupon row's views, pulled from the generated binding, plus its own view module, which
 * the layout is bound to. bind only pushes the bean into that module. CouponAdapter sets styles,
 * images, button text and click listeners through the public fields.
 */
package app.coupon;

import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.databinding.CharmCouponItemBinding;

import com.dorrefen.foreoasianapp.shop.bean.CouponListItemBean;
import com.dorrefen.foreoasianapp.shop.charmvalue.CharmValueToCouponViewModule;
import com.dorrefen.foreoasianapp.widget.roundview.RoundRelativeLayout;

import yyydjk.com.library.CouponView;

public class CouponViewHolder extends RecyclerView.ViewHolder {
	/**
	 * Each holder owns its module, so rebinding a recycled holder replaces that module's data.
	 */
	private CharmValueToCouponViewModule viewModule = new CharmValueToCouponViewModule();
	public LinearLayout footer;
	public TextView pointsText;

	/**
	 * 整张卡卷的显示
	 */
	public CouponView couponView;
	public ImageView couponImage;
	public RoundRelativeLayout roundLayout;
	public TextView validText;
	public TextView rulesText;
	public TextView descText;

	//卡卷魅力值显示的checkBox
	public CheckBox exchangeButton;
	public ImageView thumb;
	public TextView statusText;

	public LinearLayout expandToggle;
	public LinearLayout detailLayout;
	public ImageView arrowIcon;
	public TextView limitText;

	/**
	 * Other name mismatches: validText is labelText, limitText is priceText, rulesText is
	 * titleText, thumb is customImage, descText is useDescText, expandToggle is useRulesLayout,
	 * detailLayout is bottomLayout, couponImage is seriesImage, roundLayout is backgroundLayout,
	 * footer is leftContainer.
	 */
	public CouponViewHolder(CharmCouponItemBinding binding) {
		super(binding.getRoot());

		// Field names differ from the binding ids: pointsText is subtitleText, statusText is
		// nameText, exchangeButton is useCheckbox. Match by binding id when changing the layout.
		this.pointsText = binding.subtitleText;
		this.statusText = binding.nameText;
		this.validText = binding.labelText;
		this.limitText = binding.priceText;
		this.rulesText = binding.titleText;
		this.thumb = binding.customImage;
		this.exchangeButton = binding.useCheckbox;
		this.descText = binding.useDescText;
		this.expandToggle = binding.useRulesLayout;
		this.detailLayout = binding.bottomLayout;
		this.arrowIcon = binding.arrowImage;
		this.couponView = binding.couponView;
		this.couponImage = binding.seriesImage;
		roundLayout = binding.backgroundLayout;
		footer = binding.leftContainer;
		binding.setViewModule(viewModule);
	}

	/**
	 * Sets data only; visual state such as expansion and button state is applied by the adapter.
	 */
	public void bind(CouponListItemBean item) {
		viewModule.setData(item);
	}

}

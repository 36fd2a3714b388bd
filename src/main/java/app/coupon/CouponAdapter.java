/*
 * Lists coupons that cost points and lets the user exchange points for one. On bind, each row is
 * styled by its effect scope and expanded or collapsed from the bean's open flag. Its exchange
 * button is checked and labelled affordable only when userPoints covers the coupon's cost. Tapping
 * an affordable button opens a confirmation dialog, and confirming sends an exchange request
 * through HomeAboutBiz, observed on the main thread with RxJava. A successful reply calls
 * ExchangeListener.onExchangeSuccess. The context must be a BaseActivity, because its loading
 * dialog is shown around the request.
 */
package app.coupon;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.flyco.animation.BounceEnter.BounceTopEnter;

import app.databinding.CharmCouponItemBinding;

import com.flyco.dialog.listener.OnBtnClickL;

import rx.android.schedulers.AndroidSchedulers;

import com.flyco.dialog.widget.NormalDialog;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.shop.bean.CountBean;
import com.dorrefen.foreoasianapp.shop.bean.CouponListItemBean;
import com.dorrefen.foreoasianapp.shop.bean.RequestExchangeBean;
import com.dorrefen.foreoasianapp.utils.ImageLoader2;
import com.dorrefen.foreoasianapp.utils.LogUtils2;
import com.dorrefen.foreoasianapp.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class CouponAdapter extends RecyclerView.Adapter {

    /**
     * Used for image loading and dialogs, and cast to Activity and BaseActivity on the exchange
     * path.
     */
    private Context context;
    /**
     * Holds only the most recently inflated row binding.
     */
    private CharmCouponItemBinding binding;

    /**
     * Called on every successful exchange without a null check, so set it before any exchange can
     * complete.
     */
    public ExchangeListener listener;
    /**
     * Compared with each coupon's cost on every bind to choose the button's state and label.
     */
    public int userPoints;
    private List<CouponListItemBean> coupons = new ArrayList<>();

    public CouponAdapter(Context context, int userPoints) {
        this.context = context;
        this.userPoints = userPoints;
    }

    /**
     * Rebinds every row so that each button's affordable state is recomputed against the new
     * points.
     */
    public void setUserPoints(int userPoints) {
        this.userPoints = userPoints;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    public CouponViewHolder inflateHolder(ViewGroup parent, int viewType) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_coupontocharm_layout, parent, false);
        return new CouponViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((CouponViewHolder) holder, position);
    }

    /**
     * Reads the bean once and uses it for styling, expansion and cost, while the exchange runs
     * later through the captured position.
     */
    public void bindHolder(final CouponViewHolder holder, final int position) {
        final CouponListItemBean bean = coupons.get(position);
        holder.bind(bean);
        // The "series" scope gets the alternate background, selector and text color, and shows the
        // series image loaded from the coupon image. Every other scope uses the first style and
        // hides that image.
        if ("series".equals(bean.getCouponEffectScope())) {
            holder.couponView.setBackgroundResource(R.drawable.bg_coupon_left_type2);
            holder.exchangeButton.setBackgroundResource(R.drawable.selector_color_series_cb_bg);
			holder.exchangeButton.setTextColor(Color.parseColor("#8D65FF"));
            holder.couponImage.setVisibility(View.VISIBLE);
            ImageLoader2.loadImage(context, bean.getCouponImg(), holder.couponImage);
        } else {
            holder.couponView.setBackgroundResource(R.drawable.bg_coupon_left_type1);
            holder.exchangeButton.setBackgroundResource(R.drawable.selector_color_red_cb_bg);
			holder.exchangeButton.setTextColor(Color.parseColor("#ffa423"));
			holder.couponImage.setVisibility(View.GONE);
        }

        holder.descText.setText(bean.getCouponDesc());
        //折叠事件
        holder.expandToggle.setOnClickListener(view -> toggleExpand(holder, bean, view));

        // Expanded state comes from the bean, not the holder, because holders are recycled across
        // positions; toggleExpand keeps the bean in step.
        if (bean.isOpen()) {
            holder.detailLayout.setVisibility(View.VISIBLE);
            ImageLoader2.loadImageRes(context, R.drawable.gray_arrow_top, holder.arrowIcon);
        } else {
            holder.detailLayout.setVisibility(View.GONE);
            ImageLoader2.loadImageRes(context, R.drawable.gray_arrow_down, holder.arrowIcon);
        }
        ImageLoader2.loadImage(context, coupons.get(position).getCouponImg(), holder.thumb);
        String exchangePoints = bean.getUserExchangePoint();
        // The cost is a string and must parse as an integer, or Integer.parseInt throws. Example:
        // 500 points against "300" gives a checked, affordable button, and against "800" an
        // unchecked, insufficient one.
        if (userPoints >= Integer.parseInt(exchangePoints)) {
            holder.exchangeButton.setChecked(true);
            holder.exchangeButton.setText("立即兑换");
        } else {
            holder.exchangeButton.setText("魅力值不足");
            holder.exchangeButton.setChecked(false);
        }
        holder.exchangeButton.setTag(position);
        holder.exchangeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Affordability is judged by comparing the button text with the insufficient label
                // set above, so the two strings must stay identical. Clicking a CheckBox toggles
                // it before onClick runs, so each branch restores the state set at bind.
                if ("魅力值不足".equals(holder.exchangeButton.getText())) {
                    // 如果兑换值不够,则直接不允许
                    holder.exchangeButton.setChecked(false);
                    return;
                } else {
                    holder.exchangeButton.setChecked(true);
                    showExchangeDialog(exchangePoints, position);
                }
            }
        });

    }

    /**
     * Chooses the new state from the current visibility rather than the bean, then writes that
     * state back to the bean so a later bind shows the same.
     */
    private void toggleExpand(CouponViewHolder holder, CouponListItemBean item, View view) {
        if (holder.detailLayout.getVisibility() == View.VISIBLE) {
            item.setOpen(false);
            holder.detailLayout.setVisibility(View.GONE);
            ImageLoader2.loadImageRes(context, R.drawable.gray_arrow_down, holder.arrowIcon);
        } else {
            item.setOpen(true);
            holder.detailLayout.setVisibility(View.VISIBLE);
            ImageLoader2.loadImageRes(context, R.drawable.gray_arrow_top, holder.arrowIcon);
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 when setCoupons was given null.
        return coupons == null ? 0 : coupons.size();
    }

    /**
     * Keeps the caller's list reference with no copy, so appendCoupons adds into that same list.
     */
    public void setCoupons(List<CouponListItemBean> coupons) {
        this.coupons = coupons;
        notifyDataSetChanged();
    }

    /**
     * The insert starts at the old count. Example: 10 rows plus 5 appended notify an insertion of
     * 5 at position 10.
     */
    public void appendCoupons(List<CouponListItemBean> coupons) {
        int from = getItemCount();
        int size = coupons != null ? coupons.size() : 0;
        this.coupons.addAll(coupons);
        LogUtils2.log("fragmen传过来的数据：" + coupons.toString());
        notifyItemRangeInserted(from, size);
    }

    public void setListener(ExchangeListener listener) {
        this.listener = listener;
    }

    /**
     * 显示兑换的Dialog
     */

    private void showExchangeDialog(String charm, final int pos) {
        final NormalDialog dialog = new NormalDialog(context);
        dialog.isTitleShow(false)
                .bgColor(Color.parseColor("#f1f2f4"))
                .cornerRadius(15f)
                .content("确定消耗" + charm + "魅力值兑换此券？").contentGravity(17)
                .contentTextColor(Color.parseColor("#000000"))
                .dividerColor(Color.parseColor("#33000000"))
                .btnTextSize(new float[]{15.5f, 15.5f})
                .btnText(new String[]{"取消", "确定"})
                .btnTextColor(new int[]{Color.parseColor("#107ff2"), Color.parseColor("#107ff2")})
                .btnPressColor(Color.parseColor("#f1f2f4"))
                .widthScale(0.7f)
                .showAnim(new BounceTopEnter());
        // The first button only dismisses; the second dismisses and then starts the exchange.
        dialog.setOnBtnClickL(new OnBtnClickL[]{new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
                exchangeCoupon(pos);
            }
        }});
        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }

    }

    /**
     * 兑换卡卷
     */
    private void exchangeCoupon(int pos) {
        // The coupon id is read at confirm time, so pos indexes the list as it is then.
        RequestExchangeBean bean = new RequestExchangeBean(coupons.get(pos).getId());
		((BaseActivity) context).loadingDialog.show();
        HomeAboutBiz biz = new HomeAboutBiz(context);
        // Uses the token held by UserManager. Results are delivered on the main thread so that the
        // callbacks can touch dialogs and toasts.
        biz.exchangeItem(UserManager.getInstance().getToken(), bean)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onCompleted() {
						((BaseActivity) context).loadingDialog.dismiss();
                        LogUtils2.log("请求结束=====>");
                    }

                    @Override
                    public void onError(Throwable e) {
						((BaseActivity) context).loadingDialog.dismiss();
                        ToastUtils.showLongRes(R.string.request_error);
                    }

                    @Override
                    public void onNext(Object o) {
                        // Each emitted item is cast to CountBean.
                        handleResult((CountBean) o);
                    }

                    // On success it toasts and notifies the listener. On failure it shows the
                    // first error's message, so the errors list must hold at least one entry.
                    // Neither userPoints nor the list changes here.
                    public void handleResult(CountBean result) {
                        if (result.isSuccess()) {
                            LogUtils2.log("请求成功=====>" + result.toString());
                            ToastUtils.showLong("兑换成功");
                            listener.onExchangeSuccess();

                        } else {
                            ToastUtils.showShort(result.getErrors().get(0).getMessage());
                            LogUtils2.log("请求获取数据失败=====>");
                        }
                    }
                });
    }

    /**
     * Raised once for each successful exchange.
     */
    public interface ExchangeListener {
        //兑换事件的回掉
        void onExchangeSuccess();
    }

}

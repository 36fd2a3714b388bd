/*
 * Shows an optional single coupon row in a vlayout DelegateAdapter and sends taps on its button to
 * a CouponClickListener. setVisible switches the row between zero and one items. setCoupon and
 * setSelectionEnabled store their values and redraw, but binding sets only the click handler.
 */
package app.cart;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.dorrefen.foreoasianapp.R;

public class CouponAdapter extends DelegateAdapter.Adapter {

    private LayoutHelper layoutHelper;
    private boolean visible = false;
    public Context context;
    private CouponClickListener listener;
    private String couponTag="";
    private boolean showSelection;

    public CouponAdapter(Context context, LayoutHelper layoutHelper) {
        this.layoutHelper = layoutHelper;
        this.context = context;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    /**
     * Redraws at once, so the row appears or disappears as soon as the flag changes.
     */
    public void setVisible(boolean visible) {
        this.visible = visible;
        notifyDataSetChanged();
    }

    /**
     * Sets the tag and the selection flag together and triggers one redraw.
     */
    public void setCoupon(String couponTag,boolean showSelection) {
        this.couponTag = couponTag;
        this.showSelection = showSelection;
        notifyDataSetChanged();
    }

    public void setSelectionEnabled(boolean showSelection){
        this.showSelection = showSelection;
        notifyDataSetChanged();
    }

    public boolean isVisible() {
        return visible;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.shop_car_coupon_layout,
                viewGroup, false);
        return new CouponViewHolder(view);
    }

    /**
     * Because the count is at most 1, the position passed to onCouponClick is 0 whenever the row
     * is shown.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ((CouponViewHolder) viewHolder).couponButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap before setListener is ignored.
                if (listener != null) {
                    listener.onCouponClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Either one row or none, decided only by the visible flag.
        return visible ? 1 : 0;
    }

    public void setListener(CouponClickListener listener) {
        this.listener = listener;
    }

    public class CouponViewHolder extends RecyclerView.ViewHolder {
        public TextView couponButton;
        public TextView couponText;
        public ImageView checkIcon;
        public View divider;

        /**
         * Looks up the views once when the holder is made, so binding does not search again.
         */
        public CouponViewHolder(View itemView) {
            super(itemView);
            couponText = itemView.findViewById(R.id.tv_coupon);
            couponButton = itemView.findViewById(R.id.btv_coupon);
            divider = itemView.findViewById(R.id.v_line);
            checkIcon = itemView.findViewById(R.id.iv_ok);
        }
    }

    public interface CouponClickListener {
        void onCouponClick(int position);
    }
}

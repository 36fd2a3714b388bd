/*
 * Shows an optional single empty-cart row in a vlayout DelegateAdapter and reports taps on its
 * shopping button to an EmptyCartClickListener. setVisible switches the row between one item and
 * none.
 */
package app.cart;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.dorrefen.foreoasianapp.R;

public class EmptyCartAdapter extends DelegateAdapter.Adapter {

    private LayoutHelper layoutHelper;
    private boolean visible = false;
    public Context context;
    private EmptyCartClickListener listener;

    public EmptyCartAdapter(Context context, LayoutHelper layoutHelper) {
        this.layoutHelper = layoutHelper;
        this.context = context;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    /**
     * Boxed Boolean: null throws NullPointerException on unboxing. A non-null value redraws the
     * section at once.
     */
    public void setVisible(Boolean visible) {
        this.visible = visible;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.shop_car_emptyview_layout,
                viewGroup, false);
        return new EmptyCartViewHolder(view);
    }

    /**
     * Only the click handler is set; the layout's text comes from the inflated view as it is.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ((EmptyCartViewHolder) viewHolder).shoppingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before setListener are ignored.
                if (listener != null) {
                    listener.onShoppingClick();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // One row when visible, otherwise nothing is laid out.
        return visible ? 1 : 0;
    }

    public void setListener(EmptyCartClickListener listener) {
        this.listener = listener;
    }

    public class EmptyCartViewHolder extends RecyclerView.ViewHolder {
        public TextView shoppingButton;

        public EmptyCartViewHolder(View itemView) {
            super(itemView);
            shoppingButton = itemView.findViewById(R.id.btv_shopping);
        }
    }

    public interface EmptyCartClickListener {
        void onShoppingClick();
    }
}

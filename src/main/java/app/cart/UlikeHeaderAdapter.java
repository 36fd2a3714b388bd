/*
 * Shows a fixed header row from its own layout in a vlayout DelegateAdapter. There is no data to
 * bind and no click handling, and the section always has exactly one row.
 */
package app.cart;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.dorrefen.foreoasianapp.R;

public class UlikeHeaderAdapter extends DelegateAdapter.Adapter {

    private LayoutHelper layoutHelper;
    public Context context;

    public UlikeHeaderAdapter(Context context, LayoutHelper layoutHelper) {
        this.layoutHelper = layoutHelper;
        this.context = context;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.shop_car_ulike_header_layout,
                viewGroup, false);
        return new UlikeHeaderViewHolder(view);
    }

    /**
     * Nothing changes per bind, so the inflated layout is shown as it is.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

    }

    @Override
    public int getItemCount() {
        // Always one row; the header cannot be hidden through this adapter.
        return 1;
    }

    public class UlikeHeaderViewHolder extends RecyclerView.ViewHolder {

        public UlikeHeaderViewHolder(View itemView) {
            super(itemView);
        }
    }
}

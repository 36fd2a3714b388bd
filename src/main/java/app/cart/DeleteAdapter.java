/*
 * Shows an optional single delete-button row in a vlayout DelegateAdapter and sends taps to a
 * DeleteClickListener. setVisible decides whether the section has one row or none, and binding
 * only attaches the tap handler.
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

public class DeleteAdapter extends DelegateAdapter.Adapter {

    private LayoutHelper layoutHelper;
    private boolean visible = false;
    public Context context;
    private DeleteClickListener listener;

    public DeleteAdapter(Context context, LayoutHelper layoutHelper) {
        this.layoutHelper = layoutHelper;
        this.context = context;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    /**
     * Takes a boxed Boolean; passing null throws NullPointerException when it is unboxed into the
     * primitive field.
     */
    public void setVisible(Boolean visible) {
        this.visible = visible;
        notifyDataSetChanged();
    }

    public boolean isVisible() {
        return visible;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.shop_car_del_layout,
                viewGroup, false);
        return new DeleteViewHolder(view);
    }

    /**
     * The position is always 0 when the row exists, because getItemCount never goes above 1.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ((DeleteViewHolder) viewHolder).deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before setListener are ignored.
                if (listener != null) {
                    listener.onDeleteClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // One row when visible, otherwise the section is empty.
        return visible ? 1 : 0;
    }

    public void setListener(DeleteClickListener listener) {
        this.listener = listener;
    }

    public class DeleteViewHolder extends RecyclerView.ViewHolder {
        public TextView deleteButton;

        public DeleteViewHolder(View itemView) {
            super(itemView);
            deleteButton = itemView.findViewById(R.id.btv_del);
        }
    }

    public interface DeleteClickListener {
        void onDeleteClick(int position);
    }
}

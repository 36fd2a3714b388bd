/*
 * Binds a list of ListAddressBean rows into a RecyclerView and routes each row's taps.
 * onCreateViewHolder inflates a data-bound row and wraps it in an AddressHolder. onBindViewHolder
 * fills the row and stores the position in the tag of each clickable view, and the listeners read
 * it back to pick the bean. A row tap returns the bean to the hosting context if it implements
 * ItemClickCallBack, otherwise to the callback set with setItemClickCallBack. Set-default and
 * delete go only to that set callback, and edit opens AddressActivity.
 */
package com.dorrefen.foreoasianapp.shop.addressmanager.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.databinding.FragmentAddressManagerItemBinding;
import com.dorrefen.foreoasianapp.shop.addressmanager.address.AddressActivity;
import com.dorrefen.foreoasianapp.shop.bean.ListAddressBean;
import com.dorrefen.bleforeo.utils.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：收货地址列表adapter
 */
public class AddressAdapter extends RecyclerView.Adapter<AddressHolder> {
    /**
     * Starts empty so getItemCount and addData work before any data arrives; updateData replaces
     * it with the caller's own list.
     */
    private List<ListAddressBean> data = new ArrayList<>();
    private Context mContext;
    /**
     * Holds only the most recently inflated row binding; each holder keeps its own views.
     */
    private FragmentAddressManagerItemBinding binding;
    private ItemClickCallBack itemClickCallBack;
    /**
     * When true, tapping a row returns no address, while edit, set-default and delete still work.
     */
    private boolean flag = false;

    public AddressAdapter(Context mContext, boolean flag) {
        this.mContext = mContext;
        this.flag = flag;
    }

    @Override
    public AddressHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.fragment_address_manager_item, parent, false);
        return new AddressHolder(binding);
    }

    @Override
    public void onBindViewHolder(final AddressHolder holder, final int position) {
        // The default flag sets both the check image's selected state and the default label, so a
        // recycled row that showed a default address is reset when bound to a non-default one.
        holder.setData(data.get(position));
        if (data.get(position).isDefault()) {
            holder.checkSelcetImg.setSelected(true);
            holder.defaultTv.setVisibility(View.VISIBLE);
        } else {
            holder.checkSelcetImg.setSelected(false);
            holder.defaultTv.setVisibility(View.GONE);
        }

        /**
         * 地址条目
         */
        holder.llAddressItem.setTag(position);
        holder.llAddressItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is read at click time, so the lookup uses the index from this view's
                // latest bind. The hosting context is checked first, so a host implementing
                // ItemClickCallBack gets the address even if setItemClickCallBack was never
                // called.
                int mposition = (int) v.getTag();
                if (!flag) {
                    // 返回地址
                    if (mContext instanceof ItemClickCallBack) {
                        ((ItemClickCallBack) mContext).returnAddress(data.get(mposition));
                    } else {
                        if (itemClickCallBack != null) {
                            itemClickCallBack.returnAddress(data.get(mposition));
                        }
                    }
                }

            }
        });

        /**
         * 编辑按钮
         */
        holder.changeAddressManager.setTag(position);
        holder.changeAddressManager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int mposition = (int) v.getTag();
                // Sends the row's bean as the "address" extra with isUpdate true; AddressActivity
                // passes both to AddressFragment.newInstance.
                Intent intent = new Intent(mContext, AddressActivity.class);
                intent.putExtra("address", data.get(mposition));
                intent.putExtra("isUpdate", true);
                mContext.startActivity(intent);
            }
        });

        /**
         * 设为默认地址
         */
        holder.rlDefaultAddress.setTag(position);
        holder.rlDefaultAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int mposition = (int) view.getTag();
                // Unlike a row tap, set-default reaches only a callback registered with
                // setItemClickCallBack; with none set, the tap does nothing.
                if (itemClickCallBack != null) {
                    itemClickCallBack.updateDefauleAddress(data.get(mposition));
                }
            }
        });

        /**
         * 删除按钮
         */
        holder.rlDel.setTag(position);
        holder.rlDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final int pos = (int) view.getTag();
                // The dialog is built only when a callback exists, so without one the delete
                // button shows nothing.
                if (itemClickCallBack != null) {
                    final NormalDialog dialog = new NormalDialog(mContext);
                    dialog.isTitleShow(false)//
                            .bgColor(Color.parseColor("#f1f2f4"))//
                            .cornerRadius(15)//
                            .content("确定要删除地址吗？")//
                            .contentGravity(Gravity.CENTER)
                            .contentTextColor(Color.parseColor("#000000"))//
                            .dividerColor(Color.parseColor("#33000000"))//
                            .btnTextSize(15.5f, 15.5f)//
                            .btnText("取消", "删除")
                            .btnTextColor(Color.parseColor("#999999"), Color.parseColor("#FF8FB1"))//
                            .btnPressColor(Color.parseColor("#f1f2f4"))//
                            .widthScale(0.7f)//
                            .showAnim(new BounceTopEnter());

                    // Neither outside touches nor the back key close the dialog, so it ends only
                    // through one of its two buttons.
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setCancelable(false);

                    dialog.setCanceledOnTouchOutside(false);

                    // Listeners follow the btnText order: the left one only dismisses, and the
                    // right one dismisses and then passes the bean at the tagged position to
                    // delAddress.
                    dialog.setOnBtnClickL(
                            new OnBtnClickL() {
                                @Override
                                public void onBtnClick() {
                                    dialog.dismiss();
                                }
                            },
                            new OnBtnClickL() {
                                @Override
                                public void onBtnClick() {
                                    dialog.dismiss();
                                    itemClickCallBack.delAddress(data.get(pos));
                                }
                            }
                    );

                    // No dialog is shown once the activity is finishing, since its window is going
                    // away.
                    if (((Activity) mContext).isFinishing()) {
                        return;
                    }
                    dialog.show();
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        // Returns 0 when updateData was given null.
        return data == null ? 0 : data.size();
    }

    public void updateData(List<ListAddressBean> list) {
        this.data = list;
        notifyDataSetChanged();
    }

    public void addData(List<ListAddressBean> list) {
        // Worked example: with 3 rows, adding 2 gives start 3 and count 2, so positions 3 and 4
        // are announced as inserted; a null list appends nothing and announces a count of 0.
        int start = getItemCount();
        int count = (list != null ? list.size() : 0);
        if (list != null) {
            this.data.addAll(list);
        }
        Logger.d("fragmen传过来的数据：" + String.valueOf(list));
        notifyItemRangeInserted(start, count);
    }

    public interface ItemClickCallBack {
        void returnAddress(ListAddressBean addressInfo);

        void delAddress(ListAddressBean addressInfo);

        void updateDefauleAddress(ListAddressBean addressInfo);
    }

    public void setItemClickCallBack(ItemClickCallBack itemClickCallBack) {
        this.itemClickCallBack = itemClickCallBack;
    }
}

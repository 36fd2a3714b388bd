/*
 * Wraps one data-bound address row, exposing its clickable and stateful views to AddressAdapter
 * and giving the row its own AddressManagerViewModule as the binding model; setData updates the
 * default label and hands the bean to that model.
 */
package com.dorrefen.foreoasianapp.shop.addressmanager.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrefen.foreoasianapp.databinding.FragmentAddressManagerItemBinding;
import com.dorrefen.foreoasianapp.shop.addressmanager.AddressManagerViewModule;
import com.dorrefen.foreoasianapp.shop.bean.ListAddressBean;

/**
 * 描述：地址列表holder
 */
public class AddressHolder extends RecyclerView.ViewHolder{
    /**
     * Created per holder and set on the binding in the constructor, so no two rows share a model.
     */
    private AddressManagerViewModule module = new AddressManagerViewModule();
    public ImageView checkSelcetImg;
    public RelativeLayout changeAddressManager;
    public LinearLayout llAddressItem;
    public RelativeLayout rlDefaultAddress;
    public TextView defaultTv;
    public RelativeLayout rlDel;



    public AddressHolder(FragmentAddressManagerItemBinding itemView) {
        super(itemView.getRoot());
        checkSelcetImg = itemView.checkSelcetImg;
        changeAddressManager =  itemView.changeAddressManager;
        llAddressItem=itemView.llAddressItem;
        rlDefaultAddress=itemView.rlDefaultAddress;
        defaultTv = itemView.defaultTv;
        rlDel=itemView.rlDel;
        itemView.setModel(module);
    }

    /**
     * Expects a non-null bean and reads its isDefault field directly.
     */
    public void setData(ListAddressBean work) {
        // 设置条目默认地址
        if (work.isDefault) {
            defaultTv.setVisibility(View.VISIBLE);
        } else {
            defaultTv.setVisibility(View.GONE);
        }
        module.setData(work);
    }

}

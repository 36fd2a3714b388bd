/*
 * Holds one address row's views, taken from the generated binding, plus its own view module, which
 * the layout is bound to. bind pushes an item into that module and shows the default tag only when
 * the item's isDefault field is set.
 */
package app.address;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.databinding.FragmentAddressManagerItemBinding;

import com.dorrefen.foreoasianapp.shop.addressmanager.AddressManagerViewModule;
import com.dorrefen.foreoasianapp.shop.bean.ListAddressBean;

public class AddressViewHolder extends RecyclerView.ViewHolder {

    /**
     * Each holder owns its module, so rebinding a recycled holder replaces that module's data.
     */
    private AddressManagerViewModule viewModule = new AddressManagerViewModule();
    public LinearLayout container;
    public ImageView icon;
    public TextView defaultTag;
    public RelativeLayout deleteLayout;
    public RelativeLayout editLayout;
    public RelativeLayout setDefaultLayout;

    /**
     * Field names differ from binding ids: icon is editIcon, editLayout is defaultLayout,
     * setDefaultLayout is defaultAddressLayout, defaultTag is addressText, container is
     * itemLayout. Match by id when changing the layout.
     */
    public AddressViewHolder(FragmentAddressManagerItemBinding binding) {
        super(binding.getRoot());
        this.icon = binding.editIcon;
        this.editLayout = binding.defaultLayout;
        this.container = binding.itemLayout;
        this.setDefaultLayout = binding.defaultAddressLayout;
        this.defaultTag = binding.addressText;
        this.deleteLayout = binding.deleteLayout;
        binding.setViewModule(viewModule);
    }

    public void bind(ListAddressBean item) {
        if (item.isDefault) {
            defaultTag.setVisibility(View.VISIBLE);
        } else {
            defaultTag.setVisibility(View.GONE);
        }
        viewModule.setData(item);
    }
}

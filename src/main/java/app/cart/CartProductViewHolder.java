/*
 * Row holder that keeps one product view model attached to the inflated binding and forwards bind
 * calls to it, so rebinding a recycled row updates the same model.
 */
package app.cart;

import android.support.v7.widget.RecyclerView;

import app.databinding.ShopCarProductBinding;

import com.dorrefen.foreoasianapp.shop.bean.ShopcarProductBean;
import com.dorrefen.foreoasianapp.shop.shopcar.ShopcarProductViewModel;

public class CartProductViewHolder extends RecyclerView.ViewHolder {
    public ShopCarProductBinding binding;
    private ShopcarProductViewModel viewModel;

    public CartProductViewHolder(ShopCarProductBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        // One model per holder, created once; bindProduct and the setters change its state instead
        // of making a new model.
        viewModel = new ShopcarProductViewModel();
        this.binding.setModel(viewModel);
    }

    public void bindProduct(ShopcarProductBean productEntity){
        viewModel.bindProduct(productEntity);
    }

    /**
     * The checked argument is passed on as the model's visible flag.
     */
    public void setChecked(boolean checked){
        viewModel.setVisible(checked);
    }

    public void setTitle(String title){
        viewModel.setSkuName(title);
    }

    public void setSmallText(String smallText){viewModel.setSmallText(smallText);}
}

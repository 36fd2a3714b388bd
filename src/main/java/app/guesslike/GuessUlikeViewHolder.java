/*
 * Card holder that creates one item view model per holder and attaches it to the binding; setters
 * write the title and the selected flag into that model.
 */
package app.guesslike;

import android.support.v7.widget.RecyclerView;

import app.databinding.GuessULikeItemBinding;

import com.dorrefen.foreoasianapp.shop.guessulike.GuessULikeItemViewModel;

public class GuessUlikeViewHolder extends RecyclerView.ViewHolder {
    public GuessULikeItemBinding binding;
    private GuessULikeItemViewModel viewModel;

    public GuessUlikeViewHolder(GuessULikeItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        viewModel = new GuessULikeItemViewModel();
        this.binding.setViewModule(viewModel);
    }

    public void setProductName(String name){
        viewModel.setTitle(name);
    }

    /**
     * Passes the flag on as the model's selected state; the adapter shown does not call it.
     */
    public void setFavorite(boolean checked){
        viewModel.setSelected(checked);
    }
}

/*
 * Declares the typed view fields and factory methods for the data-bound fragment_seckillallshop
 * layout; FragmentSeckillallshopBindingImpl extends it and supplies setModel and the dirty-flag
 * handling. The inflate and bind overloads all route through ViewDataBinding's inflateInternal or
 * bind with the layout ID. They use DataBindingUtil's default component when the caller gives
 * none. The constructor sets the view fields once, while the SeckillAllShopViewModule model sits
 * in a @Bindable field that the subclass's setModel writes and getModel reads.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.iwgang.countdownview.CountdownView;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.shop.seckillallshop.SeckillAllShopViewModule;
import com.dorrefen.foreoasianapp.widget.ResizableImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class FragmentSeckillallshopBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appbarLayout;

    @NonNull
    public final CardView cardvUlikeItem;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbarLayout;

    @NonNull
    public final CountdownView countdownTv;

    @NonNull
    public final TextView goShopCarTv;

    @NonNull
    public final ResizableImageView ivBgImg;

    @NonNull
    public final ResizableImageView ivBgImg2;

    @NonNull
    public final RelativeLayout rlBottom;

    @NonNull
    public final RelativeLayout rlContainer;

    @NonNull
    public final RelativeLayout rlTop;

    @NonNull
    public final RecyclerView sellerOrderStoreRecycler;

    @NonNull
    public final TextView timeTv;

    @NonNull
    public final Toolbar toolbar;

    /**
     * The only nullable view field. The subclass passes null when the top bar slot is empty, so
     * callers must check it before use.
     */
    @Nullable
    public final TopbarBinding topBar;

    @NonNull
    public final TextView tvActivityLongDesc;

    @NonNull
    public final TextView tvShowTip;

    @Bindable
    protected SeckillAllShopViewModule mModel;

    /**
     * _localFieldCount tells the base class how many observable local fields the subclass tracks.
     * The view arguments arrive already resolved and are stored unchanged.
     */
    protected FragmentSeckillallshopBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppBarLayout appbarLayout, CardView cardvUlikeItem,
            CollapsingToolbarLayout collapsingToolbarLayout, CountdownView countdownTv,
            TextView goShopCarTv, ResizableImageView ivBgImg, ResizableImageView ivBgImg2,
            RelativeLayout rlBottom, RelativeLayout rlContainer, RelativeLayout rlTop,
            RecyclerView sellerOrderStoreRecycler, TextView timeTv, Toolbar toolbar,
            TopbarBinding topBar, TextView tvActivityLongDesc, TextView tvShowTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbarLayout = appbarLayout;
        this.cardvUlikeItem = cardvUlikeItem;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.countdownTv = countdownTv;
        this.goShopCarTv = goShopCarTv;
        this.ivBgImg = ivBgImg;
        this.ivBgImg2 = ivBgImg2;
        this.rlBottom = rlBottom;
        this.rlContainer = rlContainer;
        this.rlTop = rlTop;
        this.sellerOrderStoreRecycler = sellerOrderStoreRecycler;
        this.timeTv = timeTv;
        this.toolbar = toolbar;
        this.topBar = topBar;
        this.tvActivityLongDesc = tvActivityLongDesc;
        this.tvShowTip = tvShowTip;
    }

    /**
     * Abstract here; the subclass implements it.
     */
    public abstract void setModel(@Nullable SeckillAllShopViewModule model);

    @Nullable
    public SeckillAllShopViewModule getModel() {
        return mModel;
    }

    @NonNull
    public static FragmentSeckillallshopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSeckillallshopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passes the layout ID so ViewDataBinding inflates fragment_seckillallshop and creates its
        // binding, attaching to root only when attachToRoot is true.
        return ViewDataBinding.<FragmentSeckillallshopBinding>inflateInternal(inflater, R.layout.fragment_seckillallshop, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSeckillallshopBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is used, so the result is unattached and has no parent layout params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSeckillallshopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentSeckillallshopBinding>inflateInternal(inflater, R.layout.fragment_seckillallshop, null, false, component);
    }

    public static FragmentSeckillallshopBinding bind(@NonNull View view) {
        // Binds an already inflated view with the default component; unlike the inflate methods,
        // this result is not annotated @NonNull.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSeckillallshopBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind call is not typed to this class, so its result is cast. view must be the
        // root of a fragment_seckillallshop tree.
        return (FragmentSeckillallshopBinding)bind(component, view, R.layout.fragment_seckillallshop);
    }
}

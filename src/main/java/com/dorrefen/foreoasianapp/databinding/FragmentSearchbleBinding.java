/*
 * Gives typed access to the views of the fragment_searchble layout. Its RelativeLayout root holds
 * two GIF image views, two image views with name labels, a bottom LinearLayout, a RecyclerView and
 * a PercentRelativeLayout. inflate creates the view tree and forwards it to bind. bind resolves
 * all nine children by ID in declaration order and passes them to the private constructor. A
 * failed lookup stops at the first missing child and throws with its resource name, so a returned
 * binding always has every field set.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;

import pl.droidsonroids.gif.GifImageView;

public final class FragmentSearchbleBinding implements ViewBinding {
    /**
     * Returned by getRoot. Unlike the children, it is not looked up; it is the view passed to
     * bind.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * GifImageView comes from the android-gif-drawable library, so these views can play animated
     * GIF drawables as well as ordinary images.
     */
    @NonNull
    public final GifImageView gifImageView;

    @NonNull
    public final GifImageView gifImageViewFofo;

    @NonNull
    public final ImageView ivFofo;

    @NonNull
    public final ImageView ivUfo;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * PercentRelativeLayout comes from the AndroidX percent layout library, which sizes children
     * as fractions of the layout's own size.
     */
    @NonNull
    public final PercentRelativeLayout rlCenter;

    @NonNull
    public final TextView tvFofoName;

    @NonNull
    public final TextView tvUfoName;

    private FragmentSearchbleBinding(@NonNull RelativeLayout rootView,
            @NonNull GifImageView gifImageView, @NonNull GifImageView gifImageViewFofo,
            @NonNull ImageView ivFofo, @NonNull ImageView ivUfo, @NonNull LinearLayout llBottom,
            @NonNull RecyclerView recyclerView, @NonNull PercentRelativeLayout rlCenter,
            @NonNull TextView tvFofoName, @NonNull TextView tvUfoName) {
        this.rootView = rootView;
        this.gifImageView = gifImageView;
        this.gifImageViewFofo = gifImageViewFofo;
        this.ivFofo = ivFofo;
        this.ivUfo = ivUfo;
        this.llBottom = llBottom;
        this.recyclerView = recyclerView;
        this.rlCenter = rlCenter;
        this.tvFofoName = tvFofoName;
        this.tvUfoName = tvUfoName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSearchbleBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument overload with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSearchbleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params, and attaching is done by addView below. A
        // null parent is therefore fine unless attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_searchble, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any already inflated fragment_searchble root. rootView must be a RelativeLayout, or
     * the cast before the constructor call fails.
     */
    @NonNull
    public static FragmentSearchbleBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, so a break leaves id at the view that could not be
        // found. If iv_ufo is missing, for example, the ll_bottom lookup and all later lookups
        // never run.
        missingId: {
            id = R.id.gifImageView;
            GifImageView gifImageView = ViewBindings.findChildViewById(rootView, id);
            if (gifImageView == null) {
                break missingId;
            }

            id = R.id.gifImageView_fofo;
            GifImageView gifImageViewFofo = ViewBindings.findChildViewById(rootView, id);
            if (gifImageViewFofo == null) {
                break missingId;
            }

            id = R.id.iv_fofo;
            ImageView ivFofo = ViewBindings.findChildViewById(rootView, id);
            if (ivFofo == null) {
                break missingId;
            }

            id = R.id.iv_ufo;
            ImageView ivUfo = ViewBindings.findChildViewById(rootView, id);
            if (ivUfo == null) {
                break missingId;
            }

            id = R.id.ll_bottom;
            LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.rl_center;
            PercentRelativeLayout rlCenter = ViewBindings.findChildViewById(rootView, id);
            if (rlCenter == null) {
                break missingId;
            }

            id = R.id.tv_fofo_name;
            TextView tvFofoName = ViewBindings.findChildViewById(rootView, id);
            if (tvFofoName == null) {
                break missingId;
            }

            id = R.id.tv_ufo_name;
            TextView tvUfoName = ViewBindings.findChildViewById(rootView, id);
            if (tvUfoName == null) {
                break missingId;
            }

            // Reached only when all nine lookups returned non-null views.
            return new FragmentSearchbleBinding((RelativeLayout) rootView, gifImageView,
                    gifImageViewFofo, ivFofo, ivUfo, llBottom, recyclerView, rlCenter, tvFofoName,
                    tvUfoName);
        }
        // getResourceName gives the package-qualified name of the missing ID for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

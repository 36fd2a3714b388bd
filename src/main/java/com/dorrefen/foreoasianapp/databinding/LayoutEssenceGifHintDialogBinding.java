/*
 * Binds the layout_essence_gif_hint_dialog layout, rooted at a RelativeLayout, to typed fields for
 * a CheckBox, a GifImageView, an ImageView, a LinearLayout, a CardView and a TextView. inflate
 * builds the tree and passes its root to bind, which looks up the six children by id in order and
 * throws with the name of the first absent one. The root is also stored as prlContainer, typed
 * RelativeLayout here, so getRoot and prlContainer return the same object.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * @noinspection ALL
 */
public final class LayoutEssenceGifHintDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CheckBox cbBtn;

    @NonNull
    public final GifImageView gifImageView;

    @NonNull
    public final ImageView ivCancle;

    @NonNull
    public final LinearLayout llCheckbox;

    /**
     * Not a separate child view: bind assigns the root itself, so changes made through this field
     * act on the root.
     */
    @NonNull
    public final RelativeLayout prlContainer;

    /**
     * Looked up by the id rll_bottom but typed CardView, so the view with that id must be a
     * CardView for the assignment in bind to succeed.
     */
    @NonNull
    public final CardView rllBottom;

    @NonNull
    public final TextView tvTitle;

    private LayoutEssenceGifHintDialogBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbBtn,
                                              @NonNull GifImageView gifImageView, @NonNull ImageView ivCancle,
                                              @NonNull LinearLayout llCheckbox, @NonNull RelativeLayout prlContainer,
                                              @NonNull CardView rllBottom, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.cbBtn = cbBtn;
        this.gifImageView = gifImageView;
        this.ivCancle = ivCancle;
        this.llCheckbox = llCheckbox;
        this.prlContainer = prlContainer;
        this.rllBottom = rllBottom;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutEssenceGifHintDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root stays detached and without LayoutParams from a parent until it is
        // added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutEssenceGifHintDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate never attaches, so it returns this layout's root for bind. When attachToParent
        // is true, the root is added to parent afterwards, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.layout_essence_gif_hint_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutEssenceGifHintDialogBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Breaking out of this block leaves id set to the child that was not found.
        missingId:
        {
            id = R.id.cb_btn;
            CheckBox cbBtn = ViewBindings.findChildViewById(rootView, id);
            if (cbBtn == null) {
                break missingId;
            }

            id = R.id.gifImageView;
            GifImageView gifImageView = ViewBindings.findChildViewById(rootView, id);
            if (gifImageView == null) {
                break missingId;
            }

            id = R.id.iv_cancle;
            ImageView ivCancle = ViewBindings.findChildViewById(rootView, id);
            if (ivCancle == null) {
                break missingId;
            }

            id = R.id.ll_checkbox;
            LinearLayout llCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (llCheckbox == null) {
                break missingId;
            }

            // Assigned by cast, not lookup, so id still holds ll_checkbox's id; a root other than
            // a RelativeLayout throws ClassCastException here.
            RelativeLayout prlContainer = (RelativeLayout) rootView;

            id = R.id.rll_bottom;
            CardView rllBottom = ViewBindings.findChildViewById(rootView, id);
            if (rllBottom == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new LayoutEssenceGifHintDialogBinding((RelativeLayout) rootView, cbBtn, gifImageView, ivCancle,
                    llCheckbox, prlContainer, rllBottom, tvTitle);
        }
        // Example: if cb_btn is missing, the block is left at the first check and the message
        // reads Missing required view with ID: followed by a name ending id/cb_btn, even if later
        // views are also absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds typed references to the views of the layout_dorrefen_2sp_dialog layout, so callers reach
 * them without doing their own id lookups. Both inflate overloads lead into bind. bind resolves
 * fifteen child ids in a fixed order and stops at the first absent one to report it; otherwise it
 * builds the binding through the private constructor. All fields are final and set once, so a
 * binding always reflects the view tree it was built from, and a new tree needs a new bind call.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.widget.MyScrollView;

/**
 * Binds layout_dorrefen_2sp_dialog: a CardView root with fifteen required children, namely four
 * images, three linear layouts, one relative layout, one scroll view and six text views. Binding
 * fails unless every one is present.
 */
public final class LayoutDorrefen2spDialogBinding implements ViewBinding {
    /**
     * The CardView root; getRoot returns it with its concrete type so callers need no cast.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final ImageView ivLeft;

    @NonNull
    public final ImageView ivRight;

    @NonNull
    public final ImageView ivTitle;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final LinearLayout llLeft;

    @NonNull
    public final LinearLayout llRight;

    @NonNull
    public final RelativeLayout rlCenter;

    /**
     * Typed as the app's MyScrollView. The generic lookup in bind is checked only at assignment,
     * so a view of another class under sv_content fails there with ClassCastException.
     */
    @NonNull
    public final MyScrollView svContent;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvContent2;

    @NonNull
    public final TextView tvLeft;

    @NonNull
    public final TextView tvRight;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so bind is the only way to get an instance, and bind has already ensured that every
     * argument is non-null before this runs.
     */
    private LayoutDorrefen2spDialogBinding(@NonNull CardView rootView, @NonNull ImageView ivDelete,
            @NonNull ImageView ivLeft, @NonNull ImageView ivRight, @NonNull ImageView ivTitle,
            @NonNull LinearLayout llBottom, @NonNull LinearLayout llLeft,
            @NonNull LinearLayout llRight, @NonNull RelativeLayout rlCenter,
            @NonNull MyScrollView svContent, @NonNull TextView tvContent,
            @NonNull TextView tvContent2, @NonNull TextView tvLeft, @NonNull TextView tvRight,
            @NonNull TextView tvTip, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivDelete = ivDelete;
        this.ivLeft = ivLeft;
        this.ivRight = ivRight;
        this.ivTitle = ivTitle;
        this.llBottom = llBottom;
        this.llLeft = llLeft;
        this.llRight = llRight;
        this.rlCenter = rlCenter;
        this.svContent = svContent;
        this.tvContent = tvContent;
        this.tvContent2 = tvContent2;
        this.tvLeft = tvLeft;
        this.tvRight = tvRight;
        this.tvTip = tvTip;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDorrefen2spDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDorrefen2spDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToParent false lets the parent supply matching layout
        // params while the inflater still returns the inflated root itself. bind needs that root,
        // not the parent, and the add is left to the explicit addView below.
        View root = inflater.inflate(R.layout.layout_dorrefen_2sp_dialog, parent, false);
        if (attachToParent) {
            // Reached only with attachToParent true; a null parent here throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDorrefen2spDialogBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id, which is reported in the exception below.
        int id;
        // Each lookup sets id before searching, so after a break id holds exactly the id that was
        // missing. The lookups run in field order: with iv_delete present and iv_left absent, the
        // message names iv_left and never a later id.
        missingId: {
            id = R.id.iv_delete;
            ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.iv_left;
            ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivLeft == null) {
                break missingId;
            }

            id = R.id.iv_right;
            ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
            if (ivRight == null) {
                break missingId;
            }

            id = R.id.iv_title;
            ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
            if (ivTitle == null) {
                break missingId;
            }

            id = R.id.ll_bottom;
            LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.ll_left;
            LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
            if (llLeft == null) {
                break missingId;
            }

            id = R.id.ll_right;
            LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
            if (llRight == null) {
                break missingId;
            }

            id = R.id.rl_center;
            RelativeLayout rlCenter = ViewBindings.findChildViewById(rootView, id);
            if (rlCenter == null) {
                break missingId;
            }

            id = R.id.sv_content;
            MyScrollView svContent = ViewBindings.findChildViewById(rootView, id);
            if (svContent == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_content2;
            TextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
            if (tvContent2 == null) {
                break missingId;
            }

            id = R.id.tv_left;
            TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvLeft == null) {
                break missingId;
            }

            id = R.id.tv_right;
            TextView tvRight = ViewBindings.findChildViewById(rootView, id);
            if (tvRight == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups succeeded. The CardView cast happens last, so
            // a root of another type fails with ClassCastException only after every child was
            // found.
            return new LayoutDorrefen2spDialogBinding((CardView) rootView, ivDelete, ivLeft, ivRight, ivTitle, llBottom, llLeft, llRight, rlCenter, svContent, tvContent, tvContent2, tvLeft, tvRight, tvTip, tvTitle);
        }
        // getResourceName gives the package:type/entry form, so the message ends with something
        // like id/iv_left qualified by the app package.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

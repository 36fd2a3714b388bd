/*
 * Binds the views of the activity_member_successfully_joined layout to typed public fields, so
 * callers can reach them without doing their own lookups. Both inflate overloads build the view
 * tree and pass it to bind. bind finds each required child by id, wraps the included top bar in a
 * TopbarBinding, and hands everything to the private constructor. Every field is final and set
 * once, so a binding always reflects the tree it was built from. A missing child makes bind throw
 * rather than return a partly filled binding.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.widget.ResizableImageView;

public final class ActivityMemberSuccessfullyJoinedBinding implements ViewBinding {
    /**
     * This is the view that was handed to bind, kept as the root of the tree; getRoot returns it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnMyRights;

    @NonNull
    public final Button btnShopGoods;

    @NonNull
    public final RelativeLayout clJoinSuccessfully;

    @NonNull
    public final ResizableImageView ivJoinSuccessfullyBase;

    @NonNull
    public final ResizableImageView ivJoinSuccessfullyBg;

    @NonNull
    public final LinearLayout llMyRights;

    /**
     * This is not a raw view: bind wraps the included view with id topBar in a TopbarBinding, so
     * the top bar's own children are reached through this nested binding.
     */
    @NonNull
    public final TopbarBinding topBar;

    @NonNull
    public final TextView tvJoinSuccessfullyDesc;

    @NonNull
    public final TextView tvJoinSuccessfullyTitle;

    /**
     * The constructor is private, so instances come only from bind, which has already checked that
     * every argument is non-null.
     */
    private ActivityMemberSuccessfullyJoinedBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnMyRights, @NonNull Button btnShopGoods,
            @NonNull RelativeLayout clJoinSuccessfully,
            @NonNull ResizableImageView ivJoinSuccessfullyBase,
            @NonNull ResizableImageView ivJoinSuccessfullyBg, @NonNull LinearLayout llMyRights,
            @NonNull TopbarBinding topBar, @NonNull TextView tvJoinSuccessfullyDesc,
            @NonNull TextView tvJoinSuccessfullyTitle) {
        this.rootView = rootView;
        this.btnMyRights = btnMyRights;
        this.btnShopGoods = btnShopGoods;
        this.clJoinSuccessfully = clJoinSuccessfully;
        this.ivJoinSuccessfullyBase = ivJoinSuccessfullyBase;
        this.ivJoinSuccessfullyBg = ivJoinSuccessfullyBg;
        this.llMyRights = llMyRights;
        this.topBar = topBar;
        this.tvJoinSuccessfullyDesc = tvJoinSuccessfullyDesc;
        this.tvJoinSuccessfullyTitle = tvJoinSuccessfullyTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMemberSuccessfullyJoinedBinding inflate(
            @NonNull LayoutInflater inflater) {
        // This passes no parent and no attaching, so the caller must put getRoot() into a
        // hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMemberSuccessfullyJoinedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so parent only supplies layout parameters and the
        // view is added explicitly below. When attachToParent is true, parent must be non-null
        // because addView is called on it.
        View root = inflater.inflate(R.layout.activity_member_successfully_joined, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attaching, so if a view is missing, root has already been added to
        // parent by the time bind throws.
        return bind(root);
    }

    @NonNull
    public static ActivityMemberSuccessfullyJoinedBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Any break out of this labelled block skips the return and falls through to the throw
        // below, with id still holding the id that failed. The lookups run in a fixed order, so
        // only the first missing view is reported, even when several are absent.
        missingId: {
            id = R.id.btn_my_rights;
            // findChildViewById searches below the root, not the root itself. The generic result
            // is cast to the declared type on assignment, so a view of another class under this id
            // throws ClassCastException instead of taking the missing-id path.
            Button btnMyRights = ViewBindings.findChildViewById(rootView, id);
            if (btnMyRights == null) {
                break missingId;
            }

            id = R.id.btn_shop_goods;
            Button btnShopGoods = ViewBindings.findChildViewById(rootView, id);
            if (btnShopGoods == null) {
                break missingId;
            }

            id = R.id.cl_join_successfully;
            RelativeLayout clJoinSuccessfully = ViewBindings.findChildViewById(rootView, id);
            if (clJoinSuccessfully == null) {
                break missingId;
            }

            id = R.id.iv_join_successfully_base;
            ResizableImageView ivJoinSuccessfullyBase = ViewBindings.findChildViewById(rootView, id);
            if (ivJoinSuccessfullyBase == null) {
                break missingId;
            }

            id = R.id.iv_join_successfully_bg;
            ResizableImageView ivJoinSuccessfullyBg = ViewBindings.findChildViewById(rootView, id);
            if (ivJoinSuccessfullyBg == null) {
                break missingId;
            }

            id = R.id.ll_my_rights;
            LinearLayout llMyRights = ViewBindings.findChildViewById(rootView, id);
            if (llMyRights == null) {
                break missingId;
            }

            id = R.id.topBar;
            View topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }
            // The nested binding is built as soon as the topBar view is found, before
            // tv_join_successfully_desc and tv_join_successfully_title are looked up.
            TopbarBinding binding_topBar = TopbarBinding.bind(topBar);

            id = R.id.tv_join_successfully_desc;
            TextView tvJoinSuccessfullyDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvJoinSuccessfullyDesc == null) {
                break missingId;
            }

            id = R.id.tv_join_successfully_title;
            TextView tvJoinSuccessfullyTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvJoinSuccessfullyTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout, even when
            // every child was found.
            return new ActivityMemberSuccessfullyJoinedBinding((ConstraintLayout) rootView,
                    btnMyRights, btnShopGoods, clJoinSuccessfully, ivJoinSuccessfullyBase,
                    ivJoinSuccessfullyBg, llMyRights, binding_topBar, tvJoinSuccessfullyDesc,
                    tvJoinSuccessfullyTitle);
        }
        // getResourceName turns the int id into package:type/entry form. For example, if only
        // btn_shop_goods is absent, id still holds R.id.btn_shop_goods and the message ends with
        // "<package>:id/btn_shop_goods".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

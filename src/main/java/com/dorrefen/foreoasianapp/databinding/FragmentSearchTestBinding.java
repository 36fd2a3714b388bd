/*
 * Binds the views of the fragment_search_test layout to typed fields so callers reach them without
 * repeated lookups. A caller either inflates the layout through one of the inflate overloads,
 * which both end in bind, or passes an already inflated root to bind directly. bind looks up each
 * required child in a fixed order and wraps the included top bar in its own TopbarBinding. It
 * builds the instance only when every lookup succeeds; otherwise it throws, naming the first
 * missing ID. All fields are final, so an instance describes one view tree for its whole life.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.shop.testsearch.ClearEditText;

public final class FragmentSearchTestBinding implements ViewBinding {
    /**
     * Kept private and handed out through getRoot. It is the same object as relFrame, because bind
     * fills both from the rootView argument.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ClearEditText etSearchView;

    @NonNull
    public final LinearLayout layoutContentResult;

    @NonNull
    public final LinearLayout layoutHotWords;

    @NonNull
    public final RecyclerView mRecyclerViewHot;

    @NonNull
    public final LinearLayout relContainer;

    @NonNull
    public final LinearLayout relFrame;

    @NonNull
    public final RelativeLayout relSearchView;

    /**
     * A nested binding for the included top bar layout, not a plain View; reach the top bar's
     * children through this object's own fields.
     */
    @NonNull
    public final TopbarBinding topbar;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvHotSearchWords;

    @NonNull
    public final TextView tvSearchCount;

    @NonNull
    public final TextView tvTitleTip;

    /**
     * Private so instances come only from bind, which has already checked every argument for null.
     */
    private FragmentSearchTestBinding(@NonNull LinearLayout rootView,
            @NonNull ClearEditText etSearchView, @NonNull LinearLayout layoutContentResult,
            @NonNull LinearLayout layoutHotWords, @NonNull RecyclerView mRecyclerViewHot,
            @NonNull LinearLayout relContainer, @NonNull LinearLayout relFrame,
            @NonNull RelativeLayout relSearchView, @NonNull TopbarBinding topbar,
            @NonNull TextView tvCancel, @NonNull TextView tvHotSearchWords,
            @NonNull TextView tvSearchCount, @NonNull TextView tvTitleTip) {
        this.rootView = rootView;
        this.etSearchView = etSearchView;
        this.layoutContentResult = layoutContentResult;
        this.layoutHotWords = layoutHotWords;
        this.mRecyclerViewHot = mRecyclerViewHot;
        this.relContainer = relContainer;
        this.relFrame = relFrame;
        this.relSearchView = relSearchView;
        this.topbar = topbar;
        this.tvCancel = tvCancel;
        this.tvHotSearchWords = tvHotSearchWords;
        this.tvSearchCount = tvSearchCount;
        this.tvTitleTip = tvTitleTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container, and the caller
     * must add it to a hierarchy itself.
     */
    @NonNull
    public static FragmentSearchTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSearchTestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and calling addView below lets the inflater still use parent to build
        // layout params while attaching happens in one place. When attachToParent is true, parent
        // must not be null, since addView is called on it.
        View root = inflater.inflate(R.layout.fragment_search_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires rootView to be the LinearLayout root of this layout; the casts to LinearLayout
     * below throw ClassCastException for any other view type.
     */
    @NonNull
    public static FragmentSearchTestBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup currently being tried, so after a break it still names the
        // view that was not found.
        int id;
        // Each failed lookup breaks out of this labelled block, skipping the constructor and
        // falling through to the exception. The first missing view in this order is the one
        // reported: if both tv_cancel and tv_title_tip are absent, only tv_cancel is named.
        missingId: {
            id = R.id.et_search_view;
            ClearEditText etSearchView = ViewBindings.findChildViewById(rootView, id);
            if (etSearchView == null) {
                break missingId;
            }

            id = R.id.layout_content_result;
            LinearLayout layoutContentResult = ViewBindings.findChildViewById(rootView, id);
            if (layoutContentResult == null) {
                break missingId;
            }

            id = R.id.layout_hot_words;
            LinearLayout layoutHotWords = ViewBindings.findChildViewById(rootView, id);
            if (layoutHotWords == null) {
                break missingId;
            }

            id = R.id.mRecyclerView_hot;
            RecyclerView mRecyclerViewHot = ViewBindings.findChildViewById(rootView, id);
            if (mRecyclerViewHot == null) {
                break missingId;
            }

            id = R.id.rel_container;
            LinearLayout relContainer = ViewBindings.findChildViewById(rootView, id);
            if (relContainer == null) {
                break missingId;
            }

            // No lookup here: relFrame is the root itself, so it cannot be missing and needs no
            // null check.
            LinearLayout relFrame = (LinearLayout) rootView;

            id = R.id.rel_search_view;
            RelativeLayout relSearchView = ViewBindings.findChildViewById(rootView, id);
            if (relSearchView == null) {
                break missingId;
            }

            id = R.id.topBar;
            View topbar = ViewBindings.findChildViewById(rootView, id);
            if (topbar == null) {
                break missingId;
            }
            // Only the include's root view is checked for null in this block; the views inside the
            // top bar are resolved by TopbarBinding.bind.
            TopbarBinding binding_topbar = TopbarBinding.bind(topbar);

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_hot_search_words;
            TextView tvHotSearchWords = ViewBindings.findChildViewById(rootView, id);
            if (tvHotSearchWords == null) {
                break missingId;
            }

            id = R.id.tv_search_count;
            TextView tvSearchCount = ViewBindings.findChildViewById(rootView, id);
            if (tvSearchCount == null) {
                break missingId;
            }

            id = R.id.tv_title_tip;
            TextView tvTitleTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleTip == null) {
                break missingId;
            }

            return new FragmentSearchTestBinding((LinearLayout) rootView, etSearchView,
                    layoutContentResult, layoutHotWords, mRecyclerViewHot, relContainer, relFrame,
                    relSearchView, binding_topbar, tvCancel, tvHotSearchWords, tvSearchCount,
                    tvTitleTip);
        }
        // Turns the numeric ID into its full resource name, so the message names the view instead
        // of showing a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a binding with some
        // fields unset.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

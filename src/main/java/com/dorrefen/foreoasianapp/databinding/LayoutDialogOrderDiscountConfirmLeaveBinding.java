/*
 * Binds the views of the layout_dialog_order_discount_confirm_leave layout to typed fields, so
 * callers can reach two RoundAngleButton views, two ImageView views, a RecyclerView and a
 * MoneyTextView without doing their own lookups. Either inflate method builds the view tree from
 * that layout and hands its root to bind. bind finds each required child by id, stops and throws
 * at the first one that is absent, and otherwise builds an instance whose fields are all final.
 * The root is kept twice, as the private value returned by getRoot and as the public prlContainer,
 * so both refer to the same PercentRelativeLayout.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.widget.RoundAngleButton;
import com.dorrefen.kotlin.view.currencyview.MoneyTextView;

/**
 * @noinspection ALL
 */
public final class LayoutDialogOrderDiscountConfirmLeaveBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the layout's root to PercentRelativeLayout, so a root of any
     * other type fails there with a ClassCastException.
     */
    @NonNull
    private final PercentRelativeLayout rootView;

    @NonNull
    public final RoundAngleButton btnLeft;

    @NonNull
    public final RoundAngleButton btnRight;

    @NonNull
    public final ImageView ivColse;

    @NonNull
    public final ImageView ivTopBg;

    /**
     * The same object as rootView, not a separate child: bind fills it by casting the root, not by
     * an id lookup.
     */
    @NonNull
    public final PercentRelativeLayout prlContainer;

    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final MoneyTextView tvCurrencytextview;

    /**
     * Private, so instances come only from bind, which has already checked every looked-up view
     * for null.
     */
    private LayoutDialogOrderDiscountConfirmLeaveBinding(@NonNull PercentRelativeLayout rootView,
                                                         @NonNull RoundAngleButton btnLeft, @NonNull RoundAngleButton btnRight,
                                                         @NonNull ImageView ivColse, @NonNull ImageView ivTopBg,
                                                         @NonNull PercentRelativeLayout prlContainer,
                                                         @NonNull RecyclerView recyclerview,
                                                         @NonNull MoneyTextView tvCurrencytextview) {
        this.rootView = rootView;
        this.btnLeft = btnLeft;
        this.btnRight = btnRight;
        this.ivColse = ivColse;
        this.ivTopBg = ivTopBg;
        this.prlContainer = prlContainer;
        this.recyclerview = recyclerview;
        this.tvCurrencytextview = tvCurrencytextview;
    }

    @Override
    @NonNull
    public PercentRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDialogOrderDiscountConfirmLeaveBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root's layout_ attributes from the XML get no LayoutParams
        // from a parent, and the root stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDialogOrderDiscountConfirmLeaveBinding inflate(@NonNull LayoutInflater inflater,
                                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only to supply LayoutParams for the root. Attaching is always false
        // here, so inflate returns the layout's own root rather than the parent, which is what
        // bind needs. A true attachToParent then adds the root by hand and requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.layout_dialog_order_discount_confirm_leave, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDialogOrderDiscountConfirmLeaveBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // The labelled block holds the success path; every failed lookup breaks out of it to the
        // throw below, with id still set to the view that was missing.
        missingId:
        {
            id = R.id.btn_left;
            RoundAngleButton btnLeft = ViewBindings.findChildViewById(rootView, id);
            if (btnLeft == null) {
                break missingId;
            }

            id = R.id.btn_right;
            RoundAngleButton btnRight = ViewBindings.findChildViewById(rootView, id);
            if (btnRight == null) {
                break missingId;
            }

            id = R.id.iv_colse;
            ImageView ivColse = ViewBindings.findChildViewById(rootView, id);
            if (ivColse == null) {
                break missingId;
            }

            id = R.id.iv_top_bg;
            ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
            if (ivTopBg == null) {
                break missingId;
            }

            // No lookup happens here, so id is not changed; the root itself serves as the
            // container.
            PercentRelativeLayout prlContainer = (PercentRelativeLayout) rootView;

            id = R.id.recyclerview;
            RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
            if (recyclerview == null) {
                break missingId;
            }

            id = R.id.tv_currencytextview;
            MoneyTextView tvCurrencytextview = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrencytextview == null) {
                break missingId;
            }

            return new LayoutDialogOrderDiscountConfirmLeaveBinding((PercentRelativeLayout) rootView, btnLeft,
                    btnRight, ivColse, ivTopBg, prlContainer, recyclerview, tvCurrencytextview);
        }
        // Turns the numeric id into its resource name. For example, a missing btn_right yields a
        // name of the form package:id/btn_right, so the message reads Missing required view with
        // ID: followed by that name. Lookups run in field order, so only the first absent view is
        // reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed access to the six required children of layout_dorrefen_base_dialog beneath its
 * RoundLinearLayout root. Inflation always goes through bind. bind checks the children in the
 * order cancel, llDlgTitle, ll_twoBtn, rlMsgView, sure, tvDlgTitle and throws on the first one
 * missing, so a built binding never holds a null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.widget.roundview.RoundLinearLayout;

/**
 * Binds layout_dorrefen_base_dialog: a RoundLinearLayout root with a title row, a message area and a
 * two-button row with cancel and sure texts.
 */
public final class LayoutDorrefenBaseDialogBinding implements ViewBinding {
    /**
     * The root returned by getRoot, typed as the app's RoundLinearLayout.
     */
    @NonNull
    private final RoundLinearLayout rootView;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final LinearLayout llDlgTitle;

    @NonNull
    public final LinearLayout llTwoBtn;

    @NonNull
    public final RelativeLayout rlMsgView;

    @NonNull
    public final TextView sure;

    @NonNull
    public final TextView tvDlgTitle;

    private LayoutDorrefenBaseDialogBinding(@NonNull RoundLinearLayout rootView,
            @NonNull TextView cancel, @NonNull LinearLayout llDlgTitle,
            @NonNull LinearLayout llTwoBtn, @NonNull RelativeLayout rlMsgView,
            @NonNull TextView sure, @NonNull TextView tvDlgTitle) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.llDlgTitle = llDlgTitle;
        this.llTwoBtn = llTwoBtn;
        this.rlMsgView = rlMsgView;
        this.sure = sure;
        this.tvDlgTitle = tvDlgTitle;
    }

    @NonNull
    @Override
    public RoundLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDorrefenBaseDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDorrefenBaseDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching keeps the returned view as the inflated
        // root, which bind casts. When attaching is requested, the explicit addView below needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.layout_dorrefen_base_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDorrefenBaseDialogBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id, which is reported in the exception below.
        int id;
        // The ids mix camelCase and snake_case (llDlgTitle, ll_twoBtn), and each must match the
        // layout exactly or the block breaks out with that id.
        missingId: {
            id = R.id.cancel;
            TextView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.llDlgTitle;
            LinearLayout llDlgTitle = ViewBindings.findChildViewById(rootView, id);
            if (llDlgTitle == null) {
                break missingId;
            }

            id = R.id.ll_twoBtn;
            LinearLayout llTwoBtn = ViewBindings.findChildViewById(rootView, id);
            if (llTwoBtn == null) {
                break missingId;
            }

            id = R.id.rlMsgView;
            RelativeLayout rlMsgView = ViewBindings.findChildViewById(rootView, id);
            if (rlMsgView == null) {
                break missingId;
            }

            id = R.id.sure;
            TextView sure = ViewBindings.findChildViewById(rootView, id);
            if (sure == null) {
                break missingId;
            }

            id = R.id.tvDlgTitle;
            TextView tvDlgTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDlgTitle == null) {
                break missingId;
            }

            // The cast comes after all lookups, so a root that is not a RoundLinearLayout fails
            // with ClassCastException instead of the missing-view message.
            return new LayoutDorrefenBaseDialogBinding((RoundLinearLayout) rootView, cancel,
                    llDlgTitle, llTwoBtn, rlMsgView, sure, tvDlgTitle);
        }
        // id holds the first absent id, for example sure when cancel, both linear layouts and
        // rlMsgView were found. getResourceName turns it into its package:id/name form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

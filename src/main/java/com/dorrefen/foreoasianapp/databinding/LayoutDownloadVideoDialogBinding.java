/*
 * Collects the views of the layout_download_video_dialog layout, rooted at a
 * PercentRelativeLayout, into final typed fields: a ZYDownloading view, two ImageView views, a
 * LinearLayout, a RelativeLayout and a TextView. inflate builds the tree and forwards its root to
 * bind. bind resolves the six children by id one after another and aborts with a
 * NullPointerException naming the first absent id. The ids iv_cancle, ll_ota_hint,
 * loading_ota_finish and rl_100 also appear in LayoutDownloadUpgradingBinding, but each lookup
 * here searches only under the root passed to bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.widget.ZYDownloading;

/**
 * @noinspection ALL
 */
public final class LayoutDownloadVideoDialogBinding implements ViewBinding {
    /**
     * Typed as PercentRelativeLayout, so bind requires the layout's root to be one.
     */
    @NonNull
    private final PercentRelativeLayout rootView;

    @NonNull
    public final ZYDownloading downLoading;

    @NonNull
    public final ImageView ivCancle;

    @NonNull
    public final LinearLayout llOtaHint;

    @NonNull
    public final ImageView loadingOtaFinish;

    @NonNull
    public final RelativeLayout rl100;

    @NonNull
    public final TextView tv;

    private LayoutDownloadVideoDialogBinding(@NonNull PercentRelativeLayout rootView,
                                             @NonNull ZYDownloading downLoading, @NonNull ImageView ivCancle,
                                             @NonNull LinearLayout llOtaHint, @NonNull ImageView loadingOtaFinish,
                                             @NonNull RelativeLayout rl100, @NonNull TextView tv) {
        this.rootView = rootView;
        this.downLoading = downLoading;
        this.ivCancle = ivCancle;
        this.llOtaHint = llOtaHint;
        this.loadingOtaFinish = loadingOtaFinish;
        this.rl100 = rl100;
        this.tv = tv;
    }

    @Override
    @NonNull
    public PercentRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDownloadVideoDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment; the caller adds getRoot to a container
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDownloadVideoDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
        // false keeps inflate returning this layout's root for bind. parent only shapes the root's
        // LayoutParams unless attachToParent asks for the addView below, which needs parent to be
        // non-null.
        View root = inflater.inflate(R.layout.layout_download_video_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDownloadVideoDialogBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Control leaves this block either by returning a binding or by a break that carries the
        // failing id to the throw.
        missingId:
        {
            id = R.id.downLoading;
            ZYDownloading downLoading = ViewBindings.findChildViewById(rootView, id);
            if (downLoading == null) {
                break missingId;
            }

            id = R.id.iv_cancle;
            ImageView ivCancle = ViewBindings.findChildViewById(rootView, id);
            if (ivCancle == null) {
                break missingId;
            }

            id = R.id.ll_ota_hint;
            LinearLayout llOtaHint = ViewBindings.findChildViewById(rootView, id);
            if (llOtaHint == null) {
                break missingId;
            }

            id = R.id.loading_ota_finish;
            ImageView loadingOtaFinish = ViewBindings.findChildViewById(rootView, id);
            if (loadingOtaFinish == null) {
                break missingId;
            }

            id = R.id.rl_100;
            RelativeLayout rl100 = ViewBindings.findChildViewById(rootView, id);
            if (rl100 == null) {
                break missingId;
            }

            // The short id tv is looked up like the others; a missing tv, after all earlier views
            // were found, reports a name ending id/tv.
            id = R.id.tv;
            TextView tv = ViewBindings.findChildViewById(rootView, id);
            if (tv == null) {
                break missingId;
            }

            // Casting here assumes the root is a PercentRelativeLayout; any other root type throws
            // ClassCastException at this point.
            return new LayoutDownloadVideoDialogBinding((PercentRelativeLayout) rootView, downLoading, ivCancle,
                    llOtaHint, loadingOtaFinish, rl100, tv);
        }
        // Resolves the id to its full resource name so the exception names the view, for instance
        // one ending id/downLoading when the first lookup fails.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

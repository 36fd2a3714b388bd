/*
 * Maps the layout_download_upgrading layout onto typed fields under a RelativeLayout root: a
 * ZYDownloading view, a ViewsFlipper, two ImageView views, a LinearLayout and a nested
 * RelativeLayout. Inflating goes through inflate, which builds the tree and passes its root to
 * bind. bind finds each of the six children by id in field order and throws with the resource name
 * of the first absent one. Once built, an instance holds final references tied to that one
 * inflated tree.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.widget.ZYDownloading;

import fresh.lee.viewsflipper.ViewsFlipper;

/**
 * @noinspection ALL
 */
public final class LayoutDownloadUpgradingBinding implements ViewBinding {
    /**
     * Private; read through getRoot, which returns the RelativeLayout type so callers need no
     * cast.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ZYDownloading downLoadingview;

    @NonNull
    public final ViewsFlipper flipper;

    @NonNull
    public final ImageView ivCancle;

    @NonNull
    public final LinearLayout llOtaHint;

    @NonNull
    public final ImageView loadingOtaFinish;

    /**
     * A child RelativeLayout found by id, distinct from the root even though both have the same
     * type.
     */
    @NonNull
    public final RelativeLayout rl100;

    private LayoutDownloadUpgradingBinding(@NonNull RelativeLayout rootView,
                                           @NonNull ZYDownloading downLoadingview,
                                           @NonNull ViewsFlipper flipper, @NonNull ImageView ivCancle,
                                           @NonNull LinearLayout llOtaHint, @NonNull ImageView loadingOtaFinish,
                                           @NonNull RelativeLayout rl100) {
        this.rootView = rootView;
        this.downLoadingview = downLoadingview;
        this.flipper = flipper;
        this.ivCancle = ivCancle;
        this.llOtaHint = llOtaHint;
        this.loadingOtaFinish = loadingOtaFinish;
        this.rl100 = rl100;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDownloadUpgradingBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the returned root is unattached and its layout_ attributes are not
        // applied until a parent is given.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDownloadUpgradingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // Attachment is done by hand below rather than by inflate, because inflate with attach set
        // to true would return parent instead of this layout's root.
        View root = inflater.inflate(R.layout.layout_download_upgrading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDownloadUpgradingBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Each failed lookup jumps past the return to the throw, leaving id at the failing view's
        // id.
        missingId:
        {
            id = R.id.downLoadingview;
            ZYDownloading downLoadingview = ViewBindings.findChildViewById(rootView, id);
            if (downLoadingview == null) {
                break missingId;
            }

            id = R.id.flipper;
            ViewsFlipper flipper = ViewBindings.findChildViewById(rootView, id);
            if (flipper == null) {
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

            // Last lookup: reaching the return below means all six children were found.
            id = R.id.rl_100;
            RelativeLayout rl100 = ViewBindings.findChildViewById(rootView, id);
            if (rl100 == null) {
                break missingId;
            }

            // The root cast happens only now, so a root that is not a RelativeLayout throws
            // ClassCastException rather than the missing-view exception.
            return new LayoutDownloadUpgradingBinding((RelativeLayout) rootView, downLoadingview, flipper, ivCancle,
                    llOtaHint, loadingOtaFinish, rl100);
        }
        // Example: with flipper absent, the search stops after downLoadingview, id is
        // R.id.flipper, and the exception text is Missing required view with ID: followed by a
        // name ending id/flipper.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the view_ai_treatment_step_info layout, which combines an ExoPlayer PlayerView wrapped in
 * a card, a TextureView, three image views, a MagicIndicator and a ViewPager2, to typed fields.
 * inflate builds the tree from the resource and passes the root to bind, which resolves all eight
 * children by id in a fixed order and builds the instance only if every one exists. A missing id
 * ends in a NullPointerException naming that resource, and a root that is not a ConstraintLayout
 * ends in a ClassCastException.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dorrefen.foreoasianapp.commonresourcelib.R;
import com.google.android.exoplayer2.ui.PlayerView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ViewAiTreatmentStepInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cvPlayerView;

    @NonNull
    public final AppCompatImageView ivCameraPlaceholder;

    @NonNull
    public final AppCompatImageView ivCameraVisibility;

    @NonNull
    public final AppCompatImageView ivModeChange;

    /**
     * Found under the id magic_indicator rather than magicIndicator, so renaming that id in the
     * layout must be matched in bind.
     */
    @NonNull
    public final MagicIndicator magicIndicator;

    @NonNull
    public final PlayerView playerView;

    @NonNull
    public final TextureView previewView;

    @NonNull
    public final ViewPager2 vp2Container;

    /**
     * Private; reached only from bind after all eight lookups succeed.
     */
    private ViewAiTreatmentStepInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardView cvPlayerView, @NonNull AppCompatImageView ivCameraPlaceholder,
            @NonNull AppCompatImageView ivCameraVisibility,
            @NonNull AppCompatImageView ivModeChange, @NonNull MagicIndicator magicIndicator,
            @NonNull PlayerView playerView, @NonNull TextureView previewView,
            @NonNull ViewPager2 vp2Container) {
        this.rootView = rootView;
        this.cvPlayerView = cvPlayerView;
        this.ivCameraPlaceholder = ivCameraPlaceholder;
        this.ivCameraVisibility = ivCameraVisibility;
        this.ivModeChange = ivModeChange;
        this.magicIndicator = magicIndicator;
        this.playerView = playerView;
        this.previewView = previewView;
        this.vp2Container = vp2Container;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAiTreatmentStepInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment; the root stays unattached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAiTreatmentStepInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is deferred so the inflater returns the layout root for bind while parent
        // still supplies layout params; attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.view_ai_treatment_step_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAiTreatmentStepInfoBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the current lookup, so a break leaves it on the first missing view, checked
        // from cvPlayerView through vp2Container.
        missingId: {
            id = R.id.cvPlayerView;
            CardView cvPlayerView = ViewBindings.findChildViewById(rootView, id);
            if (cvPlayerView == null) {
                break missingId;
            }

            id = R.id.ivCameraPlaceholder;
            AppCompatImageView ivCameraPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (ivCameraPlaceholder == null) {
                break missingId;
            }

            id = R.id.ivCameraVisibility;
            AppCompatImageView ivCameraVisibility = ViewBindings.findChildViewById(rootView, id);
            if (ivCameraVisibility == null) {
                break missingId;
            }

            id = R.id.ivModeChange;
            AppCompatImageView ivModeChange = ViewBindings.findChildViewById(rootView, id);
            if (ivModeChange == null) {
                break missingId;
            }

            // Because the resource id is snake case, a failure at this step reports a name ending
            // in id/magic_indicator, not the field name.
            id = R.id.magic_indicator;
            MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
            if (magicIndicator == null) {
                break missingId;
            }

            id = R.id.playerView;
            PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) {
                break missingId;
            }

            id = R.id.previewView;
            TextureView previewView = ViewBindings.findChildViewById(rootView, id);
            if (previewView == null) {
                break missingId;
            }

            id = R.id.vp2Container;
            ViewPager2 vp2Container = ViewBindings.findChildViewById(rootView, id);
            if (vp2Container == null) {
                break missingId;
            }

            // Casting only after all lookups means a wrong root type is reported only once every
            // child has been found.
            return new ViewAiTreatmentStepInfoBinding((ConstraintLayout) rootView, cvPlayerView,
                    ivCameraPlaceholder, ivCameraVisibility, ivModeChange, magicIndicator,
                    playerView, previewView, vp2Container);
        }
        // getResourceName yields the full package:type/entry name for the failed id, for example
        // ending in id/previewView when the texture view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Resolves the views of the fragment_searchble__radar layout into six typed fields under a
 * RelativeLayout root: FirewormsView, a Guideline, RadarView, RadarViewGroup, a RecyclerView and
 * WaterRippleView. The inflate overloads build the tree and hand it to bind. bind checks each
 * child in turn and constructs the binding only when none is missing. A missing child aborts with
 * an exception naming its resource, so code holding a binding can use every field without null
 * checks.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.widget.fireworms.FirewormsView;
import com.dorrefen.foreoasianapp.widget.radar.RadarView;
import com.dorrefen.foreoasianapp.widget.radar.RadarViewGroup;
import com.dorrefen.foreoasianapp.widget.waterripple.WaterRippleView;

public final class FragmentSearchbleRadarBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FirewormsView fireWormsView;

    /**
     * Typed as the ConstraintLayout Guideline, so the view with ID guideline_h must be of that
     * class.
     */
    @NonNull
    public final Guideline guidelineH;

    @NonNull
    public final RadarView idScanCircle;

    @NonNull
    public final RadarViewGroup radar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final WaterRippleView waterView;

    private FragmentSearchbleRadarBinding(@NonNull RelativeLayout rootView,
            @NonNull FirewormsView fireWormsView, @NonNull Guideline guidelineH,
            @NonNull RadarView idScanCircle, @NonNull RadarViewGroup radar,
            @NonNull RecyclerView recyclerView, @NonNull WaterRippleView waterView) {
        this.rootView = rootView;
        this.fireWormsView = fireWormsView;
        this.guidelineH = guidelineH;
        this.idScanCircle = idScanCircle;
        this.radar = radar;
        this.recyclerView = recyclerView;
        this.waterView = waterView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSearchbleRadarBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSearchbleRadarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; attaching is left to the addView call below,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_searchble__radar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each findChildViewById result is assigned to a variable of the widget's class. A view with
     * the right ID but a different class therefore fails with ClassCastException instead of
     * reaching the missing-ID path.
     */
    @NonNull
    public static FragmentSearchbleRadarBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block skips the constructor call; id then still holds the ID of the
        // view whose lookup returned null.
        missingId: {
            id = R.id.fire_worms_view;
            FirewormsView fireWormsView = ViewBindings.findChildViewById(rootView, id);
            if (fireWormsView == null) {
                break missingId;
            }

            id = R.id.guideline_h;
            Guideline guidelineH = ViewBindings.findChildViewById(rootView, id);
            if (guidelineH == null) {
                break missingId;
            }

            id = R.id.id_scan_circle;
            RadarView idScanCircle = ViewBindings.findChildViewById(rootView, id);
            if (idScanCircle == null) {
                break missingId;
            }

            id = R.id.radar;
            RadarViewGroup radar = ViewBindings.findChildViewById(rootView, id);
            if (radar == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.waterView;
            WaterRippleView waterView = ViewBindings.findChildViewById(rootView, id);
            if (waterView == null) {
                break missingId;
            }

            // The root cast requires the top view of fragment_searchble__radar to be a
            // RelativeLayout.
            return new FragmentSearchbleRadarBinding((RelativeLayout) rootView, fireWormsView,
                    guidelineH, idScanCircle, radar, recyclerView, waterView);
        }
        // Converts the failing ID into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

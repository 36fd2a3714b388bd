/*
 * Exposes the views of R.layout.activity_skin_care as non-null final fields, and offers inflate
 * and bind factories for that layout. The views include two cards, a CheckBox, a FrameLayout, an
 * ImageView, a LinearLayout, two video widgets and an included top section that has its own
 * binding. The factories reach DataBindingUtil.inflate or ViewDataBinding.bind with this layout
 * id, using the default DataBindingComponent when none is given. The protected constructor stores
 * each view and links the included SkinCareTopBinding to this binding.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.widget.video.EmptyDorrefenControlVideo;

public abstract class SkinCareBinding extends ViewDataBinding{
    @NonNull
    public final CardView cardTop;
    @NonNull
    public final CardView cardBottom;
    @NonNull
    public final CheckBox cbSelect;
    @NonNull
    public final FrameLayout flVideoContainer;
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final LinearLayout llContent;
    /**
     * This field is a binding of its own, not a view; the included section's views are reached
     * through its fields.
     */
    @NonNull
    public final SkinCareTopBinding skinCareTop;
    @NonNull
    public final EmptyDorrefenControlVideo videoFirst;
    @NonNull
    public final EmptyDorrefenControlVideo videoSecond;
    /**
     * localFieldCount goes to ViewDataBinding first; the nine arguments after it must follow the
     * field order.
     */
    protected SkinCareBinding(
        final DataBindingComponent bindingComponent, final View root, final int localFieldCount,
        final CardView cardTop,
        final CardView cardBottom,
        final CheckBox cbSelect,
        final FrameLayout flVideoContainer,
        final ImageView ivCover,
        final LinearLayout llContent,
        final SkinCareTopBinding skinCareTop,
        final EmptyDorrefenControlVideo videoFirst,
        final EmptyDorrefenControlVideo videoSecond
    ) {
        super(bindingComponent, root, localFieldCount);this.cardTop = cardTop;
        this.cardBottom = cardBottom;
        this.cbSelect = cbSelect;
        this.flVideoContainer = flVideoContainer;
        this.ivCover = ivCover;
        this.llContent = llContent;
        this.skinCareTop = skinCareTop;
        // Makes this binding the container of the included one, so rebind requests from
        // skinCareTop are routed through this binding. It runs right after the field is assigned,
        // so the reference already exists.
        setContainedBinding(this.skinCareTop);
        this.videoFirst = videoFirst;
        this.videoSecond = videoSecond;
    }

    @NonNull
    public static SkinCareBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SkinCareBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (SkinCareBinding)DataBindingUtil.inflate(inflater, R.layout.activity_skin_care, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SkinCareBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SkinCareBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        return (SkinCareBinding)DataBindingUtil.inflate(inflater, R.layout.activity_skin_care, null, false, bindingComponent);
    }
    public static SkinCareBinding bind(@NonNull final View view) {
        // Wraps an existing activity_skin_care tree with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static SkinCareBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        return (SkinCareBinding)bind(bindingComponent, view, R.layout.activity_skin_care);
    }
}

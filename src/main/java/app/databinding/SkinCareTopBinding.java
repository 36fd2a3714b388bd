/*
 * Exposes four views of R.layout.skin_care_top (an ImageView, a GifImageView and two TextViews) as
 * non-null final fields. It serves on its own or as the included section held by SkinCareBinding.
 * Its static factories inflate or bind that layout through DataBindingUtil.inflate and
 * ViewDataBinding.bind, using the default DataBindingComponent when none is passed.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrefen.foreoasianapp.R;

import pl.droidsonroids.gif.GifImageView;

public abstract class SkinCareTopBinding extends ViewDataBinding{
    @NonNull
    public final ImageView ivDelete;
    @NonNull
    public final GifImageView ivMissConnect;
    @NonNull
    public final TextView tvEsName;
    @NonNull
    public final TextView tvMaskName;
    /**
     * A subclass passes the views it found, in field order, after localFieldCount, which
     * ViewDataBinding receives first.
     */
    protected SkinCareTopBinding(
        final DataBindingComponent bindingComponent, final View root, final int localFieldCount,
        final ImageView ivDelete,
        final GifImageView ivMissConnect,
        final TextView tvEsName,
        final TextView tvMaskName
    ) {
        super(bindingComponent, root, localFieldCount);this.ivDelete = ivDelete;
        this.ivMissConnect = ivMissConnect;
        this.tvEsName = tvEsName;
        this.tvMaskName = tvMaskName;
    }

    @NonNull
    public static SkinCareTopBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SkinCareTopBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (SkinCareTopBinding)DataBindingUtil.inflate(inflater, R.layout.skin_care_top, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SkinCareTopBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SkinCareTopBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        return (SkinCareTopBinding)DataBindingUtil.inflate(inflater, R.layout.skin_care_top, null, false, bindingComponent);
    }
    /**
     * Wraps a tree already inflated from skin_care_top, with the default component.
     */
    public static SkinCareTopBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static SkinCareTopBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        return (SkinCareTopBinding)bind(bindingComponent, view, R.layout.skin_care_top);
    }
}

/*
 * Binds layout_firmwarm_device_item: a LinearLayout root with an image, a MyRadioButton and two
 * text views, all required. Both inflate overloads end in bind. bind looks up iv_device_img,
 * mrb_select, tv_device_name and tv_device_version in that order, stops at the first missing one
 * and reports its resource name. Otherwise it passes all four to the private constructor together
 * with the root.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.widget.MyRadioButton;

public final class LayoutFirmwarmDeviceItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivDeviceImg;

    /**
     * Typed as the app's MyRadioButton. The generic lookup in bind is checked at assignment, so a
     * view of another class under mrb_select fails there with ClassCastException.
     */
    @NonNull
    public final MyRadioButton mrbSelect;

    @NonNull
    public final TextView tvDeviceName;

    @NonNull
    public final TextView tvDeviceVersion;

    private LayoutFirmwarmDeviceItemBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivDeviceImg, @NonNull MyRadioButton mrbSelect,
            @NonNull TextView tvDeviceName,
            @NonNull TextView tvDeviceVersion) {
        this.rootView = rootView;
        this.ivDeviceImg = ivDeviceImg;
        this.mrbSelect = mrbSelect;
        this.tvDeviceName = tvDeviceName;
        this.tvDeviceVersion = tvDeviceVersion;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFirmwarmDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFirmwarmDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params and the inflater does not attach. The explicit addView
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_firmwarm_device_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFirmwarmDeviceItemBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id, which is reported in the exception below.
        int id;
        // Four lookups, each setting id first. For example, if only tv_device_version is missing,
        // the first three succeed and the exception names tv_device_version.
        missingId: {
            id = R.id.iv_device_img;
            ImageView ivDeviceImg = ViewBindings.findChildViewById(rootView, id);
            if (ivDeviceImg == null) {
                break missingId;
            }

            id = R.id.mrb_select;
            MyRadioButton mrbSelect = ViewBindings.findChildViewById(rootView, id);
            if (mrbSelect == null) {
                break missingId;
            }

            id = R.id.tv_device_name;
            TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceName == null) {
                break missingId;
            }

            id = R.id.tv_device_version;
            TextView tvDeviceVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceVersion == null) {
                break missingId;
            }

            // The LinearLayout cast of the root is the last step and is reached only when all four
            // children were found.
            return new LayoutFirmwarmDeviceItemBinding((LinearLayout) rootView, ivDeviceImg,
                    mrbSelect, tvDeviceName, tvDeviceVersion);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Provides typed access to layout_firist_login_dialog: a LinearLayout root holding a required
 * commit_charm_btn button and an iv_delete image. inflate produces the root and passes it to bind.
 * bind resolves both children in that order and throws naming the first absent id, so a returned
 * binding has both fields set.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;

public final class LayoutFiristLoginDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button commitCharmBtn;

    @NonNull
    public final ImageView ivDelete;

    private LayoutFiristLoginDialogBinding(@NonNull LinearLayout rootView,
            @NonNull Button commitCharmBtn, @NonNull ImageView ivDelete) {
        this.rootView = rootView;
        this.commitCharmBtn = commitCharmBtn;
        this.ivDelete = ivDelete;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFiristLoginDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFiristLoginDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false keeps the return value as the LinearLayout root that
        // bind casts. Attaching is done afterwards by addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_firist_login_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFiristLoginDialogBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id, which is reported in the exception below.
        int id;
        // commit_charm_btn is checked first, so if both children are absent the message names
        // commit_charm_btn.
        missingId: {
            id = R.id.commit_charm_btn;
            Button commitCharmBtn = ViewBindings.findChildViewById(rootView, id);
            if (commitCharmBtn == null) {
                break missingId;
            }

            id = R.id.iv_delete;
            ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails here with ClassCastException, after both
            // lookups succeeded.
            return new LayoutFiristLoginDialogBinding((LinearLayout) rootView, commitCharmBtn,
                    ivDelete);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the activity_modify_password layout: three EditTexts, three TextViews, two
 * RoundRelativeLayouts and a CardView, all under a LinearLayout root that is also exposed as
 * llInput. inflate builds the tree and calls bind. bind looks up each child id in a fixed order,
 * takes llInput from the root itself, and passes everything to the private constructor. A missing
 * id ends the lookups and throws with that id's resource name.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.widget.roundview.RoundRelativeLayout;

public final class ActivityModifyPasswordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etNewPassword;

    @NonNull
    public final EditText etOldPassword;

    @NonNull
    public final EditText etRepPassword;

    /**
     * This is the same object as rootView, not a separate child, so llInput and getRoot() return
     * the same view.
     */
    @NonNull
    public final LinearLayout llInput;

    @NonNull
    public final RoundRelativeLayout llPassword;

    @NonNull
    public final RoundRelativeLayout llPhoneNum;

    @NonNull
    public final CardView rtvSure;

    @NonNull
    public final TextView tvPassLabel;

    @NonNull
    public final TextView tvPhoneLabel;

    @NonNull
    public final TextView tvPhoneLabel1;

    /**
     * The constructor is private, so instances come only from bind after every lookup has
     * succeeded.
     */
    private ActivityModifyPasswordBinding(@NonNull LinearLayout rootView,
            @NonNull EditText etNewPassword, @NonNull EditText etOldPassword,
            @NonNull EditText etRepPassword, @NonNull LinearLayout llInput,
            @NonNull RoundRelativeLayout llPassword, @NonNull RoundRelativeLayout llPhoneNum,
            @NonNull CardView rtvSure, @NonNull TextView tvPassLabel,
            @NonNull TextView tvPhoneLabel, @NonNull TextView tvPhoneLabel1) {
        this.rootView = rootView;
        this.etNewPassword = etNewPassword;
        this.etOldPassword = etOldPassword;
        this.etRepPassword = etRepPassword;
        this.llInput = llInput;
        this.llPassword = llPassword;
        this.llPhoneNum = llPhoneNum;
        this.rtvSure = rtvSure;
        this.tvPassLabel = tvPassLabel;
        this.tvPhoneLabel = tvPhoneLabel;
        this.tvPhoneLabel1 = tvPhoneLabel1;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only supplies layout parameters. When attachToParent is
        // true, parent must be non-null because addView is called on it before bind runs.
        View root = inflater.inflate(R.layout.activity_modify_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityModifyPasswordBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A break skips the return and reaches the throw below, with id set to the view that was
        // not found. Because the order is fixed, only the first missing one is named.
        missingId: {
            id = R.id.et_new_password;
            // Assigning the generic result casts it, so a view of another class under this id
            // throws ClassCastException rather than reaching the missing-id path.
            EditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
            if (etNewPassword == null) {
                break missingId;
            }

            id = R.id.et_old_password;
            EditText etOldPassword = ViewBindings.findChildViewById(rootView, id);
            if (etOldPassword == null) {
                break missingId;
            }

            id = R.id.et_rep_password;
            EditText etRepPassword = ViewBindings.findChildViewById(rootView, id);
            if (etRepPassword == null) {
                break missingId;
            }

            // findChildViewById searches only below the root, so the view bound as llInput is
            // taken by casting rootView. This step cannot fail with a missing id, and it does not
            // change id.
            LinearLayout llInput = (LinearLayout) rootView;

            id = R.id.ll_password;
            RoundRelativeLayout llPassword = ViewBindings.findChildViewById(rootView, id);
            if (llPassword == null) {
                break missingId;
            }

            id = R.id.ll_phone_num;
            RoundRelativeLayout llPhoneNum = ViewBindings.findChildViewById(rootView, id);
            if (llPhoneNum == null) {
                break missingId;
            }

            id = R.id.rtv_sure;
            // This lookup yields a CardView, so only CardView and View members are available on
            // rtvSure.
            CardView rtvSure = ViewBindings.findChildViewById(rootView, id);
            if (rtvSure == null) {
                break missingId;
            }

            id = R.id.tv_pass_label;
            TextView tvPassLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvPassLabel == null) {
                break missingId;
            }

            id = R.id.tv_phone_label;
            TextView tvPhoneLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneLabel == null) {
                break missingId;
            }

            id = R.id.tv_phone_label1;
            TextView tvPhoneLabel1 = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneLabel1 == null) {
                break missingId;
            }

            // rootView is passed twice, once as the root and once as llInput. The cast throws
            // ClassCastException if the root is not a LinearLayout.
            return new ActivityModifyPasswordBinding((LinearLayout) rootView, etNewPassword,
                    etOldPassword, etRepPassword, llInput, llPassword, llPhoneNum, rtvSure,
                    tvPassLabel, tvPhoneLabel, tvPhoneLabel1);
        }
        // For example, if the three EditTexts and both RoundRelativeLayouts are found but rtv_sure
        // is not, id holds R.id.rtv_sure and the message ends with "<package>:id/rtv_sure".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the activity_modify_phone_num layout: a TextView and a MyRadioButton, three EditTexts, a
 * RoundRelativeLayout, a RoundTextView and a CardView, under a LinearLayout root that is also
 * exposed as llInput. inflate builds the tree and calls bind. bind looks up each child id in a
 * fixed order, takes llInput from the root itself, and passes everything to the private
 * constructor. A missing id stops the lookups and throws with its resource name.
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
import com.dorrefen.foreoasianapp.widget.MyRadioButton;
import com.dorrefen.foreoasianapp.widget.roundview.RoundRelativeLayout;
import com.dorrefen.foreoasianapp.widget.roundview.RoundTextView;

public final class ActivityModifyPhoneNumBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView areaCode;

    /**
     * This is typed as MyRadioButton, unlike areaCode, so the view under areaCode2 must be of that
     * class or bind throws ClassCastException on assignment.
     */
    @NonNull
    public final MyRadioButton areaCode2;

    @NonNull
    public final EditText etAuthCode;

    @NonNull
    public final EditText etNewPhoneNum;

    @NonNull
    public final EditText etOriPhoneNum;

    /**
     * This is the same object as rootView, so llInput and getRoot() return the same view.
     */
    @NonNull
    public final LinearLayout llInput;

    @NonNull
    public final RoundRelativeLayout llPassword;

    @NonNull
    public final RoundTextView rtvCountTime;

    @NonNull
    public final CardView rtvSure;

    private ActivityModifyPhoneNumBinding(@NonNull LinearLayout rootView,
            @NonNull TextView areaCode, @NonNull MyRadioButton areaCode2,
            @NonNull EditText etAuthCode, @NonNull EditText etNewPhoneNum,
            @NonNull EditText etOriPhoneNum, @NonNull LinearLayout llInput,
            @NonNull RoundRelativeLayout llPassword, @NonNull RoundTextView rtvCountTime,
            @NonNull CardView rtvSure) {
        this.rootView = rootView;
        this.areaCode = areaCode;
        this.areaCode2 = areaCode2;
        this.etAuthCode = etAuthCode;
        this.etNewPhoneNum = etNewPhoneNum;
        this.etOriPhoneNum = etOriPhoneNum;
        this.llInput = llInput;
        this.llPassword = llPassword;
        this.rtvCountTime = rtvCountTime;
        this.rtvSure = rtvSure;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityModifyPhoneNumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityModifyPhoneNumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only supplies layout parameters. When attachToParent is
        // true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.activity_modify_phone_num, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityModifyPhoneNumBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A break skips the return and reaches the throw below, with id holding the lookup that
        // failed. The order runs from areaCode through rtv_sure, so only the first missing view is
        // named.
        missingId: {
            id = R.id.areaCode;
            TextView areaCode = ViewBindings.findChildViewById(rootView, id);
            if (areaCode == null) {
                break missingId;
            }

            id = R.id.areaCode2;
            // The generic result is cast on assignment, so a non-MyRadioButton view with this id
            // fails with ClassCastException rather than being reported as missing.
            MyRadioButton areaCode2 = ViewBindings.findChildViewById(rootView, id);
            if (areaCode2 == null) {
                break missingId;
            }

            id = R.id.et_auth_code;
            EditText etAuthCode = ViewBindings.findChildViewById(rootView, id);
            if (etAuthCode == null) {
                break missingId;
            }

            id = R.id.et_new_phone_num;
            EditText etNewPhoneNum = ViewBindings.findChildViewById(rootView, id);
            if (etNewPhoneNum == null) {
                break missingId;
            }

            id = R.id.et_ori_phone_num;
            EditText etOriPhoneNum = ViewBindings.findChildViewById(rootView, id);
            if (etOriPhoneNum == null) {
                break missingId;
            }

            // findChildViewById looks only below the root, so llInput comes from casting rootView.
            // This step cannot fail with a missing id and leaves id unchanged.
            LinearLayout llInput = (LinearLayout) rootView;

            id = R.id.ll_password;
            RoundRelativeLayout llPassword = ViewBindings.findChildViewById(rootView, id);
            if (llPassword == null) {
                break missingId;
            }

            id = R.id.rtv_count_time;
            RoundTextView rtvCountTime = ViewBindings.findChildViewById(rootView, id);
            if (rtvCountTime == null) {
                break missingId;
            }

            id = R.id.rtv_sure;
            CardView rtvSure = ViewBindings.findChildViewById(rootView, id);
            if (rtvSure == null) {
                break missingId;
            }

            // rootView fills both the root and llInput. The cast throws ClassCastException if the
            // root is not a LinearLayout.
            return new ActivityModifyPhoneNumBinding((LinearLayout) rootView, areaCode, areaCode2,
                    etAuthCode, etNewPhoneNum, etOriPhoneNum, llInput, llPassword, rtvCountTime,
                    rtvSure);
        }
        // For example, if every view up to ll_password is found but rtv_count_time is not, id
        // holds R.id.rtv_count_time and the message ends with "<package>:id/rtv_count_time".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

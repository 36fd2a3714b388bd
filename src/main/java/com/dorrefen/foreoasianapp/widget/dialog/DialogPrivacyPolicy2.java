/*
 * Shows a privacy dialog for LoginThreeActivity that cannot be cancelled and whose agree and
 * disagree buttons both close it and report the choice to a DialogPrivacyListener. Unlike the
 * splash version, it writes no preference and does not exit, which leaves the outcome to the
 * listener. Two ranges of the privacy_policy2 text become underlined, colored links to agreement
 * pages. The listener must be set before a button is used, because dismiss calls it directly.
 */
package com.dorrefen.foreoasianapp.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.flyco.dialog.widget.base.BaseDialog;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.loginAndRegister.LoginThreeActivity;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.listener.DialogPrivacyListener;

public class DialogPrivacyPolicy2 extends BaseDialog<DialogPrivacyPolicy2> {

    /**
     * Declared with the same key as the splash dialog, but nothing in this class reads or writes
     * it.
     */
    public static String IS_AGREED_PRIVACY = "isAgreedPrivacy";

    private TextView tvPrivacyDescription;
    private TextView tvDisagree;
    private TextView tvAgree;
    private Boolean isAgree = false;
    private DialogPrivacyListener dialogPrivacyListener;

    public DialogPrivacyPolicy2(Context context) {
        super(context);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // These are set in onStart, so back presses and outside taps cannot close the dialog and
        // only the buttons end it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public View onCreateView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_privacy_policy2, null);
        tvPrivacyDescription = view.findViewById(R.id.tv_privacy_description);
        tvDisagree = view.findViewById(R.id.tv_disagree_privacy);
        tvAgree = view.findViewById(R.id.tv_agree_privacy);
        return view;
    }

    @Override
    public void setUiBeforShow() {
        tvPrivacyDescription.setText(getClickableSpan());
        tvPrivacyDescription.setMovementMethod(LinkMovementMethod.getInstance());
        if (tvDisagree != null) {
            tvDisagree.setOnClickListener(v -> {
                // Each button sets isAgree before calling dismiss, so the listener sees the choice
                // that closed the dialog.
                isAgree = false;
                dismiss();
            });
        }
        if (tvAgree != null) {
            tvAgree.setOnClickListener(v -> {
                isAgree = true;
                dismiss();

            });
        }
    }

    @Override
    public void show() {
        // Requires mContext to be a LoginThreeActivity, otherwise the cast throws. Showing is
        // skipped while that activity is finishing.
        if (!((LoginThreeActivity) mContext).isFinishing())
            super.show();

    }

    @Override
    public void dismiss() {
        // The isShowing guard keeps the listener from firing twice.
        if (isShowing()) {
            super.dismiss();
            dialogPrivacyListener.onDialogPrivacyDismiss(isAgree);
        }
    }

    public void setDialogPrivacyListener(DialogPrivacyListener dialogPrivacyListener) {
        this.dialogPrivacyListener = dialogPrivacyListener;
    }

    private SpannableString getClickableSpan() {
        // Offsets 7 to 13 and 14 to 20, end exclusive, index into privacy_policy2 and must match
        // that text. Here the first range opens the terms of use and the second opens the privacy
        // statement, the reverse of the splash dialog.
        SpannableString s = new SpannableString(mContext.getResources().getString(R.string.privacy_policy2));
        s.setSpan(new UnderlineSpan(), 7, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new UnderlineSpan(), 14, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpan1 = new ClickableSpan() {

            public void onClick(View widget) {
                UserManager.getInstance().goWebRefresh((Activity) mContext, "pages/agreement/termsOfUse.html");
            }
        };
        ClickableSpan clickableSpan2 = new ClickableSpan() {

            public void onClick(View widget) {
                UserManager.getInstance().goWebRefresh((Activity) mContext, "pages/agreement/privacyStatement.html");

            }
        };
        s.setSpan(clickableSpan1, 7, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(clickableSpan2, 14, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_ff8fb1)), 7, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_ff8fb1)), 14, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }
}

/*
 * Shows a privacy-policy dialog that cannot be cancelled and whose agree and disagree buttons
 * record the choice under IS_AGREED_PRIVACY through SPrefUtil. The choice is also reported to a
 * DialogPrivacyListener when the dialog dismisses. getInstance keeps one dialog per context in a
 * static field, and disagree clears that field and exits through ActivityManager. Two character
 * ranges of the policy text become underlined, colored links that open agreement pages through
 * UserManager. setDialogPrivacyListener must be called before either button is used, because
 * dismiss calls the listener without a null check.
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
import com.dorrefen.foreoasianapp.activitys.SplashActivity;
import com.dorrefen.foreoasianapp.app.ActivityManager;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.commonresourcelib.utils.SPrefUtil;
import com.dorrefen.foreoasianapp.listener.DialogPrivacyListener;

public class DialogPrivacyPolicy extends BaseDialog<DialogPrivacyPolicy> {

    /**
     * Preference key that stores the user's choice: true after agree, false after disagree.
     */
    public static String IS_AGREED_PRIVACY = "isAgreedPrivacy";
    private static final String TAG = "DialogPrivacyPolicy";

    private final Context context;
    private TextView tvPrivacyDescription;
    private TextView tvDisagree;
    private TextView tvAgree;
    /**
     * Choice passed to the listener on dismiss. It stays false unless agree was pressed.
     */
    private Boolean isAgree = false;
    private DialogPrivacyListener dialogPrivacyListener;

    public DialogPrivacyPolicy(Context context) {
        super(context);
        this.context = context;
        // With both turned off, back presses and outside taps cannot close the dialog, so only the
        // two buttons end it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

    }

    @Override
    public View onCreateView() {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_privacy_policy, null);
        tvPrivacyDescription = view.findViewById(R.id.tv_privacy_description);
        tvDisagree = view.findViewById(R.id.tv_disagree_privacy);
        tvAgree = view.findViewById(R.id.tv_agree_privacy);
        return view;
    }

    @Override
    public void setUiBeforShow() {
        // Dims whatever is behind the dialog to half strength.
        getWindow().setDimAmount(0.5f);
        tvPrivacyDescription.setText(getClickableSpan());
        tvPrivacyDescription.setMovementMethod(LinkMovementMethod.getInstance());
        if (tvDisagree != null) {
            tvDisagree.setOnClickListener(v -> {
                // To exit App
                SPrefUtil.putBoolean(IS_AGREED_PRIVACY, false);
                // isAgree is set before dismiss so that the listener receives false. The static
                // instance is cleared after dismiss so that a later getInstance builds a fresh
                // dialog, and only then does the app exit.
                isAgree = false;
                dismiss();
                dialogPrivacyPolicy = null;
                ActivityManager.get().exit((Activity) context);
            });
        }
        if (tvAgree != null) {
            tvAgree.setOnClickListener(v -> {
                //To close dialog and let user to continue
                SPrefUtil.putBoolean(IS_AGREED_PRIVACY, true);
                // dismiss reports true to the listener. Unlike disagree, this keeps the static
                // instance.
                isAgree = true;
                dismiss();

            });
        }
    }

    @Override
    public void show() {
        // The cast requires the context to be a SplashActivity; any other context throws
        // ClassCastException here. Showing is skipped while that activity is finishing.
        if (!((SplashActivity) context).isFinishing())
            super.show();

    }


    /**
     * @Description: To dismiss dialog
     */
    @Override
    public void dismiss() {
        // The listener fires only on a real dismiss, so a second call while the dialog is hidden
        // reports nothing.
        if (isShowing()) {
            super.dismiss();
            dialogPrivacyListener.onDialogPrivacyDismiss(isAgree);
        }
    }

    public void setDialogPrivacyListener(DialogPrivacyListener dialogPrivacyListener) {
        this.dialogPrivacyListener = dialogPrivacyListener;
    }

    // clickable text
    private SpannableString getClickableSpan() {

        // Offsets index into the privacy_policy string resource: 46 to 52 and 53 to 59, end
        // exclusive, six characters each. They must follow that text, and if the string is shorter
        // than 59 characters, setSpan throws.
        SpannableString s = new SpannableString(context.getResources().getString(R.string.privacy_policy));
        s.setSpan(new UnderlineSpan(), 46, 52, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new UnderlineSpan(), 53, 59, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The first range opens the privacy statement page and the second range opens the terms of
        // use page.
        ClickableSpan clickableSpan1 = new ClickableSpan() {

            public void onClick(View widget) {
                UserManager.getInstance().goWebRefresh((Activity) context, "pages/agreement/privacyStatement.html");
            }
        };
        ClickableSpan clickableSpan2 = new ClickableSpan() {

            public void onClick(View widget) {
                UserManager.getInstance().goWebRefresh((Activity) context, "pages/agreement/termsOfUse.html");
            }
        };
        s.setSpan(clickableSpan1, 46, 52, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(clickableSpan2, 53, 59, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_ff8fb1)), 46, 52, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_ff8fb1)), 53, 59, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }

    private static DialogPrivacyPolicy dialogPrivacyPolicy = null;

    /**
     * One dialog is kept per context. A call with a different context creates a new dialog for
     * that context.
     */
    public static DialogPrivacyPolicy getInstance(Context context) {
        // Contexts are compared by reference, so a different context replaces the stored dialog.
        // The check repeats inside the lock so that two threads racing on the same context create
        // only one dialog.
        if (dialogPrivacyPolicy == null || dialogPrivacyPolicy.context != context) {
            synchronized (DialogPrivacyPolicy.class) {
                if (dialogPrivacyPolicy == null || dialogPrivacyPolicy.context != context) {
                    dialogPrivacyPolicy = new DialogPrivacyPolicy(context);
                }
            }
        }
        return dialogPrivacyPolicy;
    }


}

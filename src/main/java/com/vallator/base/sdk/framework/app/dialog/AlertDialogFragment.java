/*
 * Builds an AlertDialog from values stored before the dialog is created: each setter only records
 * a field, and onCreateDialog turns those fields into builder calls. The custom view, title,
 * message and each of the three buttons can be given either directly or as a resource id. A
 * non-zero resource id is resolved inside onCreateDialog and overwrites the direct value. A part
 * is added to the builder only when its final value is non-empty. Each button slot keeps the
 * listener from whichever of its two setters ran last.
 */
package com.vallator.base.sdk.framework.app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

public class AlertDialogFragment extends BaseDialogFragment {
    private String title;
    private CharSequence message;
    private View customView;
    private DialogInterface.OnClickListener negativeListener;
    private CharSequence negativeText;
    private DialogInterface.OnClickListener neutralListener;
    private CharSequence neutralText;
    private DialogInterface.OnClickListener positiveListener;
    private CharSequence positiveText;


    /**
     * Resource ids use 0 to mean unset, which every check in onCreateDialog relies on.
     */
    private @StringRes int messageRes;
    private @StringRes int titleRes;
    private @StringRes int negativeRes;
    private @StringRes int neutralRes;
    private @StringRes int positiveRes;
    private @LayoutRes int layoutRes;

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // Example: setCustomView(v) followed by setCustomViewRes(id) shows the inflated layout,
        // not v, because the resource is inflated here and replaces customView first.
        if (layoutRes != 0) {
            customView = LayoutInflater.from(getActivity()).inflate(layoutRes, null);
        }
        if (customView != null) {
            builder.setView(customView);
        }

        if (titleRes != 0) {
            title = getString(titleRes);
        }
        // TextUtils.isEmpty treats null and "" alike, so an unset or empty title adds no title
        // area.
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        if (messageRes != 0) {
            message = getString(messageRes);
        }
        if (!TextUtils.isEmpty(message)) {
            builder.setMessage(message);
        }

        if (negativeRes != 0) {
            negativeText = getString(negativeRes);
        }
        if (!TextUtils.isEmpty(negativeText)) {
            // A null listener is passed through, in which case clicking the button just dismisses
            // the dialog.
            builder.setNegativeButton(negativeText, negativeListener);
        }
        if (neutralRes != 0) {
            neutralText = getString(neutralRes);
        }
        if (!TextUtils.isEmpty(neutralText)) {
            builder.setNeutralButton(neutralText, neutralListener);
        }
        if (positiveRes != 0) {
            positiveText = getString(positiveRes);
        }
        if (!TextUtils.isEmpty(positiveText)) {
            builder.setPositiveButton(positiveText, positiveListener);
        }
        return builder.create();
    }

    /**
     * Has no effect at build time when a non-zero title resource id has also been set.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleRes(@StringRes int titleRes) {
        this.titleRes = titleRes;
    }

    public void setCustomView(View customView) {
        this.customView = customView;
    }

    public void setCustomViewRes(@LayoutRes int layoutRes) {
        this.layoutRes = layoutRes;
    }

    public void setMessageRes(@StringRes int messageRes) {
        this.messageRes = messageRes;
    }

    public void setMessage(CharSequence message) {
        this.message = message;
    }

    /**
     * The text is dropped in favour of the resource when setNegativeButtonRes was also called with
     * a non-zero id, yet the listener from whichever call came last is used.
     */
    public void setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        negativeText = text;
        negativeListener = listener;
    }

    public void setNegativeButtonRes(@StringRes int textId, DialogInterface.OnClickListener listener) {
        negativeRes = textId;
        negativeListener = listener;
    }

    public void setNeutralButton(CharSequence text, DialogInterface.OnClickListener listener) {
        neutralText = text;
        neutralListener = listener;
    }

    public void setNeutralButtonRes(@StringRes int textId, DialogInterface.OnClickListener listener) {
        neutralRes = textId;
        neutralListener = listener;
    }

    public void setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        positiveText = text;
        positiveListener = listener;
    }

    /**
     * Shares positiveListener with setPositiveButton, so calling both keeps the resource text but
     * the later listener.
     */
    public void setPositiveButtonRes(@StringRes int textId, DialogInterface.OnClickListener listener) {
        positiveRes = textId;
        positiveListener = listener;
    }
}

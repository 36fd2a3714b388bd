/*
 * Shows a dialog telling the user to restart the app, either to continue a device upgrade or
 * because the upgrade has finished, depending on the rebootRequired flag given to the constructor.
 * onCreateView inflates the layout and fills in the message, then setUiBeforShow wires the confirm
 * button. A confirm click closes the dialog and then reports to the optional SimpleDialogListener
 * through pressLeftBtn. show is skipped while the hosting Activity is finishing, and dismiss acts
 * only while the dialog is showing.
 */
package com.dorrefen.foreoasianapp.activitys.luna.Luna3Plus;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.listener.SimpleDialogListener;

import com.flyco.dialog.widget.base.BaseDialog;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.widget.dialog.Luna3OldChangeNewActivitDialog;

public class UpgradeRebootDialog extends BaseDialog<Luna3OldChangeNewActivitDialog> {
    private Context context;
    private boolean rebootRequired;

    private SimpleDialogListener listener;

    private Button confirmButton;
    private TextView contentText;
    private ImageView icon;

    public UpgradeRebootDialog(Context context, boolean rebootRequired) {
        super(context);
        this.context = context;
        this.rebootRequired = rebootRequired;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);

    }

    @Override
    public View onCreateView() {
        // Passes a 0.8 width scale to BaseDialog before the content view is built.
        widthScale(0.8f);

        View view = View.inflate(context, R.layout.recont_to_dialog, null);
        confirmButton = view.findViewById(R.id.commit_finish_btn);
        contentText = view.findViewById(R.id.tv_content);

        // Must run after contentText is looked up; calling it earlier would dereference a null
        // view.
        updateContentText();
        return view;
    }

    private void updateContentText() {
        if (rebootRequired) {
            String text = "请重启APP连接设备继续升级。";
            contentText.setText(text);
        } else {
            String text = "设备已经升级成功，请重启APP连接使用。";
            contentText.setText(text);
        }
    }

    @Override
    public void setUiBeforShow() {
        // Wired here rather than in the constructor because confirmButton exists only after
        // onCreateView has inflated the layout.
        confirmButton.setOnClickListener(view -> onConfirmClick(view));
    }

    private void onConfirmClick(View view) {
        // Dismisses first, so the listener runs with the dialog already closed; with no listener
        // set the click only closes the dialog.
        dismiss();

        if (listener != null) {
            listener.pressLeftBtn();
        }
    }

    public void setOnSurePressListener(SimpleDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        // The cast requires the constructor's context to be an Activity, otherwise show throws
        // ClassCastException.
        if (!((Activity) context).isFinishing()) {
            super.show();
        }
    }

    @Override
    public void dismiss() {
        // Makes repeated dismiss calls harmless, for example a confirm click after the dialog was
        // already closed.
        if (isShowing()) {
            super.dismiss();
        }
    }


}

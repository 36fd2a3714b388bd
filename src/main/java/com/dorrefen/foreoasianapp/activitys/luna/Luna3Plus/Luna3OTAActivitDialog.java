/*
 * A dialog that offers an update choice and reports the user's pick through a
 * `SimpleDialogListener`. `onCreateView` inflates the layout and sets button text from the battery
 * level given at construction. `setUiBeforShow` then attaches the three click handlers. Each
 * handler dismisses first and then calls one listener method: delete to `pressDismiss`, commit to
 * `pressLeftBtn`, skip to `pressRightBtn`. `show` and `dismiss` are guarded so a finishing
 * activity or an already-closed dialog is skipped.
 */
package com.dorrefen.foreoasianapp.activitys.luna.Luna3Plus;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.listener.SimpleDialogListener;

import com.flyco.dialog.widget.base.BaseDialog;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.widget.dialog.Luna3OldChangeNewActivitDialog;

public class Luna3OTAActivitDialog extends BaseDialog<Luna3OldChangeNewActivitDialog> {

    private SimpleDialogListener sureListener;

    private Button commitButton;
    private TextView skipText;

    private ImageView deleteIcon;

    /**
     * Left at 0 by the one-argument constructor, which puts the dialog in the low-battery state.
     */
    private int battery;

    public Luna3OTAActivitDialog(Context context ) {
        super(context);
    }

    public Luna3OTAActivitDialog(Context context,int battery ) {
        super(context);
        this.battery = battery;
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
    public void onViewCreated(View root) {
        super.onViewCreated(root);
    }

    @Override
    public View onCreateView() {
        widthScale(0.8f);

        View inflate = View.inflate(mContext, R.layout.layout_luna3_activty_ota_dialog, null);
        skipText = inflate.findViewById(R.id.skip_tv);
        commitButton = inflate.findViewById(R.id.commit_ota_btn);
        deleteIcon = inflate.findViewById(R.id.iv_delete);

        updateViews();
        return inflate;
    }

    private void updateViews() {
        skipText.getPaint().setFlags( Paint.UNDERLINE_TEXT_FLAG );
        skipText.getPaint().setAntiAlias(true);
        // Example: a battery of 29 shows the cannot-upgrade text on a gray background, while 30 or
        // more shows the upgrade-now text.
        if (battery<30){
            commitButton.setText("电量<30%,暂时无法升级");
            commitButton.setBackgroundResource(R.drawable.bg_gray_ota_style);

            skipText.setText("我知道了");
        } else {
            commitButton.setText("立即升级");
            commitButton.setBackgroundResource(R.drawable.fen_radius_dialog_bg);
            skipText.setText("暂时跳过");
        }
    }

    @Override
    public void setUiBeforShow() {
        deleteIcon.setOnClickListener(this::onDeleteClick);
        commitButton.setOnClickListener(this::onCommitClick);
        skipText.setOnClickListener(this::onSkipClick);
    }

    private void onDeleteClick(View view) {
        dismiss();
        if (sureListener != null) {
            sureListener.pressDismiss();
        }
    }

    /**
     * `pressLeftBtn` is called even in the low-battery state, so the listener must check the
     * battery itself if it should not start an update.
     */
    private void onCommitClick(View view) {
        dismiss();
        if (sureListener != null) {
            sureListener.pressLeftBtn();
        }
    }

    private void onSkipClick(View view) {
        dismiss();
        if (sureListener != null) {
            sureListener.pressRightBtn();
        }
    }

    public void setOnSurePressListener(SimpleDialogListener listener) {
        this.sureListener = listener;
    }

    @Override
    public void show() {
        // The cast requires the dialog to be built with an `Activity` context; any other `Context`
        // throws `ClassCastException` here.
        Activity activity = (Activity) mContext;
        if (!activity.isFinishing() ) {
            super.show();
        }
    }

    @Override
    public void dismiss() {
        // Each click handler calls `dismiss()`, and callers may call it again; the `isShowing`
        // check makes repeat calls do nothing.
        if (isShowing()) {
            super.dismiss();
        }
    }


}

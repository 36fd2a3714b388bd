/*
 * A popup dialog on the Flyco BaseDialog that inflates a layout with a close icon and a confirm
 * button and sizes itself to 80% of the width. Each button first dismisses the dialog and then, if
 * an OnSurePressListener is set, calls pressDismiss for the close icon or pressFirstBtn for the
 * confirm button. show and dismiss are guarded so the dialog is not shown on a finishing Activity
 * or dismissed when not showing.
 */
package com.dorrefen.foreoasianapp.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.flyco.dialog.widget.base.BaseDialog;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.listener.OnSurePressListener;
import com.dorrefen.foreoasianapp.widget.dialog.Luna3OldChangeNewActivitDialog;

public class FiristLoginForCharmDialog extends BaseDialog<Luna3OldChangeNewActivitDialog> {
    private    ImageView    iv_delete;
    private    Button        commit_charm_btn;
    private OnSurePressListener onSurePressListener;

    public FiristLoginForCharmDialog(Context context) {
        super(context);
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
        // Applied before inflating so the BaseDialog width is 0.8 of the screen width.
        widthScale(0.8f);
        View inflate = View.inflate(mContext, R.layout.layout_firist_login_dialog, null);
        // The two views are kept in fields because setUiBeforShow attaches their click handlers
        // later.
        iv_delete = inflate.findViewById(R.id.iv_delete);
        commit_charm_btn   = (Button    ) inflate.findViewById(R.id.commit_charm_btn);
        initView();
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        // The dialog closes before the callback runs, so a listener that opens another dialog does
        // so after this one is gone.
        iv_delete.setOnClickListener(v -> {
            dismiss();
            if (onSurePressListener != null) {
                onSurePressListener.pressDismiss();
            }
        });

        commit_charm_btn.setOnClickListener(v -> {
            dismiss();
            if (onSurePressListener != null) {
                onSurePressListener.pressFirstBtn();
            }
        });
    }

    private void initView() {

    }

    public void setOnSurePressListener(OnSurePressListener listener) {
        this.onSurePressListener = listener;
    }

    @Override
    public void show() {
        // mContext must be an Activity or this cast fails; showing on a finishing Activity would
        // fail to attach a window, so the call is skipped.
        if (!((Activity) mContext).isFinishing())
            super.show();
    }

    @Override
    public void dismiss() {
        // Makes repeated dismiss calls, such as from a click handler and elsewhere, harmless.
        if (isShowing())
            super.dismiss();
    }


}

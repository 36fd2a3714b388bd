/*
 * Shows a bottom-anchored sheet of five check boxes and reports the labels of the checked ones to
 * a DialogListener. onCreateView inflates the layout and wires the taps, and onStart pins the
 * content and the window to the bottom edge. setListener must be called before the user taps,
 * because both tap handlers call the listener directly.
 */
package com.dorrefen.foreoasianapp.widget.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import com.flyco.dialog.widget.base.BaseDialog;
import com.dorrefen.foreoasianapp.R;

import java.util.ArrayList;
import java.util.List;

public class SkinCareSigninDialog extends BaseDialog<SkinCareSigninDialog> {
    private View view;
    private Activity context;

    public SkinCareSigninDialog(Activity context) {
        super(context);
        this.context = context;
    }

    public SkinCareSigninDialog(Activity context, String shareUrl) {
        super(context);
        this.context = context;
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Stretching mLlTop over the whole window and giving it bottom gravity, together with the
        // window's own bottom gravity, keeps the content at the bottom edge.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mLlTop.setLayoutParams(params);
        mLlTop.setGravity(Gravity.BOTTOM);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public View onCreateView() {
        view = View.inflate(mContext, R.layout.layout_skin_care_signin_dialog, null);
        CheckBox cb1 = view.findViewById(R.id.use_cb1);
        CheckBox cb2 = view.findViewById(R.id.use_cb2);
        CheckBox cb3 = view.findViewById(R.id.use_cb3);
        CheckBox cb4 = view.findViewById(R.id.use_cb4);
        CheckBox cb5 = view.findViewById(R.id.use_cb5);
        // Setting any click listener, even null, makes the view clickable, so taps on the bottom
        // panel are consumed there and do not trigger the container's dismiss handler.
        view.findViewById(R.id.rll_bottom).setOnClickListener(null);

        // A tap outside the panel closes the dialog first and then tells the listener it was
        // cancelled.
        view.findViewById(R.id.prl_container).setOnClickListener(view -> {
            dismiss();
            listener.cancel();
        });
        // Labels are gathered in box order 1 to 5: with boxes 2 and 4 checked the list is [label
        // 2, label 4], and with none checked it is empty. This handler leaves the dialog open.
        view.findViewById(R.id.next_step_now).setOnClickListener(view -> {
            List<String> list = new ArrayList<>();
            if (cb1.isChecked()) {
                list.add(cb1.getText().toString());
            }
            if (cb2.isChecked()) {
                list.add(cb2.getText().toString());
            }
            if (cb3.isChecked()) {
                list.add(cb3.getText().toString());
            }
            if (cb4.isChecked()) {
                list.add(cb4.getText().toString());
            }
            if (cb5.isChecked()) {
                list.add(cb5.getText().toString());
            }
            listener.onDone(list);
        });
        return view;
    }


    @Override
    public void setUiBeforShow() {

    }




    public interface DialogListener {
        void cancel();

        void onDone(List<String> list);
    }

    private DialogListener listener;


    public void setListener(DialogListener listener) {
        this.listener = listener;
    }



    @Override
    public void show() {
        // mContext is cast to Activity, so the dialog must be built with an Activity; showing is
        // skipped once that activity is finishing.
        if (!((Activity) mContext).isFinishing()) {
            super.show();
        }
    }

    @Override
    public void dismiss() {
        // Dismissing only while showing makes repeated calls from the two handlers harmless.
        if (isShowing()) {
            super.dismiss();
        }
    }

}

// Stand-in for citypickerview / JDCityPicker (com.lljjcoder.style.cityjd): JDCityPicker, a dialog to pick a province, a
// city and a district. The region list the library ships is not part of the stand-in, so the dialog offers nothing to
// pick: closing it tells the listener the picker was cancelled.
package com.lljjcoder.style.cityjd;

import android.app.AlertDialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Window;

import com.lljjcoder.Interface.OnCityItemClickListener;

public class JDCityPicker {

    private Context context;
    private OnCityItemClickListener listener;
    private float widthScale = 1f;
    private float heightScale = 0.5f;

    public void init(Context context) {
        this.context = context;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    /** Width of the dialog as a share of the screen width. */
    public void setWidthScale(float widthScale) {
        this.widthScale = widthScale;
    }

    /** Height of the dialog as a share of the screen height. */
    public void setHeightScale(float heightScale) {
        this.heightScale = heightScale;
    }

    public void showCityPicker() {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setItems(new CharSequence[0], null)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        dialog.setOnDismissListener(d -> {
            if (listener != null) {
                listener.onCancel();
            }
        });
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            window.setLayout((int) (metrics.widthPixels * widthScale), (int) (metrics.heightPixels * heightScale));
        }
    }
}

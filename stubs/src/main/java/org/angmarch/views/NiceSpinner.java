// Stand-in for NiceSpinner (org.angmarch.views): NiceSpinner, a text view showing the selected item of a list, with an
// arrow drawable at its end; a tap opens the list in a drop-down (rows from spinner_list_item) and picking a row
// selects it and tells the OnSpinnerItemSelectedListener.
package org.angmarch.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class NiceSpinner extends TextView {
    private final List<Object> items = new ArrayList<>();
    private Drawable arrowDrawable;
    private OnSpinnerItemSelectedListener onSpinnerItemSelectedListener;
    private ListPopupWindow popup;

    public NiceSpinner(Context context) {
        this(context, null);
    }

    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        setClickable(true);
        setOnClickListener(v -> showDropDown());
    }

    public <T> void attachDataSource(List<T> list) {
        items.clear();
        items.addAll(list);
        setSelectedIndex(0);
    }

    public void setSelectedIndex(int position) {
        if (position >= 0 && position < items.size()) {
            setText(String.valueOf(items.get(position)));
        }
    }

    public Object getItemAtPosition(int position) {
        return items.get(position);
    }

    public void setOnSpinnerItemSelectedListener(OnSpinnerItemSelectedListener listener) {
        onSpinnerItemSelectedListener = listener;
    }

    /** Drawable (or colour) resource shown as the arrow at the end. */
    public void setArrowDrawable(int drawableId) {
        arrowDrawable = getContext().getDrawable(drawableId);
        setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, arrowDrawable, null);
    }

    /** Whether no arrow is shown (none has been set). */
    public boolean isArrowHidden() {
        return arrowDrawable == null;
    }

    private void showDropDown() {
        if (items.isEmpty()) {
            return;
        }
        if (popup == null) {
            popup = new ListPopupWindow(getContext());
            popup.setAnchorView(this);
            popup.setModal(true);
            popup.setOnItemClickListener((parent, view, position, id) -> {
                setSelectedIndex(position);
                popup.dismiss();
                if (onSpinnerItemSelectedListener != null) {
                    onSpinnerItemSelectedListener.onItemSelected(this, view, position, id);
                }
            });
        }
        popup.setAdapter(new ArrayAdapter<>(getContext(), R.layout.spinner_list_item, R.id.text_view_spinner, items));
        popup.show();
    }

    public interface OnSpinnerItemSelectedListener {
        void onItemSelected(NiceSpinner parent, View view, int position, long id);
    }
}

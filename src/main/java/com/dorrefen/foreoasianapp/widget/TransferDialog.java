/*
 * Shows the given list in a dialog pinned to the bottom of the screen and reports what the user
 * picks to a Listener. showDialog builds the view, adapter and Dialog. A row tap passes the row's
 * index to onClick, and the cancel button calls onCancel; both dismiss the dialog first.
 * showDialog must run before any click, since the dialog field is only assigned there, and each
 * call builds a new dialog that replaces the old one.
 */
package com.dorrefen.foreoasianapp.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.widget.roundview.RoundTextView;

import java.util.List;

public class TransferDialog<T> implements AdapterView.OnItemClickListener {


    private static final String TAG = "transferDialog";

    private List<T> operatorList;
    private Activity activity;
    private Listener listener;
    private Dialog dialog;


    public TransferDialog(Activity activity, List<T> operatorList, Listener listener) {
        this.activity = activity;
        this.operatorList = operatorList;
        this.listener = listener;
    }

    public void showDialog() {

        View contentView = activity.getLayoutInflater().inflate(R.layout.operator_dialog, null);

        ListView listView = contentView.findViewById(R.id.listView);
        // ArrayAdapter fills the tvOperatorName view of each row with the element's toString()
        // text.
        ListAdapter listAdapter = new ArrayAdapter<T>(activity, R.layout.operator_dialog_item, R.id.tvOperatorName, operatorList);

        listView.setAdapter(listAdapter);
        //设置条目选中事件
        listView.setOnItemClickListener(this);


        //dialog取消按钮
        RoundTextView cancelBtn = contentView.findViewById(R.id.tv_cancel);
        // The lambda reads the dialog field when clicked, after the assignment below has run.
        cancelBtn.setOnClickListener(view -> {
            dialog.dismiss();
            if (listener != null) listener.onCancel();
        });

        //创建自定义dialog并将布局填充到dialog中
        dialog = new Dialog(activity, R.style.CustomProgressDialog);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setContentView(contentView, layoutParams);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Full width, content height and bottom gravity make the dialog sit at the bottom edge,
        // with the background dimmed to 0.3.
        attributes.gravity = Gravity.BOTTOM;
        attributes.dimAmount = 0.3f;
        dialog.onWindowAttributesChanged(attributes);
        // A touch outside dismisses the dialog without calling the listener.
        dialog.setCanceledOnTouchOutside(true);

        dialog.show();

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position is the index into operatorList, since the adapter wraps that list.
        dialog.dismiss();
        if (listener != null) listener.onClick(position);
    }

    public interface Listener {
        void onClick(int position);

        void onCancel();
    }
}

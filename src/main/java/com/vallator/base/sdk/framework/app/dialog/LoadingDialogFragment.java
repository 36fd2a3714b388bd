/*
 * Shows a non-cancelable, untitled loading dialog whose message can be set before or after it
 * appears. Before the view exists, setMessage stores the text in the arguments under "ext_data0".
 * onViewCreated copies that text into the text1 view. Once the fragment is added and its view is
 * bound, setMessage updates the view directly.
 */
package com.vallator.base.sdk.framework.app.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.vallator.base.sdk.R;

public class LoadingDialogFragment extends BaseDialogFragment {
    private TextView messageView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sdk_dialog_loading, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Window features must be requested before the dialog receives its content, which happens
        // after onViewCreated returns.
        getCompatDialog().supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        messageView = view.findViewById(android.R.id.text1);
        Bundle args = getArguments();
        if(args != null){
            String message = args.getString("ext_data0");
            messageView.setText(message);
        }
        // Stops back presses and outside touches from closing the dialog, so it must be dismissed
        // from code.
        setCancelable(false);
    }

    public LoadingDialogFragment setMessage(String message) {
        if (isAdded() && messageView != null) {
            messageView.setText(message);
        } else {
            // Replaces any earlier arguments bundle with a new one holding only the message.
            Bundle args = new Bundle();
            args.putString("ext_data0", message);
            setArguments(args);
        }
        return this;
    }
}

package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.dorrefen.foreoasianapp.commonresourcelib.R

/**
 * The popup telling the user the network is not available; the confirm button closes it and runs
 * the confirm callback.
 */
class NetworkErrorDialogFragment : DialogFragment() {

    private var confirmCallback: (View) -> Unit = {}

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
            setBackgroundDrawableResource(android.R.color.transparent)
        }
        // Only the confirm button closes the popup
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.layout_network_error_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<AppCompatButton>(R.id.confirm_button)?.setOnClickListener {
            dismissAllowingStateLoss()
            confirmCallback(it)
        }
    }

    /**
     * Shows the popup unless it is already added or the manager can no longer take it.
     */
    fun showSafe(manager: FragmentManager) {
        if (isAdded || manager.isDestroyed || manager.isStateSaved) {
            return
        }
        show(manager, TAG)
    }

    companion object {
        private const val TAG = "NetworkErrorDialog"

        fun newInstance(confirmCallback: (View) -> Unit = {}): NetworkErrorDialogFragment {
            return NetworkErrorDialogFragment().also { it.confirmCallback = confirmCallback }
        }
    }
}

/*
 * A dialog that shows an optional title and a message read from its arguments bundle, plus an OK
 * button that reports back through onSuccessDialogButtonClick. Callers build the bundle with
 * createBundle and set it as arguments before showing. onViewCreated reads the bundle, and onStart
 * sizes the window and applies its dim and rounded background. show does nothing if the manager's
 * state is already saved or the fragment is already added.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.customview.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.kanyun.kace.AndroidExtensions
import com.kanyun.kace.AndroidExtensionsImpl
import kotlinx.android.synthetic.main.dialog_success.*

class SuccessDialog() : DialogFragment(), AndroidExtensions by AndroidExtensionsImpl() {

    // Receives this dialog and BUTTON_OK when OK is tapped; the click does not dismiss the dialog,
    // so closing it is left to the callback.
    var onSuccessDialogButtonClick: ((SuccessDialog, String) -> Unit)? = null

    constructor(dialogButtonClick: (SuccessDialog, String) -> Unit) : this() {
        onSuccessDialogButtonClick = dialogButtonClick
    }


    companion object {
        fun newInstance(onSuccessDialogButtonClick: (SuccessDialog, String) -> Unit) =
            SuccessDialog(onSuccessDialogButtonClick)

        /**
         * The title may be null, which hides the title area, but a message is always required.
         */
        fun createBundle(title: String?, message: String): Bundle {
            return bundleOf(
                TITLE_EXTRA to title,
                MESSAGE_EXTRA to message
            )
        }

        private const val TITLE_EXTRA: String = "title"
        private const val MESSAGE_EXTRA: String = "message"

        const val BUTTON_OK = "ok"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return inflater.inflate(R.layout.dialog_success, container, false)
    }

    override fun onStart() {
        super.onStart()
        val width = (resources.displayMetrics.widthPixels * 0.85).toInt()
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)

        /*Set dim background*/
        val params = dialog?.window?.attributes
        params?.dimAmount = 0.75f
        dialog?.window?.attributes = params

        dialog?.window?.setBackgroundDrawableResource(R.drawable.popup_dialog_round_corners)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Arguments must be set before the view is created; without them this line throws.
        val args = arguments!!

        val title = args.getString(TITLE_EXTRA)
        // A null, empty or whitespace-only title hides both the title and its divider line.
        if (title.isNullOrBlank()) {
            dialog_title.visibility = View.GONE
            dialog_line.visibility = View.GONE
        } else dialog_title.text = title

        val message = args.getString(MESSAGE_EXTRA)
        dialog_message.text = message

        val ok = btn_ok
        ok.setSafeOnClickListener {
            onSuccessDialogButtonClick?.invoke(this@SuccessDialog, BUTTON_OK)
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Skipping the call after state is saved avoids a fragment commit that would throw, and
        // the isAdded check prevents adding the same instance twice.
        if (!manager.isStateSaved && !isAdded) {
            super.show(manager, tag)
        }
    }
}

/*
 * Shows a PDF from a URL in a full-screen dialog that slides up from the bottom. The caller builds
 * the arguments with createBundle. onCreateView reads the theme index before the base class builds
 * the view. onViewCreated then gets the view model, sets the toolbar title, starts the download
 * and observes downloadEvent to hide the spinner and render the file. The toolbar's right button
 * pops the back stack.
 */
package com.dorrefen.foreoasianapp.appresourcelib.presentation.pdfreader

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ProgressBar
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.dorrefen.common.model.ThemeStyle
import com.dorrefen.foreoasianapp.appresourcelib.R
import com.dorrefen.foreoasianapp.appresourcelib.base.BaseDialogFragment
import com.dorrefen.foreoasianapp.appresourcelib.customview.AppResourceToolbar
import com.pdfview.PDFView

class PdfReadFragment : BaseDialogFragment() {
    companion object {

        private const val TITLE_EXTRA = "title"
        private const val URL_EXTRA = "url"
        private const val THEME_INDEX = "themeIndex"

        /**
         * A null themeStyle stores index 0, the same default onCreateView falls back to, so both
         * paths end at ThemeStyle.fromIndex(0).
         */
        fun createBundle(title: String?, url: String,  themeStyle: ThemeStyle? = null): Bundle =
            bundleOf(
                TITLE_EXTRA to title,
                URL_EXTRA to url,
                THEME_INDEX to (themeStyle?.index ?: 0),
            )
    }

    private var themeIndex = 0
    override fun initLayoutResId(): Int {
        return R.layout.fragment_pdf_read
    }

    override fun getThemeStyle(): ThemeStyle? {
        return ThemeStyle.fromIndex(themeIndex)
    }

    var viewModel: PdfReaderViewModel? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        // This is read before super.onCreateView so getThemeStyle returns the passed index rather
        // than 0 from then on; missing arguments also give 0.
        themeIndex = arguments?.getInt(THEME_INDEX, 0) ?: 0
        return super.onCreateView(inflater, container, savedInstanceState)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model must exist before setViews runs, because its safe call would otherwise
        // skip the download without any error.
        viewModel = ViewModelProvider(this, getViewModelFactory()).get(PdfReaderViewModel::class.java)
        setViews()
        setListener()
        setObserver()
    }

    private fun setViews() {
        arguments?.apply {
            getString(TITLE_EXTRA)?.let {
                requireView().findViewById<AppResourceToolbar>(R.id.toolbar_pdf).titleText.text =
                    it
            }
            getString(URL_EXTRA)?.let {
                viewModel?.startDownloadPDF(it)
            }
        }
    }

    private fun setObserver() {
        // Any emission ends loading: the spinner hides on success and failure alike, and a null
        // file leaves the PDF view empty.
        viewModel?.downloadEvent?.observe(viewLifecycleOwner) {
            requireView().findViewById<ProgressBar>(R.id.circular_progress_bar).visibility = View.GONE
            it?.let {
                requireView().findViewById<PDFView>(R.id.pdfView).fromFile(it).show()
            }
        }
    }

    private fun setListener() {
        requireView().findViewById<AppResourceToolbar>(R.id.toolbar_pdf).setClickListenersRight {
            popBackStack()
        }
    }

    override fun onStart() {
        super.onStart()
        // Window sizing happens in onStart, once the dialog window exists. The attributes are
        // read, changed and assigned back so the dim amount, bottom gravity and slide animation
        // take effect.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        val params = dialog?.window?.attributes
        params?.dimAmount = 0.75f
        params?.gravity = Gravity.BOTTOM
        params?.windowAnimations = R.style.BottomToTopAnim
        dialog?.window?.attributes = params
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}

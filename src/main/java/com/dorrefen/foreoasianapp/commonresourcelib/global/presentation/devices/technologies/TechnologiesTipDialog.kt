/*
 * Shows one Technical as a full-screen bottom sheet with a title, a close button and a header
 * description, followed by its content sections through TechnologiesAdapter; unlike
 * TechnologiesDialog it shows no image and takes no target index. The constructor values are kept
 * only in the fragment arguments. onStart sizes the window and styles the system bars on each
 * start. onViewCreated wires back and close to dismissDialog and sets the header and data. Only
 * then, on a posted message, does it configure the sheet so that it opens expanded and is
 * dismissed once hidden.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.technologies

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.common.Technical
import com.dorrefen.foreoasianapp.appresourcelib.utils.StatusBarUtils
import com.dorrefen.foreoapp.faqcare.utils.onClickDebounced
import com.dorrefen.foreoasianapp.appresourcelib.utils.immersive
import com.dorrefen.foreoasianapp.appresourcelib.utils.systembars.navigationBar
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.databinding.TechnologiesTipDialogBinding
import com.dorrefen.foreoasianapp.commonresourcelib.databinding.TechnologiesTipHeaderBinding
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.BaseViewBindingBottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior

class TechnologiesTipDialog @JvmOverloads constructor(
    device: Device? = null, technical: Technical? = null
) : BaseViewBindingBottomSheetDialogFragment<TechnologiesTipDialogBinding>() {
    // Kept in the arguments, so a sheet the system recreates (after rotation or process death)
    // through the no-argument constructor still has them.
    init {
        // Both values are stored as Serializable, matching the getters; a null value reads back as
        // null.
        arguments = bundleOf("device" to device, "technical" to technical)
    }

    /**
     * Read from the arguments on every access; a missing or wrongly typed entry gives null.
     */
    val device: Device? get() = arguments?.getSerializable("device") as? Device
    val technical: Technical? get() = arguments?.getSerializable("technical") as? Technical


    override fun onCreateViewBinding(
        inflater: LayoutInflater, parent: ViewGroup?
    ): TechnologiesTipDialogBinding {
        return TechnologiesTipDialogBinding.inflate(inflater, parent, false)
    }

    /**
     * Inflated without a parent the first time initRecyclerView touches it, by which point the
     * view is being built and a context is attached.
     */
    private val mHeaderViewBinding by lazy {
        TechnologiesTipHeaderBinding.inflate(
            LayoutInflater.from(context)
        )
    }
    /**
     * Created with the fragment and filled in onViewCreated each time the view is built.
     */
    private val mAdapter: TechnologiesAdapter = TechnologiesAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the dialog is built, so it sits in onCreate.
        setStyle(STYLE_NO_TITLE, R.style.AppBottomSheet)
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            val window = it.window
            if (window != null) {
                // Redone on each start; if the dialog or its window is null, no styling happens.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                window.setBackgroundDrawable(ColorDrawable(resources.getColor(R.color.transparent, context?.theme)))
                StatusBarUtils.setTextDark(window, true)
                // Bar colour and light flag follow isGlobalType: black and not light when it is
                // false, white and light when it is true.
                window.immersive(0, if (!CommonLibConfig.isGlobalType()) false else null)
                window.navigationBar().color(if (!CommonLibConfig.isGlobalType()) Color.BLACK else Color.WHITE)
                window.navigationBar().light(CommonLibConfig.isGlobalType())
            }
        }
        isCancelable = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returning true for the back key's up event stops the dialog's own cancel path, so back,
        // the close button and hiding all end in dismissDialog; other key events return false and
        // pass through.
        dialog?.setOnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                dismissDialog()
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }
        initRecyclerView()
        binding.close.onClickDebounced { dismissDialog() }
        binding.title.text = getTextByKey(technical?.technical_title_key)
        val desc = getTextByKey(technical?.technical_desc_key)
        mHeaderViewBinding.desc.text = desc
        // A null, empty or whitespace-only description is set to GONE, so the header takes no
        // space for it.
        mHeaderViewBinding.desc.isVisible = !desc.isNullOrBlank()
        mAdapter.setList(technical?.content)
        // Posted, so the sheet is set up on a later main-thread message after the data above has
        // been handed to the adapter; the call still needs view's parent to carry a
        // BottomSheetBehavior, or from throws.
        binding.recyclerView.post {
            optimizationBottomSheetDialog(view)
        }
    }

    private fun initRecyclerView() {
        binding.recyclerView.apply {
            this.isNestedScrollingEnabled = false
            // Refuses vertical scrolling, the same as each section's inner list.
            layoutManager = object : LinearLayoutManager(this@TechnologiesTipDialog.context) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            // The header is added before the adapter is attached and takes position 0, so sections
            // start at 1, as the adapter's last-row divider check expects.
            mAdapter.setHeaderView(mHeaderViewBinding.root)
            adapter = mAdapter
        }
    }

    private fun optimizationBottomSheetDialog(rootView: View) {
        val parent = rootView.parent as View
        val bottomSheetBehavior: BottomSheetBehavior<View?> = BottomSheetBehavior.from(parent)
        // skipCollapsed with isHideable sends a downward drag straight to hidden, with no peek
        // state; isFitToContents sizes the expanded sheet to its content.
        bottomSheetBehavior.isHideable = true
        bottomSheetBehavior.skipCollapsed = true
        bottomSheetBehavior.isFitToContents = true
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Reaching hidden dismisses the fragment instead of leaving the dialog open with
                // its sheet out of view.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    dismissDialog()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {

            }
        })
    }
}

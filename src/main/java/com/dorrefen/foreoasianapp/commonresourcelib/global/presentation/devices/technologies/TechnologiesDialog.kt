/*
 * Shows one Technical as a full-screen bottom sheet that opens expanded: a title from
 * getTextByKey, a header image chosen from the technical and the device's osProductId, and the
 * content sections listed by TechnologiesAdapter. The constructor values live only in the fragment
 * arguments and are read back on each access. onStart sizes the window and styles the system bars
 * each time the sheet starts. onViewCreated then configures the sheet behaviour, routes back
 * presses to dismissDialog, attaches the header and adapter, and fills in the data. Dragging the
 * sheet down until it is hidden also ends in dismissDialog.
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
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.common.Technical
import com.dorrefen.common.model.common.fingImageUrl
import com.dorrefen.foreoasianapp.appresourcelib.utils.StatusBarUtils
import com.dorrefen.foreoasianapp.appresourcelib.ktext.loadImage
import com.dorrefen.foreoasianapp.appresourcelib.utils.immersive
import com.dorrefen.foreoasianapp.appresourcelib.utils.systembars.navigationBar
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.databinding.TechnologiesDialogBinding
import com.dorrefen.foreoasianapp.commonresourcelib.databinding.TechnologiesHeaderBinding
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.BaseViewBindingBottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior

class TechnologiesDialog @JvmOverloads constructor(
    targetIndex: String? = null,

    device: Device? = null, technical: Technical? = null
) : BaseViewBindingBottomSheetDialogFragment<TechnologiesDialogBinding>() {
    // Kept in the arguments, so a sheet the system recreates through the no-argument constructor
    // still has them.
    init {
        // Device and Technical go in as Serializable values, matching how the getters read them
        // back; a null value reads back as null.
        arguments = bundleOf("targetIndex" to targetIndex, "device" to device, "technical" to technical)
    }

    /**
     * Each getter reads the arguments on every access; as? turns a missing or differently typed
     * entry into null.
     */
    val targetIndex: String? get() = arguments?.getString("targetIndex")
    val device: Device? get() = arguments?.getSerializable("device") as? Device
    val technical: Technical? get() = arguments?.getSerializable("technical") as? Technical


    override fun onCreateViewBinding(
        inflater: LayoutInflater, parent: ViewGroup?
    ): TechnologiesDialogBinding {
        return TechnologiesDialogBinding.inflate(inflater, parent, false)
    }

    /**
     * Inflated without a parent on first use, which is initRecyclerView during onViewCreated, so a
     * context is attached by then.
     */
    private val mHeaderViewBinding by lazy {
        TechnologiesHeaderBinding.inflate(
            LayoutInflater.from(context)
        )
    }
    /**
     * One adapter per fragment instance, created with the fragment and fed in onViewCreated.
     */
    private val mAdapter: TechnologiesAdapter = TechnologiesAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sits in onCreate because setStyle has to run before the dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.AppBottomSheet)
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            val window = it.window
            if (window != null) {
                // Reapplied on every start; if the dialog or its window is null, nothing is
                // styled.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                window.setBackgroundDrawable(ColorDrawable(resources.getColor(R.color.transparent, context?.theme)))
                StatusBarUtils.setTextDark(window, true)
                // Bar styling follows isGlobalType: a black, non-light navigation bar when it is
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
        // Needs view to already sit inside the sheet container: the cast fails on a null parent,
        // and BottomSheetBehavior.from throws when the parent has no BottomSheetBehavior.
        optimizationBottomSheetDialog(view)
        // Consuming the back key's up event keeps the dialog's own cancel handling from running,
        // so back always ends in dismissDialog.
        dialog?.setOnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                dismissDialog()
                return@setOnKeyListener true
            }
            // The back key's down event and all other keys fall through to the dialog.
            return@setOnKeyListener false
        }
        initRecyclerView()
        binding.title.text = getTextByKey(technical?.technical_title_key)
        // Either the technical or the device may be null when the image URL is built.
        mHeaderViewBinding.image.loadImage(url = technical.fingImageUrl(device?.osProductId))
        // technical and its content may both be null here; setList takes a nullable collection.
        mAdapter.setList(technical?.content)
    }

    private fun initRecyclerView() {
        binding.recyclerView.apply {
            this.isNestedScrollingEnabled = false
            // The outer list also refuses vertical scrolling, like each row's inner list.
            layoutManager = object : LinearLayoutManager(this@TechnologiesDialog.context) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            // The header goes in before the adapter is attached and takes position 0, so content
            // rows start at 1, which the adapter's last-row divider check counts on.
            mAdapter.setHeaderView(mHeaderViewBinding.root)
            adapter = mAdapter
        }
    }

    private fun optimizationBottomSheetDialog(rootView: View) {
        val parent = rootView.parent as View
        val bottomSheetBehavior: BottomSheetBehavior<View?> = BottomSheetBehavior.from(parent)
        // Hideable with skipCollapsed means a downward drag goes straight to hidden instead of
        // stopping at a peek height; isFitToContents makes the expanded height that of the
        // content.
        bottomSheetBehavior.isHideable = true
        bottomSheetBehavior.skipCollapsed = true
        bottomSheetBehavior.isFitToContents = true
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Reaching hidden dismisses the fragment rather than leaving the dialog open with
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

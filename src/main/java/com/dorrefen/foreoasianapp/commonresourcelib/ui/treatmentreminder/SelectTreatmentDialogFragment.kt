/*
 * Shows a bottom sheet that lists a device's treatments and reports which one the user picks. The
 * companion show builds the fragment, puts the device, list, start position and "device_type" into
 * its arguments, and shows it. On view creation the fragment reads "device_type", tints the root
 * and title, and fills the list with a SelectTreatmentListAdapter scrolled to the start position.
 * Tapping a row dismisses the sheet and then passes the row position to the caller's callback.
 * Each onStart forces the sheet fully expanded, stops dragging, makes the window transparent, and
 * dismisses the sheet once it reaches the hidden state.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.ui.treatmentreminder

import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.treatment.NewTreatment
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.PercentHeightRecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.kanyun.kace.AndroidExtensions
import com.kanyun.kace.AndroidExtensionsBase
import com.kanyun.kace.AndroidExtensionsImpl

class SelectTreatmentDialogFragment() : BottomSheetDialogFragment(), AndroidExtensions {

    // The device, list and position are kept in the arguments, so a sheet the system recreates
    // through the no-argument constructor still has them. The callback cannot be, and is null
    // after one.
    private val device: Device get() = requireArguments().getSerializable("device") as Device
    /**
     * A safe cast, so a missing key or a value of another type gives null instead of throwing.
     */
    @Suppress("UNCHECKED_CAST")
    private val treatmentList: List<NewTreatment>?
        get() = requireArguments().getSerializable("treatmentList") as? List<NewTreatment>
    /**
     * getInt returns 0 when the key is absent, so the list then starts at the first row.
     */
    private val selectPosition: Int get() = requireArguments().getInt("selectPosition")

    /**
     * A value of 0 picks the light colours here and in the adapter; any other value picks the dark
     * ones.
     */
    var deviceType: Int = 0

    private val androidExtensionsImpl = AndroidExtensionsImpl()

    constructor(
        device: Device,
        treatmentList: List<NewTreatment>? = null,
        selectPosition: Int,
        onSelectedCallback: (Int) -> Unit
    ) : this() {
        // The list is copied into an ArrayList so it can be stored as a Serializable; a null list
        // is stored as null and later reaches the adapter as null.
        arguments = bundleOf(
            "device" to device,
            "treatmentList" to treatmentList?.let { ArrayList(it) },
            "selectPosition" to selectPosition
        )
        this.onSelectedCallback = onSelectedCallback
    }

    private var onSelectedCallback: ((position: Int) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is called in onCreate because the style must be set before the dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.AppBottomSheet)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_select_treatment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must run before initView, because both setThemeStyle and the adapter read
        // deviceType. It stays 0 when the fragment was built through the constructor without show.
        deviceType = arguments?.getInt("device_type", 0) ?: 0
        initView()
    }

    private fun initView() {
        setThemeStyle()
        findViewByIdCached(this, R.id.rv_treatment_list, PercentHeightRecyclerView::class.java).apply {
            setHeightPercent(0.7F)
            val layoutManager = LinearLayoutManager(this@SelectTreatmentDialogFragment.context)
            // The sheet is dismissed first and the caller is told second; the value passed is the
            // adapter position of the tapped row.
            val callback: (Int) -> Unit = {
                this@SelectTreatmentDialogFragment.dismiss()
                onSelectedCallback?.invoke(it)
            }
            val adapter = SelectTreatmentListAdapter(device, deviceType, selectPosition, callback)
            setLayoutManager(layoutManager)
            setAdapter(adapter)
            // The adapter gets a mutable copy, so the list held in the arguments is never changed
            // by it.
            adapter.setList(treatmentList?.toMutableList())

            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // Uses system density, so 20 dp becomes 60 px at density 3.0; each row gets
                    // this gap below it and on both sides.
                    outRect.bottom = (20 * density).toInt()
                    outRect.left = (20 * density).toInt()
                    outRect.right = (20 * density).toInt()
                }
            })
            // Puts the selected row 50 dp below the list top, for example a 100 px offset at
            // density 2.0.
            layoutManager.scrollToPositionWithOffset(selectPosition, (50 * density).toInt())
        }
    }

    private fun setThemeStyle() {
        // 0 gives a white root and a dark title; any other value gives a dark root and a white
        // title.
        if (deviceType == 0) {
            findViewByIdCached(this, R.id.cl_root, LinearLayout::class.java).backgroundTintList =
                ColorStateList.valueOf(resources.getColor(R.color.white))
            findViewByIdCached(this, R.id.tv_title, TextView::class.java).setTextColor(
                resources.getColor(
                    R.color.color_303f49
                )
            )
        } else {
            findViewByIdCached(this, R.id.cl_root, LinearLayout::class.java).backgroundTintList =
                ColorStateList.valueOf(resources.getColor(R.color.bg_color_202020))
            findViewByIdCached(this, R.id.tv_title, TextView::class.java).setTextColor(
                resources.getColor(
                    R.color.white
                )
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // The view returned by onCreateView has the sheet container as its parent, and
        // optimizationBottomSheetDialog configures the behaviour of that parent.
        view?.let {
            optimizationBottomSheetDialog(
                it
            )
        }
        dialog?.run {
            // Clearing the container's own background lets the tinted root set in setThemeStyle
            // show through.
            this.window?.findViewById<FrameLayout>(R.id.design_bottom_sheet)?.background =
                ColorDrawable(Color.TRANSPARENT)

            this.window?.apply {
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                setBackgroundDrawableResource(android.R.color.transparent)
            }
            setCancelable(true)
            setCanceledOnTouchOutside(true)
        }
    }

    /**
     * Taken from the whole display's metrics, not the window's, and read once on first use.
     */
    private val screenHeight by lazy { Resources.getSystem().displayMetrics.heightPixels }
    private val screenWidth by lazy { Resources.getSystem().displayMetrics.widthPixels }
    private val density = Resources.getSystem().displayMetrics.density
    private val heightPercent = 0.85F
    /**
     * Kept so that a later onStart can remove the callback it added before, rather than stacking a
     * second one that would call dismiss as well.
     */
    private var sheetCallback: BottomSheetBehavior.BottomSheetCallback? = null

    private fun optimizationBottomSheetDialog(inflateView: View) {
        val parentView = inflateView.parent as View
        // from requires the parent to carry a BottomSheetBehavior.
        val behavior = BottomSheetBehavior.from<View>(parentView)
        behavior.isHideable = true //是否可以隐藏，这里设置是允许下拉容器直接隐藏
        behavior.skipCollapsed = true //是否可以折叠，这里设置跳过折叠状态
        behavior.isDraggable = false   //是否可以拖拽，这里设置不可拖拽
        // With peek height equal to the screen height, the sheet has no shorter resting height
        // between hidden and full.
        behavior.peekHeight = screenHeight   //弹出高度，这里设置为屏幕高度

        // The state is set after the options above, so the sheet opens fully expanded straight
        // away.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED //直接展开弹框
        sheetCallback?.let { behavior.removeBottomSheetCallback(it) }
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {

                // BottomSheetDialog 为隐藏状态时关闭弹框。
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    dismiss()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        }.also { sheetCallback = it })
    }

    /**
     * All cached view lookups in this class go through this single AndroidExtensionsImpl instance.
     */
    final override fun <T : View> findViewByIdCached(
        owner: AndroidExtensionsBase,
        id: Int,
        viewClass: Class<T>
    ): T = androidExtensionsImpl.findViewByIdCached(owner, id, viewClass)

    companion object {
        const val TAG = "SelectTreatmentDialogFragment"
        fun show(
            fragmentManager: FragmentManager,
            deviceType: Int,
            device: Device,
            treatmentList: List<NewTreatment>,
            selectPosition: Int = 0,
            onSelectedCallback: (Int) -> Unit
        ): SelectTreatmentDialogFragment {
            val selectDialog = SelectTreatmentDialogFragment(
                device,
                treatmentList,
                selectPosition,
                onSelectedCallback
            )
            // Added to the arguments, not passed to the constructor. onViewCreated reads it back
            // under the same "device_type" key.
            selectDialog.requireArguments().putInt("device_type", deviceType)
            // Returns the same fragment after starting its show transaction with TAG.
            return selectDialog.apply { show(fragmentManager, TAG) }
        }
    }
}

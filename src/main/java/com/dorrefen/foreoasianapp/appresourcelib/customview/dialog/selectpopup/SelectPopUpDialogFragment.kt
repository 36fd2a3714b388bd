/*
 * Shows a themed bottom sheet with an optional title, a vertical list of SelectPopUpParam entries
 * and optional confirm and cancel buttons, then reports the outcome through dialogButtonClick.
 * onViewCreated runs initWindow, initView and initListener in that order. Every close path except
 * confirm passes null to the callback, and confirm passes whatever the list adapter reports as
 * selected. View lookups go through findViewByIdCached, which hands them to one
 * AndroidExtensionsImpl held by the fragment.
 */
package com.dorrefen.foreoasianapp.appresourcelib.customview.dialog.selectpopup

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrefen.common.model.ThemeStyle
import com.dorrefen.foreoasianapp.appresourcelib.R
import com.dorrefen.foreoasianapp.appresourcelib.base.AppResourceConfig
import com.dorrefen.foreoasianapp.appresourcelib.customview.dialog.selectpopup.adapter.SelectPopUpAdapter
import com.dorrefen.foreoasianapp.appresourcelib.utils.AppThemeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setVisible
import com.dorrefen.foreoasianapp.appresourcelib.utils.systembars.navigationBar
import com.dorrefen.foreoasianapp.appresourcelib.utils.toast
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.kanyun.kace.AndroidExtensions
import com.kanyun.kace.AndroidExtensionsBase
import com.kanyun.kace.AndroidExtensionsImpl
import android.widget.TextView

/**
 * The callback receives this fragment as its first argument; the second is null when the sheet is
 * dismissed and is the adapter's selection when the user confirms.
 */
class SelectPopUpDialogFragment @JvmOverloads constructor(
    private val themeStyle: ThemeStyle? = null,
    private val title: String? = null,
    private val params: List<SelectPopUpParam>? = null,
    private val allowButtonText: String? = null,
    private val cancelButtonText: String? = null,
    private val dialogButtonClick: ((SelectPopUpDialogFragment, SelectPopUpParam?) -> Unit)? = null

) : BottomSheetDialogFragment(), AndroidExtensions {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Cloning the inflater with a ContextThemeWrapper makes the layout's theme attributes
        // resolve against the theme chosen for themeStyle rather than the activity's own theme.
        val ct =
            ContextThemeWrapper(requireActivity(), AppThemeUtils.getThemeResId(themeStyle))
        return inflater.cloneInContext(ct)
            .inflate(R.layout.select_popup_dialog_dragment, container, false)
    }

    override fun getTheme(): Int {
        return AppThemeUtils.getBottomSheetDialogTheme(themeStyle)
    }

    /**
     * Skips showing when the manager is already destroyed; otherwise the fragment is shown under a
     * fixed tag, so any lookup by tag must use that exact string.
     */
    fun show(manager: FragmentManager) {
        if (manager.isDestroyed) {
            return
        }
        show(
            manager,
            "GlobalOfflineSettingsDialogFragment"
        )
    }

    fun isShowing(): Boolean {
        return dialog?.isShowing ?: false
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initWindow()
        initView()
        initListener()
    }

    /**
     * Each text view is hidden when its string is null or blank, so passing no allowButtonText
     * removes the confirm button entirely; a null params list becomes an empty list for the
     * adapter.
     */
    private fun initView() {
        findViewByIdCached(this, R.id.tvTitle, AppCompatTextView::class.java).apply {
            text = title
            setVisible(!title.isNullOrBlank())
        }
        findViewByIdCached(this, R.id.tvYes, TextView::class.java).apply {
            text = allowButtonText
            setVisible(!allowButtonText.isNullOrBlank())
        }
        findViewByIdCached(this, R.id.tvNo, TextView::class.java).apply {
            text = cancelButtonText
            setVisible(!cancelButtonText.isNullOrBlank())

        }
        // 列表
        findViewByIdCached(this, R.id.recyclerView, RecyclerView::class.java).apply {
            val ms = LinearLayoutManager(this.context)
            ms.orientation = LinearLayoutManager.VERTICAL
            layoutManager = ms
            adapter = SelectPopUpAdapter(params ?: mutableListOf())

        }
    }

    /**
     * The drag indicator, the empty area and the cancel button all behave the same way: close
     * first, then call back with null.
     */
    private fun initListener() {
        findViewByIdCached(this, R.id.view_indicator, View::class.java).setSafeOnClickListener {
            dismissDialog()
            dialogButtonClick?.invoke(this, null)
        }
        findViewByIdCached(this, R.id.view_empty, View::class.java).setSafeOnClickListener {
            dismissDialog()
            dialogButtonClick?.invoke(this, null)
        }
        findViewByIdCached(this, R.id.tvNo, TextView::class.java).setSafeOnClickListener {
            dismissDialog()
            dialogButtonClick?.invoke(this, null)
        }
        findViewByIdCached(this, R.id.tvYes, TextView::class.java).setSafeOnClickListener {
            // The adapter is cast as nullable, so a missing adapter gives a null selectData, which
            // takes the else branch and reports null.
            val adapter =
                findViewByIdCached(this, R.id.recyclerView, RecyclerView::class.java).adapter as SelectPopUpAdapter?
            val selectData = adapter?.getSelectData()
            // Entries that take typed input may only be submitted once the input is filled in
            if (selectData?.isAddFormTypes == true) {
                if (!selectData.inputText.isNullOrBlank()) {
                    dismissDialog()
                    dialogButtonClick?.invoke(this, selectData)
                } else {
                    // The sheet stays open here, and if submitEmptyToastText is null the tap has
                    // no visible effect.
                    selectData.submitEmptyToastText?.let {
                        toast(it)
                    }
                }
            } else {
                dismissDialog()
                dialogButtonClick?.invoke(this, selectData)
            }
        }
    }

    /**
     * Pins the sheet to the bottom at full width over a transparent background, and sets light
     * navigation bar icons only when the app is not in dark theme.
     */
    private fun initWindow() {
        dialog?.window?.run {
            setGravity(Gravity.BOTTOM)
            setBackgroundDrawableResource(android.R.color.transparent)
            setWindowAnimations(R.style.AppResourceDialogBottomAnimator)
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
            navigationBar().light(!AppResourceConfig.isDarkTheme())
        }

    }

    /**
     * Applied again on every start, so the back press and touches outside the sheet both close it.
     */
    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(true)
        isCancelable = true
    }

    /**
     * The isShowing guard makes a repeated close call do nothing; dismissAllowingStateLoss lets
     * the close run even after the host has saved its state.
     */
    fun dismissDialog() {
        if (isShowing()) {
            dismissAllowingStateLoss()
        }
    }

    private val androidExtensionsImpl = AndroidExtensionsImpl()


    public override fun <T : View?> findViewByIdCached(
        owner: AndroidExtensionsBase,
        viewId: Int,
        viewClass: Class<T>
    ): T {
        return androidExtensionsImpl.findViewByIdCached(
            owner,
            viewId,
            viewClass
        )
    }

}

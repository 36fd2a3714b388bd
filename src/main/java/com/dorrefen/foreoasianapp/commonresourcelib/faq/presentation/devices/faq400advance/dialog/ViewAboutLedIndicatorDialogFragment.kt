/*
 * Shows a non-cancelable, centered dialog that pages through LED indicator popups, with one child
 * page per list entry and a description line that follows the selected page. The device and popup
 * list travel in the arguments bundle. getFragmentList turns them into pages, and initViewPage
 * wires those pages to a ViewPager2, a page-change callback and, when there are several pages, a
 * TabLayout. The prev and next buttons step the pager by one, and the gitIt button dismisses the
 * dialog.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq400advance.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.common.EmsModeLedIndicatorPopup
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.databinding.ViewAboutLedIndicatorDialogFragmentBinding
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.BaseViewBindingDialogFragment
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class ViewAboutLedIndicatorDialogFragment @JvmOverloads constructor(
    device: Device? = null,
    emsModeLedIndicatorPopupList: List<EmsModeLedIndicatorPopup> ?= null,
) :
    BaseViewBindingDialogFragment<ViewAboutLedIndicatorDialogFragmentBinding>() {
    // Kept in the arguments, so a dialog the system recreates (after rotation or process death)
    // through the no-argument constructor still has them.
    init {
        arguments = bundleOf(
            "device" to device,
            "emsModeLedIndicatorPopupList" to emsModeLedIndicatorPopupList?.let { ArrayList(it) }
        )
    }

    private val device: Device? get() = arguments?.getSerializable("device") as? Device
    /**
     * The cast is unchecked because the list's element type is erased at runtime, so the elements
     * themselves are not verified here; init stores the list as an ArrayList so the bundle can
     * hold it as Serializable.
     */
    @Suppress("UNCHECKED_CAST")
    private val emsModeLedIndicatorPopupList: List<EmsModeLedIndicatorPopup>?
        get() = arguments?.getSerializable("emsModeLedIndicatorPopupList") as? List<EmsModeLedIndicatorPopup>

    companion object {
        fun newInstance(
            device: Device? = null,
            emsModeLedIndicatorPopupList: List<EmsModeLedIndicatorPopup> ?= null
        ) = ViewAboutLedIndicatorDialogFragment(
            device = device,
            emsModeLedIndicatorPopupList = emsModeLedIndicatorPopupList
        )
    }

    /**
     * Filled by getFragmentList; its size sets the adapter count, the offscreen limit, tab
     * visibility and the range accepted by prev and next.
     */
    internal val viewFragments: MutableList<Fragment> = mutableListOf()

    internal fun getFagmentCount() = viewFragments.size

    private fun getFagmentSelectedIndex() = binding.viewPager2.currentItem

    /**
     * Out-of-range indices are ignored: pressing prev on page 0 asks for -1 and nothing happens,
     * and with no pages the range 0..-1 is empty. Passing false jumps to the page without smooth
     * scrolling.
     */
    private fun setFagmentSelectedIndex(value: Int) {
        if (value in 0..(getFagmentCount() - 1)) {
            binding.viewPager2.setCurrentItem(value, false)
        }
    }

    override fun getThemeResId(): Int? {
        return -1
    }

    /**
     * The width is 87% of the screen, for example 1080 px gives 939 px, and the height wraps the
     * content; with isCancelable false, back and outside touches do not close the dialog, so only
     * gitIt dismisses it.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            val width = (resources.displayMetrics.widthPixels * 0.87).toInt()
            it.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            it.attributes = it.attributes?.apply {
                dimAmount = 0.8f
                windowAnimations = R.style.animAlpha
            }
            it.setGravity(Gravity.CENTER)
            it.setBackgroundDrawableResource(android.R.color.transparent)
        }
        isCancelable = false
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ViewAboutLedIndicatorDialogFragmentBinding {
        return ViewAboutLedIndicatorDialogFragmentBinding.inflate(inflater, parent, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.gitIt.setSafeOnClickListener {
            dismissDialog()
        }

        initViewPage()

        updatemTabBackground(binding.tabLayout, R.drawable.ic_deviceresource_led_indicator_selector)
        binding.prevMode.setSafeOnClickListener {
            setFagmentSelectedIndex(getFagmentSelectedIndex() - 1)
        }
        binding.nextMode.setSafeOnClickListener {
            setFagmentSelectedIndex(getFagmentSelectedIndex() + 1)
        }

    }

    private fun initViewPage() {
        //set viewfragment
        getFragmentList()

        //set viewpage with tablayout
        val viewPager2 = binding.viewPager2
        viewPager2.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        viewPager2.isUserInputEnabled = true
        // The limit keeps every page alive; the guard is needed because ViewPager2 rejects a limit
        // of 0 when the list is empty.
        if (viewFragments.isNotEmpty()) {
            viewPager2.offscreenPageLimit = viewFragments.size
        }
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // A position maps back to the popup list because pages are created one per entry,
                // in list order.
                binding.descriptionView.text = getTextByKey(emsModeLedIndicatorPopupList?.getOrNull(position)?.emsMode_ledIndicator_popup_desc)
                // With 3 pages, position 0 disables prev and position 2 disables next; a single
                // page disables both.
                binding.prevMode.isEnabled = !(position == 0)
                binding.nextMode.isEnabled = !(position == getFagmentCount() - 1)
            }
        })

        // The adapter hands out the instances already held in viewFragments instead of creating
        // new ones.
        binding.viewPager2.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = viewFragments.size

            override fun createFragment(position: Int): Fragment = viewFragments[position]
        }
        val tabLayout = binding.tabLayout
        tabLayout.isVisible = getFagmentCount() > 1

        // The tab configuration lambda is empty, so tabs carry no text and show only the
        // background set by updatemTabBackground.
        if (viewFragments.size > 1) {
            TabLayoutMediator(binding.tabLayout, binding.viewPager2) { _, _ ->
            }.attach()
        }
    }

    /**
     * Clearing first keeps a second view creation from doubling the pages; a null list or a null
     * device yields zero pages.
     */
    private fun getFragmentList() {
        viewFragments.clear()
        emsModeLedIndicatorPopupList?.forEach {
            if (device != null) {
                viewFragments.add(
                    ViewAboutLedIndicatorFragment.instance(
                        device = device,
                        emsModeLedIndicatorPopup = it
                    )
                )
            }
        }
    }

    /**
     * Writes TabLayout's private tabBackgroundResId field by reflection; if the field is missing
     * or not accessible, the stack trace is printed and the default tab background stays.
     */
    private fun updatemTabBackground(tabLayout: TabLayout, tabDrawableResId: Int) {
        try {
            val clazz: Class<*> = tabLayout.javaClass
            val declaredField = clazz.getDeclaredField("tabBackgroundResId")
            declaredField.isAccessible = true
            declaredField[tabLayout] = tabDrawableResId
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } finally {
            // Keep the tab ripple bounded to the tab
            tabLayout.setUnboundedRipple(false)
        }
    }

}

/*
 * Shows a swipeable pager of technology explainer cards, choosing the cards and the toolbar title
 * from navigation arguments. Two targetIndex values switch the screen to a single red LED card
 * with its own title; otherwise the device type decides between three and four cards. After the
 * pager is filled, a delayed post scrolls to the requested position, and a page-change callback
 * keeps the header text in step with the selected card.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq.technologies

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import com.dorrefen.common.model.DeviceType
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.base.BaseFragment
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.adapters.technologies.TechnologiesMode
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.adapters.technologies.TechnologiesViewPagerAdapter
import com.dorrefen.foreoasianapp.bean.ZoomViewPager2Transformer
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar

class TechnologiesFragment : BaseFragment() {
    /**
     * Supplies targetIndex, device and position, which decide the title, the card list and the
     * starting page.
     */
    private val args: TechnologiesFragmentArgs by navArgs()

    /**
     * Created on first use so the click lambda can forward the tapped position to
     * onViewPagerItemClicked.
     */
    private val mAdapter: TechnologiesViewPagerAdapter by lazy {
        TechnologiesViewPagerAdapter { onViewPagerItemClicked(it) }
    }

    override fun initLayoutResId(): Int {
        return R.layout.common_faq_devices_technologies_fragment
    }

    /**
     * The setup steps look views up through requireView, so they run here, once the fragment's
     * view exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar()
        setListeners()
        initUI()
    }

    private fun setToolbar() {
        // The same two targetIndex values are checked again when building mode1 and the card list,
        // so all three checks must stay in sync.
        requireView().findViewById<GlobalToolbar>(R.id.toolbar).titleText.text = if (args.targetIndex == "page_smart_control_faq300"
            || args.targetIndex == "page_settings_faq300"
            ) {
            getString(R.string.technologies_navi_title)
        } else {
            getString(R.string.devices_technologies)
        }
    }

    private fun initUI() {
        requireView().findViewById<ViewPager2>(R.id.view_pager_content).registerOnPageChangeCallback(onPageChangeCallback)
        val itemMarginPx = resources.getDimensionPixelOffset(R.dimen.spacing_xs).toFloat()
        requireView().findViewById<ViewPager2>(R.id.view_pager_content).setPageTransformer { page, position ->
            val offsetPx = -(itemMarginPx * 3) * position
            if (position < -1f)
                page.translationX = -offsetPx
            else
                page.translationX = offsetPx
        }
        requireView().findViewById<ViewPager2>(R.id.view_pager_content).setPageTransformer(ZoomViewPager2Transformer())
        val mode1 = if (args.targetIndex == "page_smart_control_faq300"
            || args.targetIndex == "page_settings_faq300"
            ) {
            TechnologiesMode(
                R.drawable.ic_technologies_led_pulse_faq300,
                getString(R.string.what_is_it_red_led),
                getString(R.string.tech_info_red_led),
                getString(R.string.how_does_it_work),
                getString(R.string.tech_work_info_red_led)
            )
        } else {
            TechnologiesMode(
                R.drawable.ic_technologies_led_pulse,
                getString(R.string.technologies_led_title),
                getString(R.string.technologies_led_content_1),
                getString(R.string.technologies_led_title),
                getString(R.string.technologies_led_content_2)
            )
        }
        val mode2 = TechnologiesMode(
            R.drawable.ic_technologies_power_rf,
            getString(R.string.technologies_rf_title),
            getString(R.string.technologies_rf_content_1),
            getString(R.string.technologies_rf_title),
            getString(R.string.technologies_rf_content_2)
        )
        val mode3 = TechnologiesMode(
            R.drawable.ic_technologies_ems_pro,
            getString(R.string.ems_pro),
            getString(R.string.technologies_ems_content_1),
            getString(R.string.ems_pro),
            getString(R.string.technologies_ems_content_2)
        )
        val mode4 = TechnologiesMode(
            R.drawable.ic_technologies_t_sonic_pulsations,
            getString(R.string.technologies_tsonic_title),
            getString(R.string.technologies_tsonic_content_1),
            getString(R.string.technologies_tsonic_title),
            getString(R.string.technologies_tsonic_content_2)
        )
        // Worked cases: either faq300 target gives one card (red LED); a Faq101 device gives three
        // (LED, RF, T-Sonic, with EMS dropped); any other device gives all four.
        val modes = if (args.targetIndex == "page_smart_control_faq300"
                || args.targetIndex == "page_settings_faq300"
                ) {
            arrayListOf(mode1)
        } else {
            if (args.device.deviceType == DeviceType.Faq101)
                arrayListOf(mode1, mode2, mode4)
            else
                arrayListOf(mode1, mode2, mode3, mode4)
        }
        // With a single card the title group is hidden, so the selected-page header only shows
        // when there is something to swipe between.
        requireView().findViewById<Group>(R.id.title_group).visibility = if (modes.size > 1) View.VISIBLE else View.GONE
        requireView().findViewById<ViewPager2>(R.id.view_pager_content).apply {
            adapter = mAdapter
            // With at most four cards, a limit of four keeps every card's page built on each side
            // of the current one.
            offscreenPageLimit = 4
        }
        // The data is set after the adapter is attached; onPageSelected indexes this same list, so
        // the two must match.
        mAdapter.data = modes
        // Jump to the requested page once the pager has laid out its items
        Handler().postDelayed({
            // The safe call on view skips the scroll if the view is gone by the time the delay
            // ends; true animates the move to the requested card.
            view?.findViewById<ViewPager2>(R.id.view_pager_content)?.setCurrentItem(args.position, true)
        }, 200)
    }

    /**
     * Registered on the pager before the adapter is set, so it receives page selections from the
     * start and writes the selected card's title into tv_title.
     */
    val onPageChangeCallback: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            requireView().findViewById<TextView>(R.id.tv_title).text = mAdapter.data[position].title
        }
    }

    private fun setListeners() {
        // The toolbar's left action leaves the screen by popping the navigation back stack.
        requireView().findViewById<GlobalToolbar>(R.id.toolbar)
            .setClickListenersLeft { findNavController().popBackStack() }
    }

    fun onViewPagerItemClicked(position: Int) {
    }
}

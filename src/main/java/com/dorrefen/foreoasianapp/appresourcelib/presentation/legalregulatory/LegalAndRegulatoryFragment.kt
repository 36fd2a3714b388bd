/*
 * Shows legal and regulatory content as a tab layout with one tab per brand. onViewCreated gets
 * the view model, wires the toolbar back button and observes the list event. When an event carries
 * a list, render clears and refills eight parallel lists, and initView passes them to
 * TabLayoutListView. The tab view reports each selected tab's colors back through colorChanged,
 * which repaints the root layout and the system bars. Leaving the screen resets the system bars by
 * theme and then pops the back stack.
 */
package com.dorrefen.foreoasianapp.appresourcelib.presentation.legalregulatory

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.dorrefen.common.model.BrandProductRegulationList
import com.dorrefen.foreoasianapp.appresourcelib.R
import com.dorrefen.foreoasianapp.appresourcelib.base.AppResourceBaseFragment
import com.dorrefen.foreoasianapp.appresourcelib.base.AppResourceConfig
import com.dorrefen.foreoasianapp.appresourcelib.customview.AppResourceToolbar
import com.dorrefen.foreoasianapp.commonresourcelib.ui.customview.tablayout.TabLayoutColors
import com.dorrefen.foreoasianapp.appresourcelib.customview.tablayout.TabLayoutListView
import com.dorrefen.foreoasianapp.appresourcelib.customview.tablayout.TabLayoutNavigatorAdapter
import com.dorrefen.foreoasianapp.commonresourcelib.ui.customview.tablayout.TabLayoutResources
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.dorrefen.foreoasianapp.appresourcelib.utils.systembars.systemBars

class LegalAndRegulatoryFragment : AppResourceBaseFragment() {

    override var handleBackPressedEnable = true

    private var showFakeStatusBar = false
    override val isShowFakeStatusBar: Boolean get() {
        return showFakeStatusBar
    }
    override fun initLayoutResId(): Int {
        return R.layout.legal_and_regulatory_fragment
    }

    private var viewModel: LegalAndRegulatoryViewModel? = null
    /**
     * These eight lists run in parallel, so index i of each describes the same tab. render appends
     * to all of them in the same block, which keeps their lengths equal.
     */
    private val fragments: MutableList<Fragment> = mutableListOf()
    private var tabArray: MutableList<Int> = mutableListOf()
    private var bgColors: MutableList<Int> = mutableListOf()
    private var textColors: MutableList<Int> = mutableListOf()
    private var indicatorBgColors: MutableList<Int> = mutableListOf()
    private var indicatorColors: MutableList<Int> = mutableListOf()
    private var normalTintColors: MutableList<Int> = mutableListOf()
    private var selectedTintColors: MutableList<Int> = mutableListOf()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel =
            ViewModelProvider(this, viewModelFactory)[LegalAndRegulatoryViewModel::class.java]

        setListeners()

        setObserver()
    }

    override fun onBackPressed() {
        // The tab colors may have painted the system bars, so they are set back before popping:
        // transparent in dark theme, white otherwise.
        setSystemBarBackgroundColor(if (AppResourceConfig.isDarkTheme()) Color.TRANSPARENT else Color.WHITE)
        popBackStack()
    }

    override fun onLoginCallback(loginSuccess: Boolean) {
    }

    /**
     * Both the color and the light flag are applied to the window's bars. Light is true only for
     * exactly Color.WHITE, so FAQSwiss's Color.BLACK or the dark-theme TRANSPARENT gives false.
     */
    private fun setSystemBarBackgroundColor(color: Int) {
        // Nothing happens if the fragment has no activity or the activity has no window.
        activity?.let {
            it.window?.let { window ->
                window.systemBars().color(color)
                window.systemBars().light(color == Color.WHITE)
            }

        }
    }

    private fun setObserver() {
        // Observing with viewLifecycleOwner ties delivery to the view's lifetime, so the
        // requireView calls in render and initView run while a view exists.
        viewModel?.getListEvent?.observe(viewLifecycleOwner){


            // first acts as a success flag and second holds the list. Events with first false or a
            // null list are ignored, and the tabs already shown stay as they are.
            if (it.first){
                it.second?.apply {
                    render(this)
                }
            }
        }
    }

    private fun render(list: List<BrandProductRegulationList>) {
        // Without clearing, a second emission with both brands would append again and give four
        // tabs instead of two.
        clear()

        // Only brands that actually have regulation entries get a tab
        list.filter {
            !it.productRegulationList.isNullOrEmpty()
        }.apply {

            // Tab order is fixed by these blocks, DORREFEN first and FAQSwiss second, whatever order
            // the input has. Names match case-insensitively, and only the first matching entry per
            // brand is used. If neither brand is present, initView still runs with empty lists.
            this.find {
                it.brandName.equals("DORREFEN", true)
            }?.apply {
                fragments.add(GlobalLegalAndRegulatoryFragment(this.productRegulationList))
                tabArray.add(R.drawable.ic_dorrefen_tab_svg3)
                bgColors.add(Color.WHITE)
                textColors.add(Color.BLACK)
                indicatorBgColors.add(resources.getColor(R.color.color_f1f1f1))
                indicatorColors.add(resources.getColor(R.color.color_ffffff))
                normalTintColors.add(resources.getColor(R.color.color_777777))
                selectedTintColors.add(resources.getColor(R.color.color_375a73))
            }

            this.find {
                it.brandName.equals("FAQSwiss", true)
            }?.apply {
                fragments.add(FaqLegalAndRegulatoryFragment(this.productRegulationList))
                tabArray.add(R.drawable.ic_faq_tab_svg3)
                bgColors.add(Color.BLACK)
                textColors.add(Color.WHITE)
                indicatorBgColors.add(resources.getColor(R.color.color_191919))
                indicatorColors.add(resources.getColor(R.color.color_333333))
                normalTintColors.add(resources.getColor(R.color.color_eabf4f))
                selectedTintColors.add(resources.getColor(R.color.color_f5dfb0))
            }


        }



        initView()
    }

    private fun initView() {
        // The same list instances that render filled are handed over, together with the toolbar
        // found in this view.
        val tabListView: TabLayoutListView = requireView().findViewById(R.id.tb_list_view)

        tabListView.setFragments(
            childFragmentManager,
            fragments,
            requireView().findViewById(R.id.toolbar),
            TabLayoutResources(imgResIds = tabArray),
            TabLayoutColors(
                bgColors = bgColors,
                textColors = textColors,
                indicatorBgColors = indicatorBgColors,
                indicatorColors = indicatorColors,
                normalImageTintColors = normalTintColors,
                selectedImageTintColors = selectedTintColors
            ),
            colorChangedListener = object :
                TabLayoutNavigatorAdapter.ColorChangedListenerAdapter() {
                // This receives the selected tab's colors. For example, selecting the FAQSwiss tab
                // passes Color.BLACK, so the root turns black and the bars get light set to false.
                // textColor is not used here.
                override fun colorChanged(bgColor: Int, textColor: Int) {
                    requireView().findViewById<ConstraintLayout>(R.id.rootLayout)
                        .setBackgroundColor(bgColor)
                    setSystemBarBackgroundColor(bgColor)
                }
            }
        )


    }

    private fun setListeners() {
        requireView().findViewById<AppResourceToolbar>(R.id.toolbar)
            .leftBtn.setSafeOnClickListener {
                onBackPressed()
            }
    }


    /**
     * Every list render fills is cleared, so the lists start the next render empty and aligned.
     */
    private fun clear() {
        fragments.clear()
        tabArray.clear()
        bgColors.clear()
        textColors.clear()
        indicatorColors.clear()
        indicatorBgColors.clear()
        normalTintColors.clear()
        selectedTintColors.clear()

    }

}

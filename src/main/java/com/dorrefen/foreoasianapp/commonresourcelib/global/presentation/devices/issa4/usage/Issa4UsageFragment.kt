/*
 * Builds a device usage screen from values made up in the fragment itself. initViews fills the bar
 * chart with 22 day bars of random stacked values and fills the recent activities list with six
 * rows. An item decoration spaces those rows by their view type. The toolbar's left button and the
 * back press both lead to popBackStack.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.issa4.usage

import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.dip2px
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.databinding.Issa4UsageFragmentBinding
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.BaseViewBindingFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.issa4.adapter.UsageRecentActivitiesAdapter
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.issa4.bean.BarChartValue
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.issa4.bean.BarValue
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.issa4.bean.RecentActivitiesEntity
import kotlin.random.Random

/**
 * Device usage
 */
class Issa4UsageFragment : BaseViewBindingFragment<Issa4UsageFragmentBinding>() {

    /**
     * Created along with the fragment, so one adapter serves every view the fragment inflates and
     * is attached again in initViews.
     */
    private val activitiesAdapter = UsageRecentActivitiesAdapter()

    /**
     * Inflates without attaching to the parent, because the fragment's view is added to the
     * container by the fragment system.
     */
    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
    ): Issa4UsageFragmentBinding = Issa4UsageFragmentBinding.inflate(inflater, parent, false)

    override var handleBackPressedEnable: Boolean = true
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun initViews() {
        binding.sync.apply {
            setLeftIconResid(R.mipmap.ic_sync_update)
            setLeftText("Last update was  7 minites ago")
            setRightText("Sync")
        }
        // The chart is filled only while a Context is present, because dip2px needs one; with a
        // null context the chart keeps whatever data it had.
        context?.let { context ->
            binding.barChart.barChartData = ArrayList<BarChartValue>().also { chartData ->
                repeat(22) {
                    // Index it runs from 0 to 21 and labels bars "0 Sep" to "21 Sep". Only index 3
                    // is selected and gets the darker colours. Each bar stacks three values, each
                    // a random whole number from 0 to 99 as a float, with a 16 dp solid part and
                    // gradient limits of 80, 50 and 26 dp.
                    chartData.add(
                        BarChartValue(
                            value = "${it} Sep",
                            isSelected = it == 3,
                            values = listOf(
                                BarValue(
                                    color = Color.parseColor(if (it == 3) "#425563" else "#9e9e9e"),
                                    solidThickness = context.dip2px(16f),
                                    maxGradientThickness = context.dip2px(80f),
                                    value = Random.nextInt(100) * 1f,
                                ),
                                BarValue(
                                    color = Color.parseColor(if (it == 3) "#5a99b1" else "#c1c1c1"),
                                    solidThickness = context.dip2px(16f),
                                    maxGradientThickness = context.dip2px(50f),
                                    value = Random.nextInt(100) * 1f,
                                ),
                                BarValue(
                                    color = Color.parseColor(if (it == 3) "#8edddf" else "#d8d8d8"),
                                    solidThickness = context.dip2px(16f),
                                    maxGradientThickness = context.dip2px(26f),
                                    value = Random.nextInt(100) * 1f,
                                )
                            )
                        )
                    )
                }
            }
        }

        binding.activitiesRecyclerView.also { rcv ->
            rcv.layoutManager = LinearLayoutManager(context)
            // Stops the list from running nested scrolling with an enclosing scrolling parent.
            rcv.isNestedScrollingEnabled = false
            rcv.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: android.view.View,
                    parent: RecyclerView,
                    state: RecyclerView.State,
                ) {
                    // Returns null when the view is not a child of this list; the null then fails
                    // the type check, so the row gets 10 dp.
                    val holder = parent.findContainingViewHolder(view)
                    // Rows of type 1 get 30 dp above them and all other rows get 10 dp. For the
                    // list built below, the top offsets are 30, 10, 10, 30, 10, 10.
                    outRect.top = if (holder?.itemViewType == 1) this@Issa4UsageFragment.dip2px(30) else this@Issa4UsageFragment.dip2px(10)
                }
            })
            rcv.adapter = activitiesAdapter
            // Builds six rows: one type 1 followed by two type 0, with that group repeated twice.
            activitiesAdapter.setList(ArrayList<RecentActivitiesEntity>().also { data ->
                repeat(2) {
                    data.add(RecentActivitiesEntity(type = 1))
                    data.add(RecentActivitiesEntity(type = 0))
                    data.add(RecentActivitiesEntity(type = 0))
                }

            })
        }

    }

    override fun initListeners() {
        // Routes the toolbar's left tap through the same back handling as the system back press.
        binding.toolbar.setClickListenersLeft {
            onBackPressed()
        }
    }


    override fun onBackPressed() {
        popBackStack()
    }
}

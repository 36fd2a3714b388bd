/*
 * Renders a row of category tabs. The tab at selectedPosition gets highlight colours (one palette
 * for deviceType 0, another for any other value) and a 3dp card elevation. A tap on a different
 * tab while the fragment is visible moves the selection, stores it in
 * GlobalDeviceListFragment.selectedFragmentIndex, redraws every item, fires the page callback and
 * logs an analytics event. setSelectedPage changes the selection from code and also fires the
 * callback. With two tabs or fewer, each tab is widened to at least half the screen width minus
 * 20dp.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.ui.devicelist

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrefen.common.utils.DensityUtils
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.bean.Category
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.StatisticsAnalyzeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.getScreenWidth
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import android.widget.TextView

class NurseCategoryIndicatorAdapter(val deviceType: Int, val fragment: Fragment) :
  BaseQuickAdapter<Category, BaseViewHolder>(R.layout.layout_nurse_category_indicator_adapter_item) {

  /**
   * Receives the selected index. While unset, selection changes only restyle the tabs.
   */
  private var onPageChangedCallback: ((Int) -> Unit)? = null

  /**
   * Re-sends the current selection without changing it.
   */
  fun refreshPage() {
    onPageChangedCallback?.invoke(selectedPosition)
  }

  private var selectedPosition = 0

  fun setSelectedPage(selectPosition: Int) {
    selectedPosition = selectPosition
    // A full refresh restyles both the previously and newly selected tabs.
    notifyDataSetChanged()
    refreshPage()
  }

  override fun convert(holder: BaseViewHolder, item: Category) {
    val cvTitle = holder.getView<CardView>(R.id.cv_title_view)
    val tvTitle = holder.getView<TextView>(R.id.tv_indicator_title)
    val clIndicatorRoot = holder.getView<ConstraintLayout>(R.id.cl_indicator_root)

    if (holder.layoutPosition == selectedPosition) {
      if (deviceType == 0) {
        tvTitle.setBackgroundColor(context.resources.getColor(R.color.white))
        tvTitle.setTextColor(context.resources.getColor(R.color.slate))
      } else {
        tvTitle.setBackgroundColor(context.resources.getColor(com.dorrefen.foreoasianapp.appresourcelib.R.color.color_333333))
        tvTitle.setTextColor(context.resources.getColor(R.color.white))
      }
      cvTitle.cardElevation = DensityUtils.dp2px(3).toFloat()

    } else {
      if (deviceType == 0) {
        tvTitle.setBackgroundColor(context.resources.getColor(R.color.color_F2F3F3))
        tvTitle.setTextColor(context.resources.getColor(R.color.color_AAAFB1))
      } else {
        tvTitle.setBackgroundColor(context.resources.getColor(R.color.color_202020))
        tvTitle.setTextColor(context.resources.getColor(R.color.color_8e8e8e))
      }
      cvTitle.cardElevation = 0f
    }
    tvTitle.text = CommonEventDisposeUtils.languageInterface?.getText(item.title ?: "")

    // Deferred until after layout so tvTitle.width holds a measured size.
    clIndicatorRoot.post {
      // For example, a 1080px screen at density 3 gives (1080 - 60) / 2 = 510px. Tabs are only
      // widened, never narrowed.
      val maxWidth = (context.getScreenWidth() - DensityUtils.dp2px(20)) / 2//在小于两个的时候 需要文字沾满这两个空间 不允许一个多一个少
      if (data.size <= 2 && tvTitle.width < maxWidth) {
        val indicatorRootLp = clIndicatorRoot.layoutParams
        indicatorRootLp.width = maxWidth
        clIndicatorRoot.layoutParams = indicatorRootLp
      }
    }

    holder.itemView.setSafeOnClickListener {
      // Taps on the already selected tab, or while the fragment is hidden, do nothing.
      if (selectedPosition != holder.layoutPosition && fragment.isVisible) {
        //如果不是切换位置的 则不做任何操作
        selectedPosition = holder.layoutPosition
        // Shared static index, so other code reading it sees the tapped tab.
        GlobalDeviceListFragment.selectedFragmentIndex = selectedPosition
        notifyDataSetChanged()
        onPageChangedCallback?.invoke(selectedPosition)

        StatisticsAnalyzeUtils.logEvent("myDevice_categoryTabClick",
          bundleOf("brand_name" to if (deviceType == 0) "BrandOne" else "BrandTwo"))
      }
    }
  }

  /**
   * Replaces any earlier callback; only one is kept.
   */
  fun setOnPageChangedCallback(onPageChangedCallback: (Int) -> Unit) {
    this.onPageChangedCallback = onPageChangedCallback
  }
}

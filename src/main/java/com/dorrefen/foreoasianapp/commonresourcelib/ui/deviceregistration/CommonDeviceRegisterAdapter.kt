/*
 * Renders each Category as a titled row holding a nested flow-laid list of its subcategories, plus
 * a tip icon. deviceType picks the colour set, and source picks which analytics event names are
 * logged. A tap on a subcategory goes to the child-item callback and is then logged. A tap on the
 * tip icon opens the step tip dialog, whose dismissal is forwarded to the need-dismiss callback,
 * and clears needLogEnterEvent on the hosting list fragment. Both callbacks are read only when a
 * tap happens, so they can be set at any time after construction.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.ui.deviceregistration

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.bean.Category
import com.dorrefen.foreoasianapp.commonresourcelib.bean.SubCategory
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.StatisticsAnalyzeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.ui.devicelist.FaqDeviceListFragment
import com.dorrefen.foreoasianapp.commonresourcelib.ui.devicelist.GlobalDeviceListFragment
import com.dorrefen.foreoasianapp.commonresourcelib.ui.widget.flowrecyclerview.FlowLayoutManager
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener

class CommonDeviceRegisterAdapter(
    val deviceType : Int,
    private val commonDeviceRegisterFragment: CommonDeviceRegisterFragment,
    val supportFragmentManager: FragmentManager,
    val source: String
) : BaseQuickAdapter<Category, BaseViewHolder>(R.layout.layout_common_device_register_rv_item) {
    /**
     * Reassigned on every convert call, so it only refers to the inner adapter of the most
     * recently bound row.
     */
    private var mAdapter: CommonDeviceRegisterItemRvAdapter? = null
    /**
     * Receives the tapped SubCategory; while null, a subcategory tap only logs its event.
     */
    private var callback: ((SubCategory) -> Unit)? = null

    /**
     * Run whenever a tip dialog opened from this adapter reports that it needs dismissing.
     */
    private var needDismissCallback: (() -> Unit)? = null

    /**
     * 设置 item 点击回调
     * @param callback 回调
     */
    fun setChildItemClickCallback(callback: (SubCategory) -> Unit) {
        this.callback = callback
    }

    fun setNeedDismissCallback(needDismissCallback: () -> Unit) {
        this.needDismissCallback = needDismissCallback
    }

    /**
     * A deviceType of 0 uses the dark-text tip icon and title colour; any other value uses the
     * white variants.
     */
    override fun convert(holder: BaseViewHolder, item: Category) {
        if (deviceType == 0){
            holder.setImageResource(R.id.iv_tip, R.drawable.ic_register_device_tip)
            holder.setTextColor(R.id.tv_title, context.resources.getColor(R.color.color_3A4851))
        }else{
            holder.setImageResource(R.id.iv_tip, R.drawable.ic_register_device_tip_white)
            holder.setTextColor(R.id.tv_title, context.resources.getColor(R.color.white))
        }
        holder.setText(
            R.id.tv_title,
            CommonEventDisposeUtils.languageInterface?.getText(item.title)
        )
        val recyclerView = holder.getView<RecyclerView>(R.id.rv_nurse)
        for (i in data) {
            i.subCategoryList?.size
        }
        val layoutManager = FlowLayoutManager()

        layoutManager.orientation = RecyclerView.VERTICAL
        recyclerView.layoutManager = layoutManager
        // A fresh inner adapter is built per bind from a copy of the row's subcategory list; a
        // null list passes null data.
        mAdapter = CommonDeviceRegisterItemRvAdapter(deviceType,item.subCategoryList?.toMutableList(), item.isStep)
        recyclerView.adapter = mAdapter
        ivTipOnClickListener(holder, item)
        // The row's own item is captured, so position indexes that row's subcategories; a null
        // list ends the handler silently.
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            var category = item.subCategoryList?.get(position) ?: return@setOnItemClickListener
            // The callback runs before the source check, so it fires even when no event name
            // matches.
            callback?.invoke(category)
            // For example, source "SOURCE_DEVICE_LIST" logs "myDeviceEmpty_subcategoryClick"; any
            // unknown source returns without logging.
            val statisticsEventName = when(source){
                "SOURCE_DEVICE_LIST" -> "myDeviceEmpty_subcategoryClick"
                "SOURCE_DEVICE_REGISTER_DIALOG" -> "selectDevice_subcategoryClick"
                else -> null
            } ?: return@setOnItemClickListener
            StatisticsAnalyzeUtils.logEvent(statisticsEventName, bundleOf("title" to item.title, "category_id" to item.id))
        }

    }

    private fun ivTipOnClickListener(
        holder: BaseViewHolder,
        item: Category
    ) {
        holder.getView<View>(R.id.iv_tip).setSafeOnClickListener {
            val statisticsEventName = when(source){
                "SOURCE_DEVICE_LIST" -> "myDeviceEmpty_categoryClick"
                "SOURCE_DEVICE_REGISTER_DIALOG" -> "selectDevice_categoryClick"
                else -> null
            }
            statisticsEventName ?.let {
                StatisticsAnalyzeUtils.logEvent(statisticsEventName,bundleOf("title" to item.title, "category_id" to item.id))}
            // Opens the step tip dialog for this category and chains its dismiss request to this
            // adapter's callback.
            val fg = CommonDeviceRegisterStepTipDialogFragment.show(supportFragmentManager, deviceType, item.id)
            fg.setNeedDismissCallback {
                needDismissCallback?.invoke()
            }
            // The parent fragment type is chosen by deviceType; if the parent is not that type,
            // the safe cast gives null and nothing is changed.
            if(deviceType == 0){
                (commonDeviceRegisterFragment.parentFragment as? GlobalDeviceListFragment)?.needLogEnterEvent = false
            }else{
                (commonDeviceRegisterFragment.parentFragment as? FaqDeviceListFragment)?.needLogEnterEvent = false
            }

        }

    }


}

/*
 * Binds each SubCategory to one card row of a device list, with colours and icons chosen by
 * deviceType: 0 gets the light set, any other value the dark set. A row shows an optional step
 * label, a title, a divider, and either a nested list of owned devices or an add-device card when
 * the subcategory has no devices, plus a shop icon for linked subcategories. Clicks open
 * NavHostActivity destinations, the registration step-tip dialog or the shop link handler. Device,
 * add and shop clicks also log analytics events, with category fields resolved through
 * getCategoryByCategoryId. The title start margin is saved from the first bound holder so later
 * binds can restore it.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.ui.devicelist

import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrefen.common.model.Device
import com.dorrefen.common.utils.DensityUtils
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.bean.Category
import com.dorrefen.foreoasianapp.commonresourcelib.bean.SubCategory
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.utils.PreventFastClickUtil
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.StatisticsAnalyzeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.toast
import com.dorrefen.foreoasianapp.commonresourcelib.ui.NavHostActivity
import com.dorrefen.foreoasianapp.commonresourcelib.ui.deviceregistration.CommonDeviceRegisterStepTipDialogFragment
import com.dorrefen.foreoasianapp.commonresourcelib.utils.RegisterCategoryListUtils
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setVisible

/**
 * categoryIsStep equal to 1 turns on step labels. commonDeviceListFragment is used only to reach
 * its parent fragment, and supportFragmentManager hosts the step-tip dialog.
 */
class CommonDeviceListRvAdapter(
    //0:dorrefen 1:dorrefenFaq
    val deviceType: Int,
    val categoryIsStep: Int,

    private val commonDeviceListFragment: CommonDeviceListFragment,
    val supportFragmentManager: androidx.fragment.app.FragmentManager
) :
    BaseQuickAdapter<SubCategory, BaseViewHolder>(R.layout.layout_common_device_list_rv_item) {
    companion object {
        /**
         * Tag for the debug log that prints the registration device names.
         */
        const val TAG = "DeviceRegister"
    }

    /**
     * Replaced on every convert call, so it only refers to the nested adapter of the row bound
     * most recently.
     */
    var mAdapter: DeviceListRvAdapter? = null

    // Title start margin as inflated, read from the first bound holder before any bind changes it.
    private var titleMarginStart: Int? = null

    /**
     * Runs for every bind, including recycled holders, so each branch sets colours, visibility,
     * margins and listeners again; a property set on only one path would carry over from the
     * previous item.
     */
    override fun convert(holder: BaseViewHolder, item: SubCategory) {
        var fit = 0
        val backgroundCl = holder.getView<ConstraintLayout>(R.id.cl_add_device_root)
        val mIvDeviceBackground = holder.getView<ImageView>(R.id.iv_add_device)
        val mIvDeviceLogo = holder.getView<ImageView>(R.id.iv_shop)
        val viewSplit = holder.getView<View>(R.id.view_split)
        val stepTitleTv = holder.getView<TextView>(R.id.tv_step_title)
        val lineView = holder.getView<View>(R.id.view_line)
        val titleTv = holder.getView<TextView>(R.id.tv_title)
        // Read only once, because later binds set the margin to 0 on recycled holders, and a
        // second read could pick up that 0.
        if (titleMarginStart == null) {
            titleMarginStart = (titleTv.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart
        }
        val arrowIv = holder.getView<ImageView>(R.id.iv_enter_arrow)

        // Posted so it runs after layout, when left and rootView.right are measured. Example: root
        // right 1080, left 200, dp2px(60) 180 gives maxWidth 700; a fixed width of 800 is capped
        // to 700. WRAP_CONTENT (-2) and MATCH_PARENT (-1) are below any positive maxWidth and stay
        // unchanged.
        titleTv.post {
            val maxWidth: Int = titleTv.rootView.right - titleTv.left - DensityUtils.dp2px(60)
            val layoutParams: ViewGroup.LayoutParams = titleTv.layoutParams
            if (maxWidth <= layoutParams.width) {
                layoutParams.width = maxWidth
            }
            titleTv.layoutParams = layoutParams
        }

        // The step label, the title and the arrow all open the same step-tip dialog for this
        // subcategory.
        stepTitleTv.setSafeOnClickListener {
            openCategoryRegisterStepTipDialogFragment(this, item)
        }
        titleTv.setSafeOnClickListener {
            openCategoryRegisterStepTipDialogFragment(this, item)
        }
        arrowIv.setSafeOnClickListener {
            openCategoryRegisterStepTipDialogFragment(this, item)
        }

        // Light theme for deviceType 0; the else branch sets the same views to the dark colours
        // and the variant drawables.
        if (deviceType == 0) {
            backgroundCl.setBackgroundColor(context.resources.getColor(R.color.color_F8F8FA))
            mIvDeviceBackground.setBackgroundResource(R.drawable.shape_device_list_add_device_bg)
            mIvDeviceBackground.setImageResource(R.drawable.icon_device_list_add_device)
            mIvDeviceLogo.setImageResource(R.drawable.icon_device_list_shop)

            viewSplit.setBackgroundColor(context.resources.getColor(R.color.slate))
            lineView.setBackgroundColor(context.resources.getColor(R.color.color_e8e8e8))

            stepTitleTv.setTextColor(context.resources.getColor(R.color.slate))
            titleTv.setTextColor(context.resources.getColor(R.color.slate))
            arrowIv.setColorFilter(context.resources.getColor(R.color.slate))

        } else {
            backgroundCl.setBackgroundColor(context.resources.getColor(R.color.color_242424))
            mIvDeviceBackground.setBackgroundResource(R.drawable.shape_device_list_add_device_bg_faq)
            mIvDeviceBackground.setImageResource(R.drawable.icon_device_list_add_device_faq)
            mIvDeviceLogo.setImageResource(R.drawable.icon_device_list_shop_faq)

            viewSplit.setBackgroundColor(context.resources.getColor(R.color.white))
            lineView.setBackgroundColor(context.resources.getColor(R.color.color_4A4A4A))

            stepTitleTv.setTextColor(context.resources.getColor(R.color.white))
            titleTv.setTextColor(context.resources.getColor(R.color.white))
            arrowIv.setColorFilter(context.resources.getColor(R.color.white))

        }


        // The step label appears only when steps are enabled and the item has a non-empty step. In
        // that case the saved margin is put back, in case a step-less bind zeroed it on this
        // recycled holder.
        if (categoryIsStep == 1) {
            if (!item.step.isNullOrEmpty()) {
                holder.setText(
                    R.id.tv_step_title,
                    context.getString(R.string.device_list_step, item.step)
                )

                holder.setVisible(R.id.view_split, true)
                holder.setVisible(R.id.tv_step_title, true)
                titleMarginStart?.let { margin ->
                    val lp = titleTv.layoutParams as? ViewGroup.MarginLayoutParams
                    lp?.marginStart = margin
                    titleTv.layoutParams = lp
                }
            } else {
                // Without a step label, the title's start margin is set to fit, which stays 0, so
                // the title moves into the place of the hidden label.
                holder.setVisible(R.id.tv_step_title, false)
                holder.setVisible(R.id.view_split, false)
                val lp = titleTv.layoutParams as? ViewGroup.MarginLayoutParams
                lp?.marginStart = fit
            }
        } else {
            // Steps are disabled for the whole list, so every row hides the label and zeroes the
            // margin the same way.
            holder.setVisible(R.id.tv_step_title, false)
            holder.setVisible(R.id.view_split, false)
            val lp = titleTv.layoutParams as? ViewGroup.MarginLayoutParams
            lp?.marginStart = fit
        }



        // The title is localized through languageInterface; if that interface is null, the text is
        // set to null.
        holder.setText(
            R.id.tv_title,
            CommonEventDisposeUtils.languageInterface?.getText(item.title)
        )

        Glide.with(context).load(item.deviceIcon).into(holder.getView<ImageView>(R.id.iv_step_icon))

        // The divider is hidden only under the last row, by comparing the holder position with the
        // data size.
        if (holder.adapterPosition == data.size - 1) {
            holder.setVisible(R.id.view_line, false)
        } else {
            holder.setVisible(R.id.view_line, true)
        }

        // A new layout manager and nested adapter are attached on every bind, so a recycled row
        // never shows the devices of its previous item.
        val mRVMyDeviceList = holder.getView<RecyclerView>(R.id.rv_my_device_list)
        mRVMyDeviceList.layoutManager = LinearLayoutManager(
            mRVMyDeviceList.context
        ).apply {
            orientation = LinearLayoutManager.VERTICAL
        }


        // The devices are copied into a new mutable list; a null devices list is passed on as
        // null.
        mAdapter = DeviceListRvAdapter(deviceType, item.devices?.toMutableList()).apply {
            //设备点击
            setOnItemClickListener { adapter, view, position ->
                if (PreventFastClickUtil.isFastDoubleClick()) return@setOnItemClickListener
                // Opens the device screen with the clicked device in the bundle, on a white
                // background for deviceType 0 and black otherwise, then logs the device name.
                mRVMyDeviceList.context?.let { context ->
                    NavHostActivity.start(
                        context = context,
                        navId = R.id.jump_to_global_all_device,
                        deviceType = deviceType,
                        data = bundleOf("device" to adapter.data[position]),
                        bgColorRes = if (deviceType == 0) R.color.white else R.color.black
                    )

                    val device = adapter.data[position] as Device
                    StatisticsAnalyzeUtils.logEvent(
                        eventName = "myDevice_deviceStartClick",
                        bundleOf("device_name" to device.name)
                    )

                }
            }
        }

        mRVMyDeviceList.adapter = mAdapter

        // Opens device registration for this subcategory
        val cv: View = holder.getView<CardView>(R.id.cv_add_device)
        // Opens the registration graph only when an entity can be built from this subcategory;
        // otherwise the click does nothing.
        cv.setSafeOnClickListener {
            val registerDeviceEntity = RegisterCategoryListUtils.getRegisterDeviceEntityBySubcategory(context, item)
            registerDeviceEntity?.let {
                NavHostActivity.start(
                    context = context,
                    navId = R.id.jump_to_global_device_registration_graph,
                    deviceType = deviceType,
                    data = bundleOf("device_entity" to registerDeviceEntity),
                    bgColorRes = if (deviceType == 0) R.color.white else R.color.black
                )
                Log.d(TAG, "${registerDeviceEntity.deviceNameList}")

                // The add-click event is logged only when the subcategory's categoryId resolves to
                // a Category for the current brand.
                getCategoryByCategoryId(deviceType, item.categoryId)?.let {
                    StatisticsAnalyzeUtils.logEvent(
                        eventName = "myDevice_deviceAddClick",
                        bundleOf(
                            "category_id" to it.id,
                            "category_name" to it.title,
                            "subcategory_id" to item.id,
                            "subcategory_name" to item.title,
                        )
                    )
                }
            }
        }

        // The shop icon is hidden when linkType is null, blank or "common"; any other value shows
        // it.
        if (item.linkType.isNullOrBlank() || item.linkType == "common") {
            mIvDeviceLogo.setVisible(false)
        } else {
            mIvDeviceLogo.setVisible(true)
        }

        mIvDeviceLogo.setSafeOnClickListener {
            var eventName: String
            // Picks the event name passed to the shop jump. Example: linkType "native" with link
            // "mallClassifyPage" gives "device", and "native" with any other link gives an empty
            // string.
            when (item.linkType) {
                "2", "skuId", "seriesId" -> {
                    eventName = "我的设备页"
                }

                "native" -> {
                    eventName = if (item.link == "mallClassifyPage") "device" else ""
                }

                "mallCategory" -> {
                    eventName = "device"
                }

                else -> {
                    eventName = ""
                }
            }
            CommonLibConfig.staticCommonEventDisposeUtils?.commonShopInterface
                ?.jumpToShopLink(context, item.linkType, item.link, eventName)


            // Clears needLogEnterEvent on the parent fragment of the type that matches deviceType;
            // the safe cast skips this if the parent is a different type.
            if (deviceType == 0) {
                (commonDeviceListFragment.parentFragment as? GlobalDeviceListFragment)?.needLogEnterEvent = false
            } else {
                (commonDeviceListFragment.parentFragment as? FaqDeviceListFragment)?.needLogEnterEvent = false
            }

            // Logs the shop click with the link type and target link only when the category
            // resolves.
            getCategoryByCategoryId(deviceType, item.categoryId)?.let {
                StatisticsAnalyzeUtils.logEvent(
                    eventName = "myDevice_deviceShopClick",
                    bundleOf(
                        "category_id" to it.id,
                        "category_name" to it.title,
                        "subcategory_id" to item.id,
                        "subcategory_name" to item.title,
                        "link_type" to item.linkType,
                        "targetUrl" to item.link
                    )
                )
            }
        }

        // Exactly one of the two is visible: the device list when the subcategory has devices, the
        // add card when devices is null or empty.
        if (!item.devices.isNullOrEmpty()) {
            cv.setVisible(false)
            mRVMyDeviceList.setVisible(true)
        } else {
            cv.setVisible(true)
            mRVMyDeviceList.setVisible(false)
        }
    }

    private fun openCategoryRegisterStepTipDialogFragment(
        commonDeviceListRvAdapter: CommonDeviceListRvAdapter,
        item: SubCategory
    ) {
        // The adapter is passed in explicitly, and its deviceType and fragment manager are used.
        // No dialog is shown when the category lookup returns null.
        val category: Category? = commonDeviceListRvAdapter.getCategoryByCategoryId(
            commonDeviceListRvAdapter.deviceType,
            item.categoryId
        )
        category?.let {
            CommonDeviceRegisterStepTipDialogFragment.show(
                commonDeviceListRvAdapter.supportFragmentManager,
                commonDeviceListRvAdapter.deviceType,
                it.id,
                item.id
            )
        }
    }

    private fun onDeviceLongClick(
        recyclerView: RecyclerView,
        item: SubCategory,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ): Boolean {
        // Shows the MAC of the device at this position as a toast, or an empty string when devices
        // or the MAC is null; it returns true to mark the long click as handled.
        recyclerView.toast(item.devices?.get(position)?.mac ?: "")
        return true
    }

    /**
     * Looks up the category with the given id in the registration category list of the brand
     * that matches [deviceType].
     * */
    private fun getCategoryByCategoryId(deviceType: Int, categoryId: String?): Category? {
        // deviceType 0 maps to the brand "DORREFEN" and any other value to "FAQSwiss". The lookup
        // runs against the current value of the shared registration category list.
        return RegisterCategoryListUtils.getCategoryByBrandNameAndCategoryId(
            if (deviceType == 0) "DORREFEN" else "FAQSwiss",
            categoryId,
            CommonLibConfig.registerCategoryBeanList.value
        )
    }
}

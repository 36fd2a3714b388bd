package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.registrationdetails

import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.navigation.fragment.findNavController
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.contrarywind.view.WheelView
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.bean.WarrantyBean
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.GlobalBaseBluetoothFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.copyTextToClip
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.PurchaseSourcesMapper
import com.dorrefen.foreoasianapp.commonresourcelib.rxevent.CommonEvent
import com.dorrefen.foreoasianapp.commonresourcelib.rxevent.CommonRxBus
import com.dorrefen.foreoasianapp.commonresourcelib.ui.BigImageActivity
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.logan.ktoast.toast
import java.util.LinkedList

class GlobalRegistrationDetailsFragment :
    GlobalBaseBluetoothFragment() {

    /**
     * Must be assigned before setListeners wires clicks that call it, or the first tap throws.
     */
    private lateinit var mViewModelGlobal: GlobalRegistrationDetailsViewModel

    private var photoUrl: String? = null
    /**
     * Kept as a field so the delete click can dismiss the menu it opened.
     */
    private var popupWindow: PopupWindow? = null


    companion object {
        /**
         * Kept in the companion so the flag is shared by all instances and survives this fragment
         * being recreated.
         */
        var DEVICE_REFRESH = true
    }

    //这个页面的点击事件
    private fun setListeners() {
        //返回按钮
        requireView().findViewById<View>(R.id.toolbar)
            .findViewById<TextView>(R.id.tv_title).isAllCaps = true
        requireView().findViewById<View>(R.id.toolbar)
            .findViewById<ImageView>(R.id.iv_back).setOnClickListener {
                findNavController().popBackStack()
            }
        //图片
        requireView().findViewById<ConstraintLayout>(R.id.cl_upload_receipt).setSafeOnClickListener {
            // An empty or null photoUrl means no receipt yet, so the tap opens the upload choices
            // instead of the viewer.
            if (!TextUtils.isEmpty(photoUrl)) {
                // The last flag is true whenever isExistWarranty is not true, which includes null.
                BigImageActivity.start(
                    this,
                    photoUrl!!,
                    getString(com.dorrefen.foreoasianapp.commonresourcelib.R.string.proof_of_purchase),
                    !CommonLibConfig.isGlobalType(),
                    getDevice().isExistWarranty != true
                )
            } else {
                showActionDialog()
            }
        }

        requireView().findViewById<View>(R.id.toolbar)
            .findViewById<ImageView>(R.id.iv_right_two).setOnClickListener {
                // Only the login check runs on this tap; nothing follows a successful check.
                doLoginCheck({ })
            }

        requireView().findViewById<View>(R.id.toolbar)
            .findViewById<ImageView>(R.id.iv_right_one).setOnClickListener {
                showPopMenu()
            }

        //保存修改
        requireView().findViewById<TextView>(R.id.tv_save_changes).setSafeOnClickListener {
            // The loading overlay goes up before the update starts, so a double tap cannot slip
            // through.
            showFullScreenLoading()
            mViewModelGlobal.updateDevice(getDevice())
        }

        //购买渠道点击不做处理
        requireView().findViewById<ConstraintLayout>(R.id.cl_buy_channel).setSafeOnClickListener { }
        // Copies whatever tv_sn currently shows, not the device's serialNumber field.
        requireView().findViewById<TextView>(R.id.tv_copy_sn).setSafeOnClickListener {
            //复制文本前 先获取到序列号
            copyTextToClip(this, requireView().findViewById<TextView>(R.id.tv_sn).text.toString())
            showToast(com.dorrefen.foreoasianapp.commonresourcelib.R.string.device_copy_succ)
        }
        //发送申请保修事件
        requireView().findViewById<TextView>(R.id.tv_apply_for_warranty).setOnClickListener {
            // The event carries a snapshot of the current device's warranty fields, read once at
            // tap time.
            CommonRxBus.send(
                CommonEvent(
                    28,
                    WarrantyBean(
                        getDevice().fullName,
                        getDevice().warrantyPeriod,
                        getDevice().warrantyId,
                        getDevice().serialNumber
                    )
                )
            )
        }
    }

    /**
     * 点击弹出menu popupWindow
     */
    private fun showPopMenu() {
        // Each tap builds a fresh window and replaces the stored reference.
        popupWindow = PopupWindow(context)
        val popView = View.inflate(
            context,
            com.dorrefen.foreoasianapp.commonresourcelib.R.layout.common_layout_pop_menu,
            null
        )
        popView.apply {
            // Only non-global builds repaint the menu dark with white icon and text; global builds
            // keep the layout's colors.
            if (!CommonLibConfig.isGlobalType()) {
                //设置pop中控件的颜色
                findViewById<ImageView>(com.dorrefen.foreoasianapp.commonresourcelib.R.id.iv_arrow_Top)
                    .imageTintList = ColorStateList.valueOf(
                    resources.getColor(
                        com.dorrefen.foreoasianapp.commonresourcelib.R.color.bg_color_ff3b3b3b
                    )
                )

                findViewById<CardView>(com.dorrefen.foreoasianapp.commonresourcelib.R.id.cv_delete)
                    .setCardBackgroundColor(
                        resources.getColor(
                            com.dorrefen.foreoasianapp.commonresourcelib.R.color.bg_color_ff3b3b3b
                        )
                    )

                findViewById<ImageView>(com.dorrefen.foreoasianapp.commonresourcelib.R.id.iv_menu_delete)
                    .imageTintList = ColorStateList.valueOf(
                    resources.getColor(com.dorrefen.foreoasianapp.commonresourcelib.R.color.white)
                )

                findViewById<TextView>(com.dorrefen.foreoasianapp.commonresourcelib.R.id.tv_delete)
                    .setTextColor(
                        resources.getColor(com.dorrefen.foreoasianapp.commonresourcelib.R.color.white)
                    )
            }
        }
        //设置popwindow
        popupWindow?.contentView = popView
        //当用户点击popwindow以外的地方，popwindow便消失
        popupWindow?.isOutsideTouchable = true
        //设置popwindow为空白背景，这样用户点击popwindow以外的地方，都会让popwindow消失
        popupWindow?.setBackgroundDrawable(ColorDrawable())
        //在右侧按钮下方显示，纵向偏移-15
        popupWindow?.showAsDropDown(
            requireView().findViewById<View>(R.id.toolbar)
                .findViewById<ImageView>(R.id.iv_right_one),
            0,
            -15
        )

        popView.findViewById<ConstraintLayout>(com.dorrefen.foreoasianapp.commonresourcelib.R.id.cl_delete)
            .setOnClickListener {
                // The menu is closed first so it does not stay above the removal dialog.
                popupWindow?.dismiss()
                showRemoveDeviceDialog(getDevice().name)

            }

    }

    /**
     * Resolves the string resource before showing it, so callers pass an id rather than text.
     */
    private fun showToast(messageId: Int) {
        getString(messageId).toast()
    }

    /**
     * 初始化 buy channel选择器
     * options1就是第一列显示的数据
     */
    private fun initNoLinkOptionsPicker() {
        val optionsList: LinkedList<String>

        // Global groups get six localized options; every other group gets the fixed five-entry
        // list below.
        if (
            CommonLibConfig.getGroupVersion()
                .value == "faq_app_global" || CommonLibConfig
                .getGroupVersion().value == "dorrefen_app_global"
        ) {
            optionsList =
                LinkedList(
                    listOf(
                        getString(com.dorrefen.foreoasianapp.commonresourcelib.R.string.device_registration_purchase_source_store),
                        getString(com.dorrefen.foreoasianapp.commonresourcelib.R.string.device_registration_purchase_source_duty_free),
                        getString(com.dorrefen.foreoasianapp.commonresourcelib.R.string.device_registration_purchase_source_online),
                        getString(com.dorrefen.foreoasianapp.commonresourcelib.R.string.device_registration_purchase_source_from_friend),
                        getString(com.dorrefen.foreoasianapp.commonresourcelib.R.string.device_registration_purchase_source_gift),
                        getString(com.dorrefen.foreoasianapp.commonresourcelib.R.string.device_registration_purchase_source_other)
                    )
                )
        } else {
            optionsList =
                LinkedList(
                    listOf(
                        "Dorrefen App",
                        "官方网站",
                        "免税店/专柜/实体店",
                        "礼品",
                        "线上商城(天猫/京东/亚马逊等)"
                    )
                )
        }

        val optionsPickerView: OptionsPickerView<String> =
            OptionsPickerBuilder(context) { options1: Int, _: Int, _: Int, _: View? ->
                val temp = optionsList[options1]
                var purchaseSources: String? = temp
                // This group check must match the one that built optionsList: only the global
                // lists hold localized labels that PurchaseSourcesMapper converts, while the other
                // list's Chinese labels are saved exactly as shown.
                if (
                    CommonLibConfig.getGroupVersion().value == "faq_app_global" || CommonLibConfig.getGroupVersion().value == "dorrefen_app_global"
                ) {
                    purchaseSources = PurchaseSourcesMapper.toPurchaseSource(temp, context)
                }
                // A null result from the mapper throws here rather than saving an empty source.
                mViewModelGlobal.setPurchaseSource(purchaseSources!!)
                // The label on screen stays the displayed option text, even when the saved value
                // was mapped.
                view?.findViewById<TextView>(R.id.tv_buy_channel)?.text = optionsList[options1]
            }
                .setContentTextSize(20)
                .setItemVisibleCount(5)
                .isAlphaGradient(false)
                .setLineSpacingMultiplier(2.2f)
                .apply {
                    // The global style keeps the library's default title and background and only
                    // tints text; the other style paints a dark sheet.
                    if (CommonLibConfig.isGlobalType()) {
                        setCancelColor(resources.getColor(R.color.bg_color_A9A9A9, null))
                            .setTextColorOut(resources.getColor(R.color.bg_color_A9A9A9, null))
                            .setTextColorCenter(resources.getColor(R.color.slate, null))
                            .setDividerType(WheelView.DividerType.FILL)
                            .setOutSideColor(0x77000000)
                            .setTypeface(
                                context?.let {
                                    ResourcesCompat.getFont(
                                        it,
                                        com.dorrefen.foreoasianapp.commonresourcelib.R.font.avenir_medium
                                    )
                                }
                            )
                            .setOutSideCancelable(true)
                    } else {
                        setTitleBgColor(
                            resources.getColor(
                                com.dorrefen.foreoasianapp.commonresourcelib.R.color.bg_color_202020,
                                null
                            )
                        )
                            .setBgColor(
                                resources.getColor(
                                    com.dorrefen.foreoasianapp.commonresourcelib.R.color.bg_color_202020,
                                    null
                                )
                            )
                            .setCancelColor(resources.getColor(R.color.bg_color_A9A9A9, null))
                            .setSubmitColor(
                                resources.getColor(
                                    R.color.color_F7F0D6,
                                    null
                                )
                            )
                            .setTextColorOut(resources.getColor(R.color.bg_color_A9A9A9, null))
                            .setTypeface(
                                context?.let {
                                    ResourcesCompat.getFont(
                                        it,
                                        com.dorrefen.foreoasianapp.commonresourcelib.R.font.avenir_medium
                                    )
                                }
                            )
                            .setTextColorCenter(resources.getColor(R.color.white, null))
                            .setDividerType(WheelView.DividerType.FILL)
                            .setOutSideColor(0x77000000)
                            .setOutSideCancelable(true)
                    }
                }
                .build<String>()
        // options1代表数组中的位置
        optionsPickerView.setNPicker(optionsList, null, null)
        optionsPickerView.show()
    }

    private fun removeDevice() {
        // Removal is requested first, then the overlay covers the screen until the outcome
        // arrives.
        mViewModelGlobal.removeDevice()
        //设备移除显示loading
        showFullScreenLoading()
    }
}

/*
 * Lets the user pick one device for a warranty claim and passes its serial number to
 * WarrantyTermsFragment. initData copies the warranty-eligible devices from UserManager and asks
 * the server which of their serial numbers already have a warranty. It removes those devices and
 * shows the rest in a single-choice list. When no device is left, it opens the terms screen
 * directly and closes itself. The register link sets isToRegister, so onResume reloads the list
 * once when the user comes back.
 */
package com.dorrefen.kotlin.ui.warranty

import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.clj.fastble.data.ProductDeviceListBean
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.bean.UserManager
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz
import com.dorrefen.foreoasianapp.commonresourcelib.ui.deviceregistration.RegisterDeviceListActivity
import com.dorrefen.foreoasianapp.helper.ZhiChiHelper
import com.dorrefen.foreoasianapp.shop.bean.WarrantyListStatusEntity
import com.dorrefen.foreoasianapp.utils.DateUtils
import com.dorrefen.foreoasianapp.utils.TopBarManager
import com.dorrefen.foreoasianapp.utils.UmAnalyzeUtils
import com.dorrefen.kotlin.base.KBaseFragment
import rx.Observer

class WarrantySelectDeviceListFragment : KBaseFragment() {
    /**
     * Created empty in initRecycleView; it gets its rows only from the status callback in
     * initData.
     */
    private var mAdapter: BaseQuickAdapter<ProductDeviceListBean, BaseViewHolder>? = null

    /**
     * Read again on each access, so the reload after registering sees the refreshed device list.
     */
    val userSupportWarrantyProduct: MutableList<ProductDeviceListBean>
        get() = UserManager.getInstance().userSupportWarrantyProduct

    override fun getContentLayout(): Int {
        return R.layout.fragment_warranty_select_device_list
    }

    // 是否点击前往注册
    private var isToRegister = false

    /**
     * The flag is cleared before reloading, so later resumes, such as returning from the terms
     * screen, do not fetch again.
     */
    override fun onResume() {
        super.onResume()
        if (isToRegister) {
            isToRegister = false
            initData()
        }
    }

    override fun initData() {
        // Works on a separate ArrayList, so removing already-applied devices below leaves the list
        // held by UserManager unchanged.
        val deviceList = ArrayList<ProductDeviceListBean>()
        deviceList.addAll(userSupportWarrantyProduct)

        // 如果设备都申请过了；则直接进入申请条款页面
        if (deviceList.isEmpty()) {
            startContainerActivity(WarrantyTermsFragment::class.java.canonicalName)
            finish()
            // Passing 0, 0 turns off the transition animation, so the hop to the terms screen
            // shows no animation.
            activity.overridePendingTransition(0, 0)
            return
        }
        // One serial number per device, in list order; repeated serial numbers are sent as they
        // are.
        val snArrayList = ArrayList<String>()
        for (productDeviceBean in deviceList) {
            snArrayList.add(productDeviceBean.sn)
        }
        showLoading()
        HomeAboutBiz(activity).getWarrantyListStatus(snArrayList).subscribe(object : Observer<WarrantyListStatusEntity> {
            override fun onCompleted() {
                dismissLoading()
            }

            // Per the Rx contract, only one of onCompleted and onError ends the stream, and each
            // of them dismisses the loader.
            override fun onError(e: Throwable) {
                dismissLoading()
                Toast.makeText(activity, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show()
            }

            override fun onNext(warrantyListStatusEntity: WarrantyListStatusEntity?) {
                // A null or non-success response changes nothing on screen; the toast comes only
                // from onError.
                if (warrantyListStatusEntity != null && warrantyListStatusEntity.success) {
                    val alreadyAppliedDevicesList = ArrayList<ProductDeviceListBean>()
                    // Example: devices A, B, C where the response marks B with existwarranty gives
                    // alreadyAppliedDevicesList = [B] and a list of A and C. The inner loop adds
                    // every bean whose sn matches.
                    for (warrantyStatusEntity in warrantyListStatusEntity.data) {
                        if (warrantyStatusEntity.existwarranty) {
                            for (bean in deviceList) {
                                if (warrantyStatusEntity.warrantysn == bean.sn) {
                                    alreadyAppliedDevicesList.add(bean)
                                }
                            }
                        }
                    }
                    if (alreadyAppliedDevicesList.isNotEmpty()) {
                        deviceList.removeAll(alreadyAppliedDevicesList)
                    }
                    if (deviceList.isNotEmpty()) {
                        mAdapter?.setNewData(deviceList)
                    } else {
                        // Every remaining device already has a warranty, so this takes the same
                        // path as the empty case at the top.
                        startContainerActivity(WarrantyTermsFragment::class.java.canonicalName)
                        finish()
                        activity.overridePendingTransition(0, 0)
                    }
                }
            }
        })
    }

    override fun initView() {
        initTitle()
        initRecycleView()
        initViewListener()

        val tv = requireView().findViewById<TextView>(R.id.tv_register)
        tv.paint.flags = Paint.UNDERLINE_TEXT_FLAG //下划线
        tv.paint.isAntiAlias = true //抗锯齿
        // The flag is set before launching registration, so the next onResume refreshes the list.
        tv.setOnClickListener {
            isToRegister = true
            RegisterDeviceListActivity.start(it.context)
            activity.overridePendingTransition(
                com.dorrefen.foreoasianapp.appresourcelib.R.anim.no_anim,
                com.dorrefen.foreoasianapp.appresourcelib.R.anim.no_anim
            )
        }
    }

    private fun initViewListener() {
        requireView().findViewById<Button>(R.id.btn_done).setOnClickListener {
            // Ignores a repeated tap that comes too soon, so one press cannot open the terms
            // screen twice.
            if (isFastDoubleClick()) {
                return@setOnClickListener
            }
            val data = mAdapter?.data ?: return@setOnClickListener
            // The checkbox handler keeps at most one device checked; if none is checked, the tap
            // does nothing.
            val productDeviceListBean = data.firstOrNull { it.isCheck } ?: return@setOnClickListener
            val hashMap = HashMap<String, String>()
            hashMap["Name"] = productDeviceListBean.name.toString()
            UmAnalyzeUtils.logEvent(activity, "WarrantyClaim", hashMap)
            val bundle = Bundle()
            // WarrantyTermsFragment reads the "sn" key, and a non-empty value makes it show the
            // agreement row and the apply button. This screen stays open, so going back returns
            // here.
            bundle.putString("sn", productDeviceListBean.sn)
            startContainerActivity(WarrantyTermsFragment::class.java.canonicalName, bundle)
        }
    }

    /**
     * 处理数据显示
     */
    private fun initRecycleView() {
        // Passing null as the initial data means the list shows no rows until setNewData is
        // called.
        mAdapter = object : BaseQuickAdapter<ProductDeviceListBean, BaseViewHolder>(R.layout.item_warranty_select_device_list, null) {

            override fun convert(helper: BaseViewHolder, productDeviceBean: ProductDeviceListBean) {

                //图片图片url
                val deviceImg = helper.getView<ImageView>(R.id.iv_device_img)
                Glide.with(activity).load(productDeviceBean.imgUrl).into(deviceImg)
                helper.setText(R.id.tv_device_name, productDeviceBean.name)
                helper.setText(R.id.tv_device_sn, "序列号：${productDeviceBean.sn}")
                if (productDeviceBean.buyDate != null) {
                    // buyDate is converted with toLong() before formatting; items without it hide
                    // the date row.
                    helper.setText(R.id.rv_device_time, "购买日期：${DateUtils.ms2DateOnlyDotDay(productDeviceBean.buyDate.toLong())}")
                    if (helper.setVisible(R.id.rv_device_time,true) == null) {//该字段是空的处理
                        helper.setVisible(R.id.rv_device_time, false)
                    }
                } else {
                    helper.setVisible(R.id.rv_device_time, false)
                }

                val checkBox: CheckBox = helper.getView(R.id.checkbox)
                checkBox.setOnClickListener {
                    // Example: A is checked and the user taps B, so B becomes checked and A is
                    // cleared. Tapping the checked item again unchecks it and leaves nothing
                    // selected. Beans that share the tapped item's sn are skipped by the clearing
                    // loop.
                    productDeviceBean.isCheck = !productDeviceBean.isCheck
                    for (bean in data) {
                        if (productDeviceBean.sn != bean.sn) {
                            bean.isCheck = false
                        }
                    }
                    // Posting puts the full rebind after the current click handling, so rows
                    // redraw with the new isCheck values.
                    requireView().findViewById<RecyclerView>(R.id.recyclerview).post { notifyDataSetChanged() }
                }

                // Set on every bind, so a recycled row shows the state of its own bean and not the
                // previous one's.
                helper.getView<CheckBox>(R.id.checkbox).isChecked = productDeviceBean.isCheck

            }
        }

        requireView().findViewById<RecyclerView>(R.id.recyclerview).layoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.recyclerview).adapter = mAdapter
    }

    /**
     * White bar with a back arrow, a fixed title and a customer-service button that opens the
     * chat.
     */
    private fun initTitle() {
        val topBar = findViewById<View>(R.id.topBar)
        topBar.setBackgroundResource(R.color.transparent)
        val topBarManage = TopBarManager(activity, topBar)
        topBarManage.setContainerColor(Color.WHITE)
        topBarManage.setLeftBackIcon(true) { activity.onBackPressed() }
        topBarManage.setTitleStyled(true, "申请质保", resources.getColor(R.color.black))
        topBarManage.setLeftBackBlack()
        topBarManage.setRightButton(true, resources.getDrawable(R.drawable.icon_zc_kf), null) {
            // 点击了客服
            ZhiChiHelper.startSobotChat(activity)
        }

    }


}

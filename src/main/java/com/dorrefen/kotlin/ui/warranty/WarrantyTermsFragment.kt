/*
 * Shows the warranty terms page in an X5 web view. When the "sn" argument is present, the user can
 * accept the terms and start a claim. initView reads the argument, wires the checkbox and button,
 * and builds the top bar, which assigns manage. initData passes that manage into both web view
 * helpers. Without a serial number, the screen is read-only and shows a help link instead of the
 * agreement row. Accepting and tapping apply fetches the image list for that serial number, closes
 * this screen and opens WriteWarrantyFragment with the result.
 */
package com.dorrefen.kotlin.ui.warranty

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.bean.UserManager
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz
import com.dorrefen.foreoasianapp.helper.ZhiChiHelper
import com.dorrefen.foreoasianapp.shop.bean.GetWarrantyImgListBean
import com.dorrefen.foreoasianapp.shop.warranty.view.WriteWarrantyFragment
import com.dorrefen.foreoasianapp.utils.DToast
import com.dorrefen.bleforeo.utils.Logger
import com.dorrefen.foreoasianapp.utils.TopBarManager
import com.dorrefen.foreoasianapp.widget.FreeProgressBar
import com.dorrefen.foreoasianapp.widget.X5WebView
import com.dorrefen.foreoasianapp.widget.webview.NativePluginX5
import com.dorrefen.foreoasianapp.widget.webview.WebViewManageX5
import com.dorrefen.kotlin.base.KBaseFragment
import java.io.Serializable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers

class WarrantyTermsFragment : KBaseFragment() {
    private var webViewManageX5: WebViewManageX5? = null
    private var manage: TopBarManager? = null
    private var webProgress: FreeProgressBar? = null
    private var nativePlugin: NativePluginX5? = null
    /**
     * Comes from the "sn" argument; a null or empty value selects the read-only layout in
     * initViewListener.
     */
    private var sn: String? = null
    override fun getContentLayout(): Int {
        return R.layout.fragment_warranty_terms
    }

    override fun initData() {
        // Both helpers work on the same X5WebView and the same top bar manager.
        nativePlugin = NativePluginX5(activity, requireView().findViewById<X5WebView>(R.id.x5WebView), manage)
        webViewManageX5 = WebViewManageX5(activity, requireView().findViewById<X5WebView>(R.id.x5WebView), webProgress, manage)
        // Page scripts reach nativePlugin under the name "SysClientJs".
        webViewManageX5!!.addJavascriptInterface(nativePlugin, "SysClientJs")
        // The timestamp makes the URL different on every load, so a cached response for an earlier
        // URL is not reused.
        webViewManageX5!!.loadUrl("pages/agreement/warranty_instuction.html?time=" + System.currentTimeMillis())
    }

    override fun initView() {
        arguments?.run {
            sn = this.getString("sn")
        }
        initViewListener()
    }

    override fun onResume() {
        super.onResume()
    }

    private fun initViewListener() {
        // Enabling and disabling follow the checkbox; the button handler also checks isChecked
        // before it sends anything.
        requireView().findViewById<CheckBox>(R.id.agree_cb).setOnClickListener {
            if (requireView().findViewById<CheckBox>(R.id.agree_cb).isChecked) {
                requireView().findViewById<Button>(R.id.btn_warranty).isEnabled = true
                requireView().findViewById<Button>(R.id.btn_warranty).isClickable = true
                requireView().findViewById<Button>(R.id.btn_warranty).setBackgroundResource(R.drawable.gary_radius_btn_bg)
                Logger.d("refreshBtnCommitStatus isChecked")
            } else {
                requireView().findViewById<Button>(R.id.btn_warranty).isEnabled = false
                requireView().findViewById<Button>(R.id.btn_warranty).isClickable = false
                requireView().findViewById<Button>(R.id.btn_warranty).setBackgroundResource(R.drawable.gary_white_radius_btn_bg)
                Logger.d("refreshBtnCommitStatus ！isChecked")
            }
        }

        // True when no serial number was passed; it hides the agreement row and the apply button.
        val isNeedSnFrom = TextUtils.isEmpty(sn)
        if (isNeedSnFrom) {
            requireView().findViewById<LinearLayout>(R.id.agree_ll).visibility = View.GONE
            requireView().findViewById<Button>(R.id.btn_warranty).visibility = View.GONE
        } else {
            requireView().findViewById<LinearLayout>(R.id.agree_ll).visibility = View.VISIBLE
            requireView().findViewById<Button>(R.id.btn_warranty).visibility = View.VISIBLE
        }
        // The top bar content depends on whether a serial number is present.
        initTitle(!isNeedSnFrom)

        //申请质保时需要同意协议 带checkbox和前往注册（如何申请质保?）

        requireView().findViewById<TextView>(R.id.agree_tv).setOnClickListener {
            UserManager.getInstance().goWeb(activity, "pages/agreement/warrantyBack.html")
        }
        // Three outcomes: a serial number and the box checked send the request; a serial number
        // without the box checked shows a prompt; no serial number shows a message and closes the
        // screen.
        requireView().findViewById<Button>(R.id.btn_warranty).setOnClickListener {
            if (!TextUtils.isEmpty(sn)) {
                if (requireView().findViewById<CheckBox>(R.id.agree_cb).isChecked) {
                    // let reads the mutable property once, so the value sent is the same one that
                    // passed the emptiness check.
                    sn?.let { getWarrantyImageList(it) }
                } else {
                    DToast.showLong("请同意质保条款")
                }
            } else {
                DToast.showLong("暂无设备信息")
                finish()
            }
        }
    }

    private fun initTitle(hasSn: Boolean) {
        val topBar = findViewById<View>(R.id.topBar)
        topBar.setBackgroundResource(R.color.transparent)
        manage = TopBarManager(activity, topBar)
        manage!!.setLeftBackIcon(true) {
            activity.onBackPressed()
        }
        manage!!.setTitleStyled(true, "质保条款", resources.getColor(R.color.black))
        manage!!.setLeftBackBlack()
        // With a serial number, the right side is set up with the customer-service handler.
        // Otherwise it shows a text link to the guide on how to apply.
        if (hasSn) {
            manage!!.setRightButton(false, resources.getDrawable(R.drawable.icon_zc_kf), null, View.OnClickListener {
                // 点击了客服
                ZhiChiHelper.startSobotChat(activity)
            })
        } else {
            manage!!.setRightTextWithSize(0, R.drawable.qualiti_pink_bg, resources.getColor(R.color.font_price), 13, "如何申请质保?") {
                //进入申请质保 文档页面
                UserManager.getInstance().goWeb(activity, "pages/foreoregister.html")
            }
        }
    }

    /**
     * 请求图片列表
     */
    private fun getWarrantyImageList(sn: String) {
        showLoading()
        // The token and serial number come from the current user and the argument; results are
        // moved to the main thread because every callback changes the UI.
        HomeAboutBiz(activity).getWarrantyImageList(UserManager.getInstance().token, sn)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Subscriber<GetWarrantyImgListBean>() {
                override fun onCompleted() {
                    dismissLoading()
                    Logger.d("请求结束=====>")
                }

                override fun onError(e: Throwable) {
                    dismissLoading()
                    DToast.showLong(R.string.request_error)
                }

                override fun onNext(warrantyBean: GetWarrantyImgListBean) {
                    if (warrantyBean.isSuccess && warrantyBean.data != null) {
                        // This screen closes before the form opens, so going back from the form
                        // skips the terms.
                        finish()
                        val bundle = Bundle()
                        // The response data travels under the key "warrantyBean".
                        bundle.putSerializable("warrantyBean", warrantyBean.data as Serializable)
                        startContainerActivity(WriteWarrantyFragment::class.java.canonicalName, bundle)

                    } else {
                        // Shows the first server error message if there is one, and otherwise the
                        // generic request-error string.
                        val message = warrantyBean.errors?.firstOrNull()?.message
                        if (message != null) {
                            DToast.showShort(message)
                        } else {
                            DToast.showLong(R.string.request_error)
                        }
                        Logger.d("请求获取数据失败=====>" + message)
                    }
                }
            })
    }


}

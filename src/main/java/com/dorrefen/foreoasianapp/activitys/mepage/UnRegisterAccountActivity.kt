/*
 * Screen where the signed-in user asks to unregister their account. Tapping the card opens a
 * confirmation dialog. Confirming shows a loading indicator and hands the request to the
 * presenter. The presenter reports back through the view model's two live data fields, and the
 * observers set up in init turn them into toasts and, on success, close the screen. init must run
 * after setContentView because each setup step looks up views in the inflated layout.
 */
package com.dorrefen.foreoasianapp.activitys.mepage

import android.os.Bundle
import android.view.View
import androidx.cardview.widget.CardView
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.dorrefen.foreoasianapp.utils.TopBarManager
import com.dorrefen.kotlin.showToast
import com.dorrefen.kotlin.ui.pointexchange.UnRegisterAccountTipDialog

class UnRegisterAccountActivity : BaseActivity<UnRegisterAccountPresenter, UnRegisterAccountViewModel>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_unregister_account)
        init()
    }

    private fun init() {
        initTitle()
        setObserver()
        setView()
    }

    private fun setObserver() {
        // Loading is dismissed on both outcomes. On false the screen stays open, and any
        // explanation arrives separately through showMsg.
        mModel.unRegisterAccountResult.observe(this) {
            dismissLoading()
            if (it) {
                showToast(getString(R.string.unregister_account_success_tip))
                finish()
            }
        }

        mModel.showMsg.observe(this) {
            // Empty messages are skipped so no blank toast is shown.
            if (it.isNotEmpty()) {
                showToast(it)
            }
        }
    }

    private fun setView() {
        val cvUnregisterAccount = findViewById<CardView>(R.id.cv_unregister_account)
        cvUnregisterAccount.setSafeOnClickListener {
            // Ask for confirmation before sending the unregister request
            UnRegisterAccountTipDialog.show(activity) {
                // This runs only after the user confirms in the dialog, and the indicator stays
                // until unRegisterAccountResult emits.
                showLoading()
                mPresenter.unRegisterAccount(activity)
            }
        }
    }

    private fun initTitle() {
        val topBar = findViewById<View>(R.id.topBar)
        val topBarManage = TopBarManager(activity, topBar)
        // The back icon just closes the screen without sending any request.
        topBarManage.setLeftBackIconBlack(true) {
            finish()
        }
        topBarManage.setTitleStyled(
            true,
            getString(R.string.terms_zhuxiao),
            resources.getColor(R.color.black)
        )
        topBarManage.setContainerColor(getcolor(R.color.white))
    }

    override fun isStateBarTransparent(): Boolean {
        return false
    }
}

/*
 * Displays one image under a title bar. It is opened from the exchange record list for gift card
 * records that have an image. The start method passes the title and image URL as intent extras.
 * The init method then reads them, sets up the title bar, and loads the URL into iv_image through
 * GlideUtils.
 */
package com.dorrefen.kotlin.ui.pointexchange

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.utils.GlideUtils
import com.dorrefen.foreoasianapp.utils.TopBarManager
import com.dorrefen.kotlin.base.KBaseActivity
import kotlinx.android.synthetic.main.activity_user_point_exchange_show_image.*

class UserPointExchangeShowImageActivity : KBaseActivity() {

    companion object {
        /**
         * These extra keys are shared by start and init, so both sides must keep using the same
         * constants.
         */
        const val EXTRA_IMAGE_URL = "extra_image"
        const val EXTRA_TITLE = "extra_title"

        fun start(activity: Activity, title: String, imageUrl: String) {
            val intent =
                Intent(activity, UserPointExchangeShowImageActivity::class.java)
            intent.putExtra(EXTRA_TITLE, title)
            intent.putExtra(EXTRA_IMAGE_URL, imageUrl)
            activity.startActivity(intent)
        }
    }

    // Filled from the launching intent in init. Each stays null if its extra was not supplied.
    private var imageUrl: String? = null
    private var title: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_point_exchange_show_image)
        init()
    }

    override fun isStateBarTransparent(): Boolean {
        return true
    }

    private fun init() {
        val extras = intent
        if (extras != null) {
            title = extras.getStringExtra(EXTRA_TITLE)
            imageUrl = extras.getStringExtra(EXTRA_IMAGE_URL)
        }
        initTitle()
        // Runs after the extras are read, so imageUrl holds the value passed to start.
        GlideUtils.loadImage(this, imageUrl, iv_image)
    }

    private fun initTitle() {
        // A missing or empty title falls back to the generic voucher title string, so the bar
        // never shows a blank heading.
        if (title == null || title!!.isEmpty()) {
            title = getString(R.string.user_point_exchange_voucher)
        }
        topBar.setBackgroundResource(R.color.transparent)
        TopBarManager(this, topBar).apply {
            setContainerColor(-0x1)
            setLeftBackIcon(true) {
                onBackPressed()
            }
            setTitleStyled(true, title, resources.getColor(R.color.black))
            setLeftBackBlack()
        }
    }
}

/*
 * Shows one image full screen from a URL passed in the launching Intent, under a toolbar whose
 * back button finishes with RESULT_CANCELED and whose right-hand delete icon finishes with
 * RESULT_OK. The companion's start packs its arguments into extras, launches for a result from a
 * Fragment with REQUEST_CODE, and plays a slide-in animation. onCreate reads those extras back
 * through initData before setView styles and binds the views. finish is overridden so each call to
 * it plays the reverse slide.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.utils.BarUtils
import com.kanyun.kace.AndroidExtensions
import kotlinx.android.synthetic.main.common_activity_big_image.*
import kotlinx.android.synthetic.main.common_activity_big_image.view.*

class BigImageActivity : AppCompatActivity(), AndroidExtensions {

    private var imageUrl: String? = null
    private var title: String? = null
    private var blackMode: Boolean = false
    private var showDeleteButton: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is set before setContentView so the inflated layout picks up its attributes.
        setTheme(if (CommonLibConfig.isGlobalType()) R.style.Global_Theme_Dorrefen4YouLight else R.style.Global_Theme_FAQ)
        setContentView(R.layout.common_activity_big_image)
        initData()
        // A missing or empty URL closes the screen before setView touches any view, so no result
        // is set and the caller sees the default RESULT_CANCELED.
        if (TextUtils.isEmpty(imageUrl)) {
            finish()
            return
        }
        setView()
    }

    private fun initData() {
        imageUrl = intent?.getStringExtra(EXTRA_KEY_IMAGE_URL)
        title = intent?.getStringExtra(EXTRA_KEY_TITLE)
        // The ?: fallbacks match the extra defaults, so a missing key gives light mode with the
        // delete button shown.
        blackMode = intent?.getBooleanExtra(EXTRA_KEY_BLACK_MODE, false) ?: false
        showDeleteButton = intent?.getBooleanExtra(EXTRA_KEY_SHOW_DELETE_BUTTON, true) ?: true
    }

    private fun setView() {
        // The delete icon is set in both modes; only its tint differs below.
        toolbar.iv_right_one.setImageResource(R.drawable.common_delete_icon)
        if (blackMode) {
            BarUtils.setStatusBarColor(this, getColor(R.color.black), 0)
            BarUtils.setStatusBarLightMode(this, false)
            cl_root.setBackgroundColor(getColor(R.color.black))
            toolbar.iv_back.setColorFilter(getColor(R.color.white))
            toolbar.tv_title.setTextColor(getColor(R.color.white))
            toolbar.iv_right_one.setColorFilter(getColor(R.color.white))
        } else {
            BarUtils.setStatusBarColor(this, getColor(R.color.white), 0)
            BarUtils.setStatusBarLightMode(this, true)
            cl_root.setBackgroundColor(getColor(R.color.white))
            toolbar.iv_back.setColorFilter(getColor(R.color.black_333333))
            toolbar.tv_title.setTextColor(getColor(R.color.black_333333))
            toolbar.iv_right_one.setColorFilter(getColor(R.color.color_666666))
        }
        // Hiding the icon with GONE also removes the only path that finishes with RESULT_OK.
        toolbar.iv_right_one.visibility = if (showDeleteButton) View.VISIBLE else View.GONE
        // Without a title, the layout's own title text stays as it is.
        if (!TextUtils.isEmpty(title)) {
            toolbar.tv_title.text = title
        }
        Glide.with(this).load(imageUrl).into(iv_image)
        toolbar.iv_back.setOnClickListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
        toolbar.iv_right_one.setOnClickListener {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    companion object {
        const val REQUEST_CODE = 0x110

        const val EXTRA_KEY_IMAGE_URL = "EXTRA_KEY_IMAGE_URL"
        const val EXTRA_KEY_TITLE = "EXTRA_KEY_TITLE"
        const val EXTRA_KEY_BLACK_MODE = "EXTRA_KEY_BLACK_MODE"
        const val EXTRA_KEY_SHOW_DELETE_BUTTON = "EXTRA_KEY_SHOW_DELETE_BUTTON"

        @JvmStatic
        fun start(
            fragment: Fragment,
            imageUrl: String,
            title: String?,
            blackMode: Boolean? = false,
            showDeleteButton: Boolean? = true
        ) {
            // A null blackMode or showDeleteButton stores no boolean value, so initData falls back
            // to false or true.
            val intent =
                Intent(fragment.context, BigImageActivity::class.java).apply {
                    putExtra(EXTRA_KEY_IMAGE_URL, imageUrl)
                    putExtra(EXTRA_KEY_TITLE, title)
                    putExtra(EXTRA_KEY_BLACK_MODE, blackMode)
                    putExtra(EXTRA_KEY_SHOW_DELETE_BUTTON, showDeleteButton)
                }
            // The outcome arrives in the fragment's onActivityResult under REQUEST_CODE.
            fragment.startActivityForResult(intent, REQUEST_CODE)
            // This runs on the host activity right after the launch, so it replaces that start's
            // default transition.
            fragment.activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
    }

    override fun finish() {
        super.finish()
        // This runs after super.finish so the closing slide replaces the default exit transition.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }
}

/*
 * Shows a treatment's detail screen from its fragment arguments. Once the view exists, it gets a
 * view model scoped to this fragment and, if the arguments pass the key check, sets up the views
 * and the click listener. The cover image and description come from the view model's getData on
 * the view's lifecycle scope, so the work is cancelled when the view is destroyed. Tapping the
 * underlined "more info" text navigates to the mask info screen with the same bundle.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.treatments

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.dorrefen.common.utils.htmlFromSafe
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.BaseFragment
import kotlinx.coroutines.launch

class GlobalUFOTreatmentsDetailFragment : BaseFragment() {
    private lateinit var mViewModelGlobal: GlobalUFOTreatmentsDetailViewModel
    override fun initLayoutResId(): Int {
        return R.layout.global_ufo_treatments_detail_fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewModelGlobal = ViewModelProvider(this, viewModelFactory)[GlobalUFOTreatmentsDetailViewModel::class.java]
        // 如果bundle有值才進行初始化
        arguments?.takeIf {
            it.containsKey("treatmentKey")
            it.containsKey("device")
        }?.let {
            initView(it)
            initListener(it)
        }
    }

    private fun initListener(data: Bundle) {
        val infoTextView: AppCompatTextView = requireView().findViewById(R.id.view_more_info)
        infoTextView.setOnClickListener {
            // The whole argument bundle is forwarded to the info screen, so it receives the same
            // keys this screen got.
            navigate(R.id.action_ufotreatmentsfragment_to_maskInfoScreenFragment, data)
        }
    }

    private fun initView(data: Bundle) {
        val infoTextView: AppCompatTextView = requireView().findViewById(R.id.view_more_info)
        // The underline is added to the existing paint flags, keeping the others.
        infoTextView.paint.flags = infoTextView.paint.flags or Paint.UNDERLINE_TEXT_FLAG
        val coverImageView: AppCompatImageView = requireView().findViewById(R.id.view_cover)
        val descriptionTextView: AppCompatTextView = requireView().findViewById(R.id.view_describe)
        viewLifecycleOwner.lifecycleScope.launch {
            // The result is destructured with the cover first and the description second.
            val (cover, description) = mViewModelGlobal.getData(data)
            // Glide is bound to this fragment, so the image request follows the fragment's
            // lifecycle.
            Glide.with(this@GlobalUFOTreatmentsDetailFragment).load(cover).into(coverImageView)
            // A null or empty description leaves the text view's current text unchanged.
            description?.takeIf {
                it.isNotEmpty()
            }?.let {
                descriptionTextView.text = it.htmlFromSafe()
            }
        }
    }
}

/*
 * Shows one image on a member-renewal screen, taken from the ExchangeGift handed to the fragment
 * when it is built. newInstance packs the arguments into a Bundle, and initView reads the gift
 * back and loads its bigImg into the layout's image view.
 */
package com.dorrefen.foreoasianapp.activitys.member.renewal.view.fragment

import android.os.Bundle

import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.bean.ExchangeGift
import com.dorrefen.foreoasianapp.utils.GlideUtils
import com.dorrefen.kotlin.base.KBaseFragment
import kotlinx.android.synthetic.main.fragment_member_renewal_null.*

class MemberRenewalNullFragment : KBaseFragment() {
    companion object {
        /**
         * Build the fragment through this factory so its arguments exist before initView runs; the
         * "data" key must match the key initView reads.
         */
        fun newInstance(locName: String, data: ExchangeGift): MemberRenewalNullFragment {
            return MemberRenewalNullFragment().apply {
                val bundle = Bundle().apply {
                    putString("locName", locName)
                    putSerializable("data", data)
                }
                arguments = bundle
            }
        }
    }

    override fun initView() {
        // If the arguments or the stored gift are absent, the view is left without an image and
        // nothing else happens.
        arguments?.apply {
            (getSerializable("data") as ExchangeGift?)?.run {
                GlideUtils.loadImage(activity, bigImg, iv_stay_tuned)
            }
        }
    }

    override fun getContentLayout(): Int {
        return R.layout.fragment_member_renewal_null
    }

    override fun initData() {
    }
}

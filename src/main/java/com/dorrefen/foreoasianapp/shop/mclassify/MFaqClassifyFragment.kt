/*
 * Shows a vertical list of FAQ category images, one row per FaqClassifyBean, through
 * FaqClassifyRvAdapter. The list is built in initData and the adapter in initView. Both are kept
 * in fields, so whichever of the two runs second hands the finished list to the adapter.
 */
package com.dorrefen.foreoasianapp.shop.mclassify

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.shop.mclassify.adapter.FaqClassifyRvAdapter
import com.dorrefen.foreoasianapp.shop.mclassify.bean.FaqClassifyBean
import com.dorrefen.kotlin.base.KBaseFragment

class MFaqClassifyFragment : KBaseFragment() {

    private var mAdapter:FaqClassifyRvAdapter? = null
    private var data:List<FaqClassifyBean>? = null


    override fun initView() {
        val rvFaqClassify:RecyclerView = requireView().findViewById(R.id.rv_faq_classify)
        val ln = LinearLayoutManager(rvFaqClassify.context)
        ln.orientation = LinearLayoutManager.VERTICAL
        rvFaqClassify.layoutManager = ln
        mAdapter = FaqClassifyRvAdapter(null)
        // If initData has not run yet, data is still null here and the list arrives later through
        // initData; otherwise this call supplies it.
        mAdapter?.setList(data)
        rvFaqClassify.adapter = mAdapter
    }

    override fun getContentLayout(): Int {
        return R.layout.fragment_m_classify_shop
    }

    override fun initData() {
        // Nine entries that cycle through the three images 101, 102 and 103, three times over.
        data = mutableListOf(
        FaqClassifyBean(R.drawable.img_classify_faq101),
        FaqClassifyBean(R.drawable.img_classify_faq102),
        FaqClassifyBean(R.drawable.img_classify_faq103),
        FaqClassifyBean(R.drawable.img_classify_faq101),
        FaqClassifyBean(R.drawable.img_classify_faq102),
        FaqClassifyBean(R.drawable.img_classify_faq103),
        FaqClassifyBean(R.drawable.img_classify_faq101),
        FaqClassifyBean(R.drawable.img_classify_faq102),
        FaqClassifyBean(R.drawable.img_classify_faq103),
        )
        mAdapter?.setList(data)
    }
}

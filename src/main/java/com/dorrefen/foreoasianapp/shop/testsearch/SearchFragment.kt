/*
 * Fragment for the search test screen that inflates fragment_search_test and, in initView, styles
 * the top bar. The bar is made transparent, with a black back arrow that triggers the activity's
 * back press and a black title. It also holds a search presenter created from the context present
 * at construction.
 */
package com.dorrefen.foreoasianapp.shop.testsearch

import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.activitys.prodwarranty.warrantystatus.presenter.WarrantyStatusPresenter
import com.dorrefen.foreoasianapp.fragment.BaseFragment
import com.dorrefen.foreoasianapp.utils.TopBarManager
import kotlinx.android.synthetic.main.fragment_search_test.*

class SearchFragment :
    BaseFragment<WarrantyStatusPresenter, SearchModel>(), SearchContract.View {

    val presenter: SearchPresenter? = context?.let { SearchPresenter(it) }

    fun showErrorView() {
        // Forwards to the presenter's loadMoreData, and does nothing when no presenter was
        // created.
        presenter?.loadMoreData()
    }

    override fun getContentLayout(): Int {
        return R.layout.fragment_search_test
    }

    override fun initView() {
        initTitle()
    }

    private fun initTitle() {
        topBar!!.setBackgroundResource(R.color.transparent)
        TopBarManager(
            activity, *arrayOf(topBar)
        ).apply {
            setLeftBackIcon(true) {
                this@SearchFragment.activity.onBackPressed()
            }
            setTitleStyled(true, "测试", resources.getColor(R.color.black))
            setLeftBackBlack()
        }

    }



    override fun initData() {


    }

    override fun initParam() {

    }
}

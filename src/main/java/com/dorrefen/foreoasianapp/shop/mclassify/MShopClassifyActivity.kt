/*
 * Hosts two tab pages, the shop page and the FAQ image list, under a top bar with back and cart
 * buttons. onCreate builds the fragment list and then passes it to TabListView with one tab icon
 * per page. The tab view's color callback recolors the top bar, its icons and its title.
 * setShopCarNum updates the cart badge once the layout is set.
 */
package com.dorrefen.foreoasianapp.shop.mclassify

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.commonresourcelib.ui.customview.tablistview.TabListView
import com.dorrefen.foreoasianapp.commonresourcelib.ui.customview.tablistview.TabVpNavigator
import com.dorrefen.foreoasianapp.shop.shopcarv1.ShopCarFragmentV1
import com.dorrefen.foreoasianapp.utils.Screen
import com.dorrefen.kotlin.base.KBaseActivity

class MShopClassifyActivity : KBaseActivity() {

    companion object {

        /**
         * Adds FLAG_ACTIVITY_NEW_TASK so the activity can be started from a Context that is not an
         * Activity, such as an application context.
         */
        fun start(context: Context) {
            val intent = Intent(context, MShopClassifyActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
        /**
         * Two tab icons, matching the two fragments of initFragment in count and order.
         */
        private val TAB_ARRAY = mutableListOf(
            com.dorrefen.foreoasianapp.commonresourcelib.R.drawable.ic_dorrefen_tab_svg,
            com.dorrefen.foreoasianapp.commonresourcelib.R.drawable.ic_faq_tab_svg,
        )
    }

    private val fragments: MutableList<Fragment> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_shop_classify)
        // setContentView must run before any view lookup, and initFragment before initViews, which
        // hands the fragments list to the tab view.
        initFragment()
        initViews()
    }

    private fun initFragment() {
        fragments.add(MShopFragment())
        fragments.add(MFaqClassifyFragment())
    }

    private fun initViews() {
        initTitle()
        val tabListview = findViewById<TabListView>(R.id.tb_list_view)
        tabListview.setFragments(supportFragmentManager, fragments,
            TAB_ARRAY, null, object : TabVpNavigator.ColorChangedListenerAdapter() {
                // Applies bgColor to the top bar and textColor to the back icon, the cart icon and
                // the title. SRC_ATOP tints only the icons' drawn pixels, so their shapes are
                // kept.
                override fun colorChanged(bgColor: Int, textColor: Int) {
                    findViewById<RelativeLayout>(R.id.topBar_shop).setBackgroundColor(bgColor)
                    findViewById<ImageView>(R.id.shop_classify).setColorFilter(
                        textColor,
                        PorterDuff.Mode.SRC_ATOP
                    )
                    findViewById<ImageView>(R.id.shopCar).setColorFilter(
                        textColor,
                        PorterDuff.Mode.SRC_ATOP
                    )
                    findViewById<TextView>(R.id.tv_shop_topbar_title).setTextColor(textColor)
                }
            }, true)

    }

    private fun initTitle() {

        // The top bar gets a white background here. Because isStateBarTransparent returns true,
        // its top padding is set to the status bar height further down so its contents sit below
        // the status bar.
        val mTopBar = findViewById<View>(R.id.topBar_shop)
        findViewById<ImageView>(R.id.shop_classify).setImageResource(R.mipmap.icon_back_black)
        mTopBar.setBackgroundResource(R.color.white)

        findViewById<TextView>(R.id.tv_shop_classify).text = ""


        findViewById<ImageView>(R.id.shop_classify).setOnClickListener {
            this.finish()
        }

        findViewById<ImageView>(R.id.shopCar).setOnClickListener {
            startShopCarContainerActivity(ShopCarFragmentV1::class.java.canonicalName)
        }

        //状态栏高度
        mTopBar.setPadding(0, Screen.getStatusBarHeight(activity), 0, 0)

    }


    fun setShopCarNum(num: Int) {


        // A count of 0 hides the badge; any other count is shown, capped at 99, so 150 shows "99"
        // and 7 shows "7".
        if (num == 0) {
            findViewById<TextView>(R.id.shopcar_num)?.visibility = View.GONE
        } else {
            val showNum = if (num >= 99) 99 else num
            findViewById<TextView>(R.id.shopcar_num)?.visibility = View.VISIBLE
            findViewById<TextView>(R.id.shopcar_num)?.text = showNum.toString()
            findViewById<TextView>(R.id.shopcar_num)?.gravity = Gravity.CENTER
        }
    }

    override fun isStateBarTransparent(): Boolean {
        return true
    }

}

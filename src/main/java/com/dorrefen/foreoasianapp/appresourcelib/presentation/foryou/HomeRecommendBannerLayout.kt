/*
 * A ConstraintLayout that shows a vertically looping carousel of "for you" recommendations, fills
 * it from a HomeRecommend, logs display and click analytics, and navigates to the shop module when
 * tapped. setData stores the type, device, product list and take size in fields.
 * renderDeviceRecommend or renderRecentlyView then fills the title, subtitle, adapter and starting
 * index. The layout manager callback keeps currentIndex up to date. Both the adapter's item click
 * and the click on the whole view go to navigateToProduct, which uses the stored fields and
 * currentIndex to log the click and pick a destination.
 */
package com.dorrefen.foreoasianapp.appresourcelib.presentation.foryou

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.HomeRecommendedType
import com.dorrefen.common.utils.DensityUtils
import com.dorrefen.common.utils.FbAnalyzeUtils
import com.dorrefen.foreoasianapp.appresourcelib.R
import com.dorrefen.foreoasianapp.appresourcelib.base.AppResourceConfig
import com.dorrefen.foreoasianapp.appresourcelib.customview.LoopingViewPagerLayoutManager
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener

/**
 * Both constructor overloads chain to the single ConstraintLayout(context, attrs) call.
 */
class HomeRecommendBannerLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {
    private var recommendAdapter: HomeRecommendListAdapter? = null
    private var loopingLayoutManager: LoopingViewPagerLayoutManager? = null

    /**
     * Real (not looped) index of the selected item, written by onSelectedView and read by
     * reportForYouClick to fill the clicked ProductID.
     */
    private var currentIndex = 0
    private var recommendType: HomeRecommendedType? = null
    private var device: Device? = null

    private var productList: List<Any>? = null

    /**
     * Stays 0 until setData runs, and setData also resets it to 0 when it is given a null
     * recommend.
     */
    var takeSize: Int = 0
        private set

    init {
        // The inflater is cloned with the app theme so the banner's views are styled with that
        // theme whatever the host context's theme is; attaching to this layout makes the
        // findViewById lookups below work.
        LayoutInflater.from(context)
            .cloneInContext(ContextThemeWrapper(context, AppResourceConfig.getAppTheme()))
            .inflate(R.layout.layout_homefragment_recommend_banner, this, true)
        setupViews()
    }

    /**
     * The view is looked up again on every access, not cached.
     */
    val bannerRecyclerview: RecyclerView
        get() = findViewById(R.id.recommend_banner_recyclerview)

    val viewallImageView: ImageView
        get() = findViewById<AppCompatImageView>(R.id.recommend_viewall_imageview)

    private fun setupViews() {
        this.translationZ = 1f
        // Raises the banner above siblings and shifts it 12dp down; dp2px turns the dp value into
        // pixels for this device.
        this.translationY = DensityUtils.dp2px(12) * 1f

        // An item click takes the same path as a click on the whole banner.
        recommendAdapter = HomeRecommendListAdapter {
            navigateToProduct()
        }
        findViewById<AppCompatTextView>(R.id.recommend_viewall_textview).text =
            context.getString(R.string.view_all) + " >"

        findViewById<RecyclerView>(R.id.recommend_banner_recyclerview)?.apply {
            loopingLayoutManager =
                LoopingViewPagerLayoutManager(
                    this@HomeRecommendBannerLayout.context,
                    RecyclerView.VERTICAL,
                    this,
                    object : LoopingViewPagerLayoutManager.OnViewPagerListener {
                        // For example, with 3 items a looped position of 7 gives 7 % 3 = 1, and
                        // with no items the index falls back to 0 instead of dividing by zero.
                        override fun onSelectedView(view: View, position: Int) {
                            // Map the looped position back onto the real item index
                            currentIndex =
                                if ((recommendAdapter?.data?.size ?: 0) > 0) position % (recommendAdapter?.data?.size
                                    ?: 0) else 0
                        }
                    }
                )
            setHasFixedSize(true)
            layoutManager = loopingLayoutManager
            adapter = recommendAdapter
        }
        // The whole banner is clickable, not only the "view all" row.
        this@HomeRecommendBannerLayout.setSafeOnClickListener {
            navigateToProduct()
        }
    }

    private fun navigateToProduct() {
        reportForYouClick()
        // A viewed bundle opens the details of the first stored product, or passes null if the
        // list is empty. Every other type opens a product list titled with the current title text.
        if (recommendType == HomeRecommendedType.RECENTLY_VIEW_BUNDLE) {
            AppResourceConfig.handle.shopModuleHandler?.navigateToProductDetails(
                context,
                productList?.firstOrNull(),
                "homepage forYou",
                "product_bundle"
            )
        } else {
            AppResourceConfig.handle.shopModuleHandler?.navigateToProductList(
                context,
                findViewById<AppCompatTextView>(R.id.recommend_title_textview).text?.toString(),
                productList,
                bundleOf("type" to recommendTypeToString(recommendType)),
                "homepage forYou"
            )
        }
    }

    private fun reportForYouClick() {
        // getOrNull gives a null ProductID if currentIndex is past the end of the adapter data,
        // for example after a shorter list was set.
        val currentItem = recommendAdapter?.data?.getOrNull(currentIndex)
        val args = when (recommendType) {
            HomeRecommendedType.DEVICE_RECOMMEND -> bundleOf(
                "type" to recommendTypeToString(
                    recommendType
                ), "device_name" to device?.showName, "ProductID" to currentItem?.id
            )
            else -> bundleOf(
                "type" to recommendTypeToString(
                    recommendType
                ), "ProductID" to currentItem?.id
            )
        }
        FbAnalyzeUtils.logEvent("homepage_forYouClick", args)
    }

    /**
     * The view is made visible first and hidden again only when the type is null or not handled,
     * including when recommend itself is null.
     */
    fun setData(recommend: HomeRecommend?) {
        visibility = View.VISIBLE
        recommendType = recommend?.recommendType
        device = recommend?.device
        takeSize = recommend?.takeSize ?: 0
        productList = recommend?.productList

        when (recommend?.recommendType) {
            HomeRecommendedType.DEVICE_RECOMMEND -> {
                renderDeviceRecommend(recommend)
            }

            HomeRecommendedType.RECENTLY_VIEW_BUNDLE, HomeRecommendedType.RECENTLY_VIEW_PRODUCT -> {
                renderRecentlyView(recommend)
            }
            else -> {
                visibility = View.GONE
            }
        }
    }

    private fun renderDeviceRecommend(recommend: HomeRecommend) {
        findViewById<AppCompatTextView>(R.id.recommend_title_textview).text =
            context.getString(R.string.premium_skincare)
        findViewById<AppCompatTextView>(R.id.recommend_subtitle_textview)?.apply {
            // The subtitle is shown only when the device has a name. That name replaces the
            // _DeviceName_ token in the string.
            this.visibility = if (device?.showName.isNullOrEmpty()) View.GONE else View.VISIBLE
            this.text =
                this@HomeRecommendBannerLayout.context.getString(R.string.foryou_recommend_subTitle)
                    .replace("_DeviceName_", device?.showName ?: "")
        }
        // A placeholder shows one placeholder item. Real data shows at most takeSize items, so a
        // list of 10 with takeSize 4 shows 4.
        recommendAdapter?.setData(if (recommend.isPlaceholder) placeholderData else recommend.list?.take(recommend.takeSize))
        // The layout manager gets the number of items shown, so 4 in the example above, or 0 for a
        // placeholder.
        loopingLayoutManager?.setIndex(if (recommend.isPlaceholder) 0 else recommend.list?.take(recommend.takeSize)?.size ?: 0)
        // The display event is skipped for placeholders and when fetchRatingComplete is set. Its
        // ProductID joins the ids of the full list, not only the taken items: ids a, b and c give
        // "a,b,c".
        if (!recommend.isPlaceholder && !recommend.fetchRatingComplete) {
            val args = bundleOf(
                "type" to recommendTypeToString(recommend.recommendType),
                "device_name" to device?.showName,
                "ProductID" to recommend.list?.map {
                    it.id
                }?.joinToString(",")
            )
            FbAnalyzeUtils.logEvent(
                "homepage_forYouDisplay",
                args
            )
        }
    }

    private fun renderRecentlyView(recommend: HomeRecommend) {
        findViewById<AppCompatTextView>(R.id.recommend_title_textview).text =
            context.getString(R.string.recommend_for_you)
        // Recently viewed recommendations never show a subtitle.
        findViewById<AppCompatTextView>(R.id.recommend_subtitle_textview).let {
            it.visibility = View.GONE
        }
        recommendAdapter?.setData(if (recommend.isPlaceholder) placeholderData else recommend.list?.take(recommend.takeSize))
        loopingLayoutManager?.setIndex(if (recommend.isPlaceholder) 0 else recommend.list?.take(recommend.takeSize)?.size ?: 0)
        // Same rule as in renderDeviceRecommend, but without a device_name parameter.
        if (!recommend.isPlaceholder && !recommend.fetchRatingComplete) {
            FbAnalyzeUtils.logEvent(
                "homepage_forYouDisplay",
                bundleOf(
                    "type" to recommendTypeToString(
                        recommend.recommendType
                    ),
                    "ProductID" to recommend.list?.map {
                        it.id
                    }?.joinToString(",")
                )
            )
        }
    }

    /**
     * These strings are the "type" values sent with analytics and navigation. Null or unhandled
     * types give an empty string.
     */
    private fun recommendTypeToString(recommendType: HomeRecommendedType?): String {
        return when (recommendType) {
            HomeRecommendedType.DEVICE_RECOMMEND -> "device skincare"
            HomeRecommendedType.RECENTLY_VIEW_BUNDLE -> "viewed bundle"
            HomeRecommendedType.RECENTLY_VIEW_PRODUCT -> "viewed product"
            else -> ""
        }
    }

    /**
     * Initialized after the init block has run, so setupViews must not read it. Only the render
     * methods use it.
     */
    private val placeholderData: List<Recommend> = mutableListOf(
        Recommend(
            true
        )
    )
}

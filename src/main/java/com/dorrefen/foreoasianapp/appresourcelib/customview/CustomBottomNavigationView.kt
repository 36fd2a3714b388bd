package com.dorrefen.foreoasianapp.appresourcelib.customview

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.dorrefen.foreoasianapp.appresourcelib.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CustomBottomNavigationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BottomNavigationView(context, attrs) {
    private var customIconContainer: LinearLayout? = null
    /**
     * Set only in setSelectedItemId; used to redraw the previous tab as unselected.
     */
    var lastSelectedItem: MenuItem? = null

    // store tab info for performance:
    // "validGifViewTabInfoMap: " - menuItem to <selected image url, unselected image url, overlay item view> info
    val validGifViewTabInfoMap: MutableMap<MenuItem, Triple<String?, String?, View?>> = mutableMapOf()

    /**
     * The layout callback fires once. Until then customIconContainer is null and setupCustomViews
     * does nothing, so map entries added later take effect only through another setupCustomViews
     * call.
     */
    init {
        // Build the overlay container once the view has been laid out
        afterMeasured {
            // Added last, the container fills the view and lies over the stock menu item views.
            val container = LinearLayout(context)
            container.orientation = LinearLayout.HORIZONTAL
            addView(
                container,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
            customIconContainer = container
            setupCustomViews() // Must be called after layout
        }
    }

    /**
     * Runs on IO in the activity's lifecycleScope, so the job is cancelled when the activity is
     * destroyed.
     */
    private fun preloadImages() {
        // Check if BottomNavigationView is attached to a valid context
        val activity = context as? FragmentActivity ?: return

        val urls = (0 until menu.size()).flatMap { i ->
            val info = validGifViewTabInfoMap[menu.getItem(i)]
            listOf(info?.first, info?.second)
        }
        activity.lifecycleScope.launch(Dispatchers.IO) {
            for (url in urls) {
                preloadImage(url)
            }
        }
    }

    private fun preloadImage(url: String?) {
        // Check if BottomNavigationView is attached to a valid context
        val activity = context as? FragmentActivity ?: return
        if (activity.isDestroyed) return

        // asGif matches the asGif request in updateOverlayItemUI, so the preload serves that later
        // load.
        if (isGifUrl(url)) {
            Glide.with(context)
                .asGif()
                .load(url)
                .preload()
        } else {
            Glide.with(context)
                .load(url)
                .preload()
        }
    }

    /**
     * Builds one overlay per menu item in menu order. Afterwards every item has a map entry
     * holding its container, and first/second stay non-null only if at least one ends in .gif.
     */
    fun setupCustomViews() {
        // Check if BottomNavigationView is attached to a valid context
        val activity = context as? FragmentActivity ?: return
        if (activity.isDestroyed) return

        if (customIconContainer == null) return
        // Cleared so repeated calls rebuild rather than append.
        customIconContainer?.removeAllViews()

        // preload first
        preloadImages()

        // setup bottom navigation bar info
        val menu = menu
        for (i in 0 until menu.size()) {
            val menuItem = menu.getItem(i)

            val inflater = LayoutInflater.from(context)
            // Inflated with no parent, so the layout's root params are dropped and replaced below.
            val container = inflater.inflate(R.layout.overlay_items_container, null) as ViewGroup

            // Set layout params for container
            val params = LinearLayout.LayoutParams(
                0, ViewGroup.LayoutParams.MATCH_PARENT
            )
            params.gravity = Gravity.CENTER  // Align layout content to center
            // With width 0, equal weights split the width evenly: five items in 1080 px get 216 px
            // each.
            params.weight = 1.0f  // Divide space equally between items
            container.layoutParams = params

            customIconContainer!!.addView(container)

            // Taps on a visible overlay never reach the stock item, so they select through
            // setSelectedItemId, which also redraws.
            container.setOnClickListener { setSelectedItemId(menuItem.itemId) }

            // Only items with a hidden overlay are tapped through the stock view; for those the
            // previous tab is redrawn unselected here. Returning false lets the normal selection
            // proceed.
            menuItem.setOnMenuItemClickListener {
                if (container.visibility != View.VISIBLE && lastSelectedItem != menuItem) {
                    // unselect last selected item
                    lastSelectedItem?.let { updateOverlayItemUI(it, true) }
                }

                false
            }

            // process valid GIF View TabInfo
            val gifValidViewInfo = validGifViewTabInfoMap[menuItem]
            if (gifValidViewInfo != null) { // not null
                // An overlay is shown only when a GIF URL exists; otherwise the URLs are cleared
                // so updateOverlayItemUI takes the default icon branch.
                container.visibility =
                    if (isGifUrl(gifValidViewInfo.first) || isGifUrl(gifValidViewInfo.second)) {
                        // if gif
                        validGifViewTabInfoMap[menuItem] =
                            gifValidViewInfo.copy(third = container)    // Set container
                        View.VISIBLE
                    } else {
                        // not gif
                        validGifViewTabInfoMap[menuItem] = gifValidViewInfo.copy(
                            first = null, second = null, third = container
                        )    // Set container

                        View.INVISIBLE
                    }
            } else {  // null
                validGifViewTabInfoMap[menuItem] = Triple(null, null, container)    // Set container
                // default
                container.visibility = View.INVISIBLE
            }

            updateOverlayItemUI(menuItem)
        }
    }

    /**
     * unselected = true forces the unselected look even while the item is checked; null or false
     * follows isChecked.
     */
    fun updateOverlayItemUI(item: MenuItem, unselected: Boolean? = null) {
        // Check if BottomNavigationView is attached to a valid context
        val activity = context as? FragmentActivity ?: return
        if (activity.isDestroyed) return

        validGifViewTabInfoMap[item]?.let { menuItemInfo ->
            menuItemInfo.third?.findViewById<TextView>(R.id.item_text)?.apply {
                visibility =
                    if (labelVisibilityMode != LABEL_VISIBILITY_UNLABELED) View.VISIBLE else View.GONE
            }

            // Custom images need both URLs; if either is blank the tinted stock icon is used.
            menuItemInfo.third?.findViewById<ImageView>(R.id.item_image)?.apply {
                if (menuItemInfo.first.isNullOrBlank() || menuItemInfo.second.isNullOrBlank()) { // no custom images
                    // set image view default bg and tintColor
                    setBackgroundColor(context.getColor(R.color.lightest_grey_0_9))
                    setImageDrawable(item.icon)
                    imageTintList =
                        if (unselected != true && item.isChecked) ColorStateList.valueOf(
                            resources.getColor(R.color.slate)
                        ) else ColorStateList.valueOf(
                            resources.getColor(R.color.color_a0aab1)
                        )
                } else {    // custom images
                    // Null image tint keeps the custom image colours as they are.
                    backgroundTintList = this@CustomBottomNavigationView.backgroundTintList
                    imageTintList = null

                    // pick the image for the current state
                    val gifUrl =
                        if (unselected != true && item.isChecked) menuItemInfo.first
                        else menuItemInfo.second

                    if (isGifUrl(gifUrl)) {
                        Glide.with(context).asGif()
                            .load(gifUrl).error(item.icon)
                            .placeholder(item.icon).into(this)
                    } else {
                        Glide.with(context).load(gifUrl).error(item.icon)
                            .placeholder(item.icon).into(this)
                    }

                    return
                }
            }

        }
    }

    /**
     * super runs first so isChecked already points at the new item when the previous one is
     * redrawn. findItem!! throws if itemId is not in the menu.
     */
    override fun setSelectedItemId(itemId: Int) {
        super.setSelectedItemId(itemId)
        // refresh the previously selected item
        lastSelectedItem?.let { updateOverlayItemUI(it) }

        // re-get valid current selected menu item
        val menuItem = menu.findItem(itemId)!!
        updateOverlayItemUI(menuItem)
        lastSelectedItem = menuItem
    }

    /**
     * Case-insensitive suffix test on the whole string; null gives false, and a URL with a query
     * after ".gif" does not match.
     */
    fun isGifUrl(url: String?) =
        url?.lowercase(Locale.getDefault())?.endsWith(".gif") ?: false

    /**
     * The listener removes itself after its first call, so globalAction runs once.
     */
    inline fun <T : View> T.afterMeasured(crossinline globalAction: T.() -> Unit) {
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                globalAction()

                // Remove the listener to avoid calling it multiple times
                viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

}

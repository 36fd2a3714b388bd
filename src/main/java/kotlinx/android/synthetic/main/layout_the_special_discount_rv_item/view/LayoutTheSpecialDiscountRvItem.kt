/*
 * Gives any View typed, nullable access to the same seven ids of
 * layout_the_special_discount_rv_item, for code that holds an item view rather than an Activity or
 * Fragment. Each property passes the receiver view, the id and the expected class to
 * KaceViewUtils.findViewById and returns the result directly. There is no cast and no
 * AndroidExtensionsBase requirement.
 */
package kotlinx.android.synthetic.main.layout_the_special_discount_rv_item.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.activitys.member.membercenter.widget.CompatibleHeightForScrollViewViewPager
import com.dorrefen.foreoasianapp.activitys.member.membercenter.widget.CustomViewPagerIndicator
import com.dorrefen.foreoasianapp.widget.ResizableImageView
import com.kanyun.kace.KaceViewUtils

@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST", "RedundantVisibilityModifier", "PropertyName", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "RedundantNullableReturnType")
public val View.iv_vip_the_special_discount: ResizableImageView?
        get() {
            // The receiver view is passed first, so the view this property is read on decides
            // where the id is looked up. The nullable type leaves a missing view to the caller.
            return KaceViewUtils.findViewById(this, R.id.iv_vip_the_special_discount, ResizableImageView::class.java)
        }

public val View.tv_the_special_discount_title: TextView?
        get() {
            return KaceViewUtils.findViewById(this, R.id.tv_the_special_discount_title, TextView::class.java)
        }

public val View.iv_arrow_right: ImageView?
        get() {
            return KaceViewUtils.findViewById(this, R.id.iv_arrow_right, ImageView::class.java)
        }

public val View.tv_more: TextView?
        get() {
            return KaceViewUtils.findViewById(this, R.id.tv_more, TextView::class.java)
        }

public val View.cl_special_discount_product_list: ConstraintLayout?
        get() {
            return KaceViewUtils.findViewById(this, R.id.cl_special_discount_product_list, ConstraintLayout::class.java)
        }

public val View.vp_special_discount_product_list: CompatibleHeightForScrollViewViewPager?
        get() {
            // The names match the Activity and Fragment properties in the parent package, but
            // these take a View receiver. The receiver type and the imports choose between the two
            // sets.
            return KaceViewUtils.findViewById(this, R.id.vp_special_discount_product_list, CompatibleHeightForScrollViewViewPager::class.java)
        }

public val View.indicator_vp_special_discount_product: CustomViewPagerIndicator?
        get() {
            return KaceViewUtils.findViewById(this, R.id.indicator_vp_special_discount_product, CustomViewPagerIndicator::class.java)
        }

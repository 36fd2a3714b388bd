/*
 * Gives Activity and Fragment code typed, nullable access to the seven views of the
 * layout_the_special_discount_rv_item layout by id. Each view gets three properties. The first is
 * a private inline getter on AndroidExtensionsBase that calls findViewByIdCached with the
 * receiver, the R.id value and the expected view class. The other two are public Activity and
 * Fragment getters that cast their receiver to AndroidExtensionsBase and read that private getter.
 * findViewByIdCached is called on every read, this file holds no state of its own, and any result
 * may be null.
 */
package kotlinx.android.synthetic.main.layout_the_special_discount_rv_item

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.activitys.member.membercenter.widget.CompatibleHeightForScrollViewViewPager
import com.dorrefen.foreoasianapp.activitys.member.membercenter.widget.CustomViewPagerIndicator
import com.dorrefen.foreoasianapp.widget.ResizableImageView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Because this getter is private and inline, it is expanded into the two public getters below. The
 * id and class pair for each view is therefore written once and shared by both receiver types.
 */
@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST", "RedundantVisibilityModifier", "PropertyName", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "RedundantNullableReturnType")
private inline val AndroidExtensionsBase.iv_vip_the_special_discount: ResizableImageView?
        get() {
            // The class argument fixes the type of the returned view, so the ResizableImageView
            // class passed here and the property's declared type must name the same class.
            return findViewByIdCached(this, R.id.iv_vip_the_special_discount, ResizableImageView::class.java)
        }

public val Activity.iv_vip_the_special_discount: ResizableImageView?
        get() {
            // The as cast throws ClassCastException on the first read if the Activity does not
            // implement AndroidExtensionsBase, so only Activities that do can use these
            // properties.
            return (this as AndroidExtensionsBase).iv_vip_the_special_discount
        }

public val Fragment.iv_vip_the_special_discount: ResizableImageView?
        get() {
            // Fragments have the same precondition: the receiver must implement
            // AndroidExtensionsBase or the cast fails. Even when it succeeds, the nullable type
            // leaves callers to handle a missing view.
            return (this as AndroidExtensionsBase).iv_vip_the_special_discount
        }

private inline val AndroidExtensionsBase.tv_the_special_discount_title: TextView?
        get() {
            return findViewByIdCached(this, R.id.tv_the_special_discount_title, TextView::class.java)
        }

public val Activity.tv_the_special_discount_title: TextView?
        get() {
            return (this as AndroidExtensionsBase).tv_the_special_discount_title
        }

public val Fragment.tv_the_special_discount_title: TextView?
        get() {
            return (this as AndroidExtensionsBase).tv_the_special_discount_title
        }

private inline val AndroidExtensionsBase.iv_arrow_right: ImageView?
        get() {
            return findViewByIdCached(this, R.id.iv_arrow_right, ImageView::class.java)
        }

public val Activity.iv_arrow_right: ImageView?
        get() {
            return (this as AndroidExtensionsBase).iv_arrow_right
        }

public val Fragment.iv_arrow_right: ImageView?
        get() {
            return (this as AndroidExtensionsBase).iv_arrow_right
        }

private inline val AndroidExtensionsBase.tv_more: TextView?
        get() {
            // tv_more is read through the same cached lookup as the other views, so it follows the
            // same Activity and Fragment cast rule.
            return findViewByIdCached(this, R.id.tv_more, TextView::class.java)
        }

public val Activity.tv_more: TextView?
        get() {
            return (this as AndroidExtensionsBase).tv_more
        }

public val Fragment.tv_more: TextView?
        get() {
            return (this as AndroidExtensionsBase).tv_more
        }

private inline val AndroidExtensionsBase.cl_special_discount_product_list: ConstraintLayout?
        get() {
            return findViewByIdCached(this, R.id.cl_special_discount_product_list, ConstraintLayout::class.java)
        }

public val Activity.cl_special_discount_product_list: ConstraintLayout?
        get() {
            return (this as AndroidExtensionsBase).cl_special_discount_product_list
        }

public val Fragment.cl_special_discount_product_list: ConstraintLayout?
        get() {
            return (this as AndroidExtensionsBase).cl_special_discount_product_list
        }

private inline val AndroidExtensionsBase.vp_special_discount_product_list: CompatibleHeightForScrollViewViewPager?
        get() {
            // This view and the indicator below use the app's own widget classes. The lookup is
            // typed to those classes, so callers get their API without a further cast.
            return findViewByIdCached(this, R.id.vp_special_discount_product_list, CompatibleHeightForScrollViewViewPager::class.java)
        }

public val Activity.vp_special_discount_product_list: CompatibleHeightForScrollViewViewPager?
        get() {
            return (this as AndroidExtensionsBase).vp_special_discount_product_list
        }

public val Fragment.vp_special_discount_product_list: CompatibleHeightForScrollViewViewPager?
        get() {
            return (this as AndroidExtensionsBase).vp_special_discount_product_list
        }

private inline val AndroidExtensionsBase.indicator_vp_special_discount_product: CustomViewPagerIndicator?
        get() {
            // This is the last of the seven views. A new view in this layout needs all three
            // properties, in the same private-getter-plus-two-wrappers form.
            return findViewByIdCached(this, R.id.indicator_vp_special_discount_product, CustomViewPagerIndicator::class.java)
        }

public val Activity.indicator_vp_special_discount_product: CustomViewPagerIndicator?
        get() {
            return (this as AndroidExtensionsBase).indicator_vp_special_discount_product
        }

public val Fragment.indicator_vp_special_discount_product: CustomViewPagerIndicator?
        get() {
            return (this as AndroidExtensionsBase).indicator_vp_special_discount_product
        }

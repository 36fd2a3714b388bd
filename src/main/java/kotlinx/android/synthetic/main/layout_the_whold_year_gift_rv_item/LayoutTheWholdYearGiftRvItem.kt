/*
 * Gives Activity and Fragment code typed, nullable access to four views of the
 * layout_the_whold_year_gift_rv_item layout: an image, a title, a MagicIndicator and a ViewPager.
 * Each view uses the same three-property scheme. A private inline AndroidExtensionsBase getter
 * calls findViewByIdCached with the receiver, id and class, and public Activity and Fragment
 * getters cast their receiver to AndroidExtensionsBase and delegate to it. These reads hold no
 * state in this file.
 */
package kotlinx.android.synthetic.main.layout_the_whold_year_gift_rv_item

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.ResizableImageView
import com.kanyun.kace.AndroidExtensionsBase
import net.lucode.hackware.magicindicator.MagicIndicator

@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST", "RedundantVisibilityModifier", "PropertyName", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "RedundantNullableReturnType")
private inline val AndroidExtensionsBase.iv_vip_the_whole_year_gift: ResizableImageView?
        get() {
            return findViewByIdCached(this, R.id.iv_vip_the_whole_year_gift, ResizableImageView::class.java)
        }

public val Activity.iv_vip_the_whole_year_gift: ResizableImageView?
        get() {
            // This throws ClassCastException if the Activity does not implement
            // AndroidExtensionsBase.
            return (this as AndroidExtensionsBase).iv_vip_the_whole_year_gift
        }

public val Fragment.iv_vip_the_whole_year_gift: ResizableImageView?
        get() {
            return (this as AndroidExtensionsBase).iv_vip_the_whole_year_gift
        }

private inline val AndroidExtensionsBase.tv_the_whole_year_gift_title: TextView?
        get() {
            return findViewByIdCached(this, R.id.tv_the_whole_year_gift_title, TextView::class.java)
        }

public val Activity.tv_the_whole_year_gift_title: TextView?
        get() {
            return (this as AndroidExtensionsBase).tv_the_whole_year_gift_title
        }

public val Fragment.tv_the_whole_year_gift_title: TextView?
        get() {
            return (this as AndroidExtensionsBase).tv_the_whole_year_gift_title
        }

private inline val AndroidExtensionsBase.mi_the_whole_year_gift: MagicIndicator?
        get() {
            // MagicIndicator comes from the net.lucode.hackware.magicindicator library. Passing
            // its class types the result, so callers can use it without casting.
            return findViewByIdCached(this, R.id.mi_the_whole_year_gift, MagicIndicator::class.java)
        }

public val Activity.mi_the_whole_year_gift: MagicIndicator?
        get() {
            return (this as AndroidExtensionsBase).mi_the_whole_year_gift
        }

public val Fragment.mi_the_whole_year_gift: MagicIndicator?
        get() {
            return (this as AndroidExtensionsBase).mi_the_whole_year_gift
        }

private inline val AndroidExtensionsBase.vp_the_whole_year_gift_banner: ViewPager?
        get() {
            // This view is typed as the plain androidx ViewPager, unlike the custom pager in the
            // special discount layout, so only the standard ViewPager API is visible through this
            // property.
            return findViewByIdCached(this, R.id.vp_the_whole_year_gift_banner, ViewPager::class.java)
        }

public val Activity.vp_the_whole_year_gift_banner: ViewPager?
        get() {
            return (this as AndroidExtensionsBase).vp_the_whole_year_gift_banner
        }

public val Fragment.vp_the_whole_year_gift_banner: ViewPager?
        get() {
            // The Fragment must implement AndroidExtensionsBase for this cast to succeed, and the
            // result may still be null.
            return (this as AndroidExtensionsBase).vp_the_whole_year_gift_banner
        }

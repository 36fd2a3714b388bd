/*
 * Gives typed, property-style access to a fixed set of views, each named after its id constant.
 * Every view gets three read-only extension properties of one shape: a private one on
 * AndroidExtensionsBase that passes itself to findViewByIdCached, and public ones on Activity and
 * Fragment that first cast the receiver to AndroidExtensionsBase and then make the same call with
 * the id and the Class of the declared view type. The public forms therefore need the receiver to
 * implement AndroidExtensionsBase, or the cast throws ClassCastException before any lookup. No
 * state is kept here; each read delegates anew.
 */
package kotlinx.android.synthetic.main.fragment_me2

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Space
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.ResizableImageView
import com.dorrefen.foreoasianapp.widget.cardview.YcCardView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Private form for a receiver already typed as AndroidExtensionsBase: no cast is needed, so this
 * getter cannot throw ClassCastException, and it is visible only inside this file.
 */
private val AndroidExtensionsBase.rl_root_view: RelativeLayout
    get() {
        // The receiver is passed again as the first argument, and the class literal names the same
        // type as the property, RelativeLayout here; keep the two in step if the view's type
        // changes.
        return findViewByIdCached(this, R.id.rl_root_view, RelativeLayout::class.java)
    }

/**
 * Activity form: an extension property has no backing field, so every read runs this getter again
 * and repeats both the cast and the lookup call.
 */
public val Activity.rl_root_view: RelativeLayout
    get() {
        // Hard cast with as: an Activity that does not implement AndroidExtensionsBase makes this
        // line throw ClassCastException, so the lookup below is never reached.
        val base = this as AndroidExtensionsBase
        // The same object is both receiver and first argument, exactly as in the private form, so
        // the private and Activity getters make identical calls for the same id.
        return base.findViewByIdCached(base, R.id.rl_root_view, RelativeLayout::class.java)
    }

/**
 * Fragment form: same shape as the Activity one, so the Fragment object itself, not its host
 * Activity, has to implement AndroidExtensionsBase.
 */
public val Fragment.rl_root_view: RelativeLayout
    get() {
        // The cast is applied to the Fragment; a Fragment that lacks the interface fails here even
        // when its host Activity has it.
        val base = this as AndroidExtensionsBase
        // Returns whatever findViewByIdCached gives for this Fragment; because the declared type
        // is non-null, Kotlin callers use the result without a null check.
        return base.findViewByIdCached(base, R.id.rl_root_view, RelativeLayout::class.java)
    }

/**
 * First of two image entries; each is keyed only by its own id, so the two accessors share nothing
 * beyond the receiver they are read from.
 */
private val AndroidExtensionsBase.view_image_bg_1: AppCompatImageView
    get() {
        // AppCompatImageView::class.java matches the declared return type, so the lookup is asked
        // for the type callers will see.
        return findViewByIdCached(this, R.id.view_image_bg_1, AppCompatImageView::class.java)
    }

/**
 * Reading activity.view_image_bg_1 twice makes two separate getter runs and two calls to
 * findViewByIdCached; whether both return the same object is up to that function.
 */
public val Activity.view_image_bg_1: AppCompatImageView
    get() {
        val base = this as AndroidExtensionsBase
        // Cast and call follow the shared pattern; only the id and the class literal differ from
        // one view's block to the next.
        return base.findViewByIdCached(base, R.id.view_image_bg_1, AppCompatImageView::class.java)
    }

/**
 * Fragment access to the same id; it resolves against the Fragment object, so the view is looked
 * up through that receiver rather than through the Activity.
 */
public val Fragment.view_image_bg_1: AppCompatImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.view_image_bg_1, AppCompatImageView::class.java)
    }

/**
 * Copying a block to add a view means changing the id in all three getters; a missed one would
 * make two property names resolve the same view.
 */
private val AndroidExtensionsBase.view_image_bg_2: AppCompatImageView
    get() {
        // Same declared type as the previous image entry, so only the id constant tells the two
        // accessors apart.
        return findViewByIdCached(this, R.id.view_image_bg_2, AppCompatImageView::class.java)
    }

/**
 * Requires the Activity to implement AndroidExtensionsBase, like every Activity form in this file.
 */
public val Activity.view_image_bg_2: AppCompatImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.view_image_bg_2, AppCompatImageView::class.java)
    }

/**
 * The Fragment version repeats the cast on each read; holding the result in a local avoids
 * repeating the cast and lookup in tight loops.
 */
public val Fragment.view_image_bg_2: AppCompatImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.view_image_bg_2, AppCompatImageView::class.java)
    }

/**
 * Space is a framework widget type; exposing it as Space lets callers use its members without
 * their own cast.
 */
private val AndroidExtensionsBase.sp_0: Space
    get() {
        return findViewByIdCached(this, R.id.sp_0, Space::class.java)
    }

/**
 * The Activity and Fragment forms of a name are separate declarations with the same name, resolved
 * by the receiver's static type at the call site.
 */
public val Activity.sp_0: Space
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.sp_0, Space::class.java)
    }

public val Fragment.sp_0: Space
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.sp_0, Space::class.java)
    }

/**
 * Typed as the androidx ConstraintLayout, a different class from the framework RelativeLayout used
 * by other entries; the two are not interchangeable in the declared type.
 */
private val AndroidExtensionsBase.cl_top_half_layout: ConstraintLayout
    get() {
        return findViewByIdCached(this, R.id.cl_top_half_layout, ConstraintLayout::class.java)
    }

/**
 * Callers get ConstraintLayout members directly from this property, which only holds if the class
 * literal below keeps naming ConstraintLayout.
 */
public val Activity.cl_top_half_layout: ConstraintLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.cl_top_half_layout, ConstraintLayout::class.java)
    }

/**
 * Fragment receiver; as with every public form, the receiver is cast before the id is used.
 */
public val Fragment.cl_top_half_layout: ConstraintLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.cl_top_half_layout, ConstraintLayout::class.java)
    }

/**
 * Image-button entries start here; the declared type only decides what callers can call on the
 * result, while the lookup itself is keyed by the id.
 */
private val AndroidExtensionsBase.viewActionQrCode: AppCompatImageButton
    get() {
        return findViewByIdCached(this, R.id.viewActionQrCode, AppCompatImageButton::class.java)
    }

/**
 * Precondition as for every Activity form: the Activity must implement AndroidExtensionsBase or
 * this read throws.
 */
public val Activity.viewActionQrCode: AppCompatImageButton
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.viewActionQrCode, AppCompatImageButton::class.java)
    }

public val Fragment.viewActionQrCode: AppCompatImageButton
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.viewActionQrCode, AppCompatImageButton::class.java)
    }

/**
 * Unlike the image buttons around it, this entry is typed RelativeLayout; changing the element's
 * class means editing six places, three declared types and three class literals.
 */
private val AndroidExtensionsBase.viewActionMessage: RelativeLayout
    get() {
        return findViewByIdCached(this, R.id.viewActionMessage, RelativeLayout::class.java)
    }

/**
 * The class literal below must keep naming RelativeLayout to match this declared type.
 */
public val Activity.viewActionMessage: RelativeLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.viewActionMessage, RelativeLayout::class.java)
    }

public val Fragment.viewActionMessage: RelativeLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.viewActionMessage, RelativeLayout::class.java)
    }

/**
 * Declared as the framework ImageView, not the AppCompat variant used by the image entries above,
 * so callers see only ImageView members.
 */
private val AndroidExtensionsBase.message_icon: ImageView
    get() {
        return findViewByIdCached(this, R.id.message_icon, ImageView::class.java)
    }

/**
 * The cast line below is the only thing that can fail inside this getter before delegation.
 */
public val Activity.message_icon: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.message_icon, ImageView::class.java)
    }

public val Fragment.message_icon: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.message_icon, ImageView::class.java)
    }

/**
 * A second framework ImageView entry; it differs from message_icon only by id, so swapping the ids
 * would silently swap which view each name returns.
 */
private val AndroidExtensionsBase.red_point: ImageView
    get() {
        return findViewByIdCached(this, R.id.red_point, ImageView::class.java)
    }

public val Activity.red_point: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.red_point, ImageView::class.java)
    }

/**
 * Fragment form; the result has the same type as the Activity form for the same name.
 */
public val Fragment.red_point: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.red_point, ImageView::class.java)
    }

/**
 * Declared as the framework TextView, which AppCompatTextView extends, so callers see only
 * TextView members through this name.
 */
private val AndroidExtensionsBase.tv_msg_count: TextView
    get() {
        return findViewByIdCached(this, R.id.tv_msg_count, TextView::class.java)
    }

/**
 * The text shown in this view is not touched here; the getter only returns the view for callers to
 * update.
 */
public val Activity.tv_msg_count: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_msg_count, TextView::class.java)
    }

public val Fragment.tv_msg_count: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_msg_count, TextView::class.java)
    }

/**
 * Another AppCompatImageButton entry; its three getters mirror the other button blocks apart from
 * the id.
 */
private val AndroidExtensionsBase.viewActionImageUserHead: AppCompatImageButton
    get() {
        return findViewByIdCached(this, R.id.viewActionImageUserHead, AppCompatImageButton::class.java)
    }

public val Activity.viewActionImageUserHead: AppCompatImageButton
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.viewActionImageUserHead, AppCompatImageButton::class.java)
    }

/**
 * Fragment form of the same id; both public forms pass the same id and class literal.
 */
public val Fragment.viewActionImageUserHead: AppCompatImageButton
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.viewActionImageUserHead, AppCompatImageButton::class.java)
    }

/**
 * AppCompatTextView is the declared type from here on for most text entries; each keeps its own
 * id.
 */
private val AndroidExtensionsBase.viewTextUserName: AppCompatTextView
    get() {
        return findViewByIdCached(this, R.id.viewTextUserName, AppCompatTextView::class.java)
    }

public val Activity.viewTextUserName: AppCompatTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.viewTextUserName, AppCompatTextView::class.java)
    }

/**
 * A Fragment that does not implement AndroidExtensionsBase throws here on first read, not at
 * compile time, because the cast is only checked at run time.
 */
public val Fragment.viewTextUserName: AppCompatTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.viewTextUserName, AppCompatTextView::class.java)
    }

/**
 * ResizableImageView is a project widget imported above; moving that class needs a new import,
 * while these getters stay the same.
 */
private val AndroidExtensionsBase.viewActionUserLevel: ResizableImageView
    get() {
        // The class literal is ResizableImageView, matching the property's declared type.
        return findViewByIdCached(this, R.id.viewActionUserLevel, ResizableImageView::class.java)
    }

public val Activity.viewActionUserLevel: ResizableImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.viewActionUserLevel, ResizableImageView::class.java)
    }

/**
 * Fragment form; like the others, it returns a non-null declared type.
 */
public val Fragment.viewActionUserLevel: ResizableImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.viewActionUserLevel, ResizableImageView::class.java)
    }

/**
 * RelativeLayout entry; the name is used as written and must match the id constant for the file to
 * compile.
 */
private val AndroidExtensionsBase.rl_viewActionLookBlackLevel: RelativeLayout
    get() {
        return findViewByIdCached(this, R.id.rl_viewActionLookBlackLevel, RelativeLayout::class.java)
    }

public val Activity.rl_viewActionLookBlackLevel: RelativeLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.rl_viewActionLookBlackLevel, RelativeLayout::class.java)
    }

public val Fragment.rl_viewActionLookBlackLevel: RelativeLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.rl_viewActionLookBlackLevel, RelativeLayout::class.java)
    }

/**
 * AppCompatImageButton entry; it follows the same three-getter pattern as the earlier buttons.
 */
private val AndroidExtensionsBase.viewActionOpenBlackLevel: AppCompatImageButton
    get() {
        return findViewByIdCached(this, R.id.viewActionOpenBlackLevel, AppCompatImageButton::class.java)
    }

public val Activity.viewActionOpenBlackLevel: AppCompatImageButton
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.viewActionOpenBlackLevel, AppCompatImageButton::class.java)
    }

public val Fragment.viewActionOpenBlackLevel: AppCompatImageButton
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.viewActionOpenBlackLevel, AppCompatImageButton::class.java)
    }

/**
 * The property name, the id constant and the class literal are all spelled as written; renaming
 * the id means renaming all three getters' references together.
 */
private val AndroidExtensionsBase.rl_member_layot_top: RelativeLayout
    get() {
        return findViewByIdCached(this, R.id.rl_member_layot_top, RelativeLayout::class.java)
    }

/**
 * Activity form for this RelativeLayout entry.
 */
public val Activity.rl_member_layot_top: RelativeLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.rl_member_layot_top, RelativeLayout::class.java)
    }

public val Fragment.rl_member_layot_top: RelativeLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.rl_member_layot_top, RelativeLayout::class.java)
    }

/**
 * AppCompatTextView entry; nothing here sets or reads its text.
 */
private val AndroidExtensionsBase.view_text_no_black_title: AppCompatTextView
    get() {
        return findViewByIdCached(this, R.id.view_text_no_black_title, AppCompatTextView::class.java)
    }

public val Activity.view_text_no_black_title: AppCompatTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.view_text_no_black_title, AppCompatTextView::class.java)
    }

public val Fragment.view_text_no_black_title: AppCompatTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.view_text_no_black_title, AppCompatTextView::class.java)
    }

/**
 * Separate id from view_text_no_black_title even though both share the AppCompatTextView type.
 */
private val AndroidExtensionsBase.viewTextMoreGift: AppCompatTextView
    get() {
        return findViewByIdCached(this, R.id.viewTextMoreGift, AppCompatTextView::class.java)
    }

public val Activity.viewTextMoreGift: AppCompatTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.viewTextMoreGift, AppCompatTextView::class.java)
    }

public val Fragment.viewTextMoreGift: AppCompatTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.viewTextMoreGift, AppCompatTextView::class.java)
    }

/**
 * LinearLayout is the declared type; callers relying on LinearLayout members need the class
 * literal below to stay LinearLayout.
 */
private val AndroidExtensionsBase.ll_member_layot_center: LinearLayout
    get() {
        return findViewByIdCached(this, R.id.ll_member_layot_center, LinearLayout::class.java)
    }

public val Activity.ll_member_layot_center: LinearLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.ll_member_layot_center, LinearLayout::class.java)
    }

public val Fragment.ll_member_layot_center: LinearLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.ll_member_layot_center, LinearLayout::class.java)
    }

/**
 * Two image entries follow that differ only by id, the same pairing as view_image_bg_1 and
 * view_image_bg_2.
 */
private val AndroidExtensionsBase.viewImageGift1: AppCompatImageView
    get() {
        return findViewByIdCached(this, R.id.viewImageGift1, AppCompatImageView::class.java)
    }

public val Activity.viewImageGift1: AppCompatImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.viewImageGift1, AppCompatImageView::class.java)
    }

public val Fragment.viewImageGift1: AppCompatImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.viewImageGift1, AppCompatImageView::class.java)
    }

/**
 * Second of the pair; its id must differ from viewImageGift1, or both names return the same view.
 */
private val AndroidExtensionsBase.viewImageGift2: AppCompatImageView
    get() {
        return findViewByIdCached(this, R.id.viewImageGift2, AppCompatImageView::class.java)
    }

public val Activity.viewImageGift2: AppCompatImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.viewImageGift2, AppCompatImageView::class.java)
    }

public val Fragment.viewImageGift2: AppCompatImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.viewImageGift2, AppCompatImageView::class.java)
    }

/**
 * YcCardView is a project widget imported above; the declared type and class literal both name it.
 */
private val AndroidExtensionsBase.view_group_order_info: YcCardView
    get() {
        return findViewByIdCached(this, R.id.view_group_order_info, YcCardView::class.java)
    }

/**
 * Activity form of a YcCardView entry; the cast precedes the lookup as everywhere else.
 */
public val Activity.view_group_order_info: YcCardView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.view_group_order_info, YcCardView::class.java)
    }

public val Fragment.view_group_order_info: YcCardView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.view_group_order_info, YcCardView::class.java)
    }

/**
 * AppCompatTextView entries for the order group begin here, each keyed by its own id.
 */
private val AndroidExtensionsBase.view_my_order: AppCompatTextView
    get() {
        return findViewByIdCached(this, R.id.view_my_order, AppCompatTextView::class.java)
    }

public val Activity.view_my_order: AppCompatTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.view_my_order, AppCompatTextView::class.java)
    }

public val Fragment.view_my_order: AppCompatTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.view_my_order, AppCompatTextView::class.java)
    }

/**
 * Every text entry in this run has the same declared type, so a wrong id would still compile and
 * return a different view without error here.
 */
private val AndroidExtensionsBase.viewActionAllOrder: AppCompatTextView
    get() {
        return findViewByIdCached(this, R.id.viewActionAllOrder, AppCompatTextView::class.java)
    }

public val Activity.viewActionAllOrder: AppCompatTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.viewActionAllOrder, AppCompatTextView::class.java)
    }

public val Fragment.viewActionAllOrder: AppCompatTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.viewActionAllOrder, AppCompatTextView::class.java)
    }

/**
 * Same pattern; only the id constant changes from the previous block.
 */
private val AndroidExtensionsBase.viewActionNoPayOrder: AppCompatTextView
    get() {
        return findViewByIdCached(this, R.id.viewActionNoPayOrder, AppCompatTextView::class.java)
    }

public val Activity.viewActionNoPayOrder: AppCompatTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.viewActionNoPayOrder, AppCompatTextView::class.java)
    }

public val Fragment.viewActionNoPayOrder: AppCompatTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.viewActionNoPayOrder, AppCompatTextView::class.java)
    }

/**
 * The long name is used as written; all three getters must reference the same id constant.
 */
private val AndroidExtensionsBase.viewActionNoReceiverGoodsOrder: AppCompatTextView
    get() {
        return findViewByIdCached(this, R.id.viewActionNoReceiverGoodsOrder, AppCompatTextView::class.java)
    }

public val Activity.viewActionNoReceiverGoodsOrder: AppCompatTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.viewActionNoReceiverGoodsOrder, AppCompatTextView::class.java)
    }

public val Fragment.viewActionNoReceiverGoodsOrder: AppCompatTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.viewActionNoReceiverGoodsOrder, AppCompatTextView::class.java)
    }

/**
 * Same three-getter pattern; the id is the only per-view difference.
 */
private val AndroidExtensionsBase.viewActionCompleteTransactionOrder: AppCompatTextView
    get() {
        return findViewByIdCached(this, R.id.viewActionCompleteTransactionOrder, AppCompatTextView::class.java)
    }

public val Activity.viewActionCompleteTransactionOrder: AppCompatTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.viewActionCompleteTransactionOrder, AppCompatTextView::class.java)
    }

public val Fragment.viewActionCompleteTransactionOrder: AppCompatTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.viewActionCompleteTransactionOrder, AppCompatTextView::class.java)
    }

/**
 * Last text entry of this run before the next YcCardView entry.
 */
private val AndroidExtensionsBase.viewActionExitOrReplaceGoodsOrder: AppCompatTextView
    get() {
        return findViewByIdCached(this, R.id.viewActionExitOrReplaceGoodsOrder, AppCompatTextView::class.java)
    }

public val Activity.viewActionExitOrReplaceGoodsOrder: AppCompatTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.viewActionExitOrReplaceGoodsOrder, AppCompatTextView::class.java)
    }

public val Fragment.viewActionExitOrReplaceGoodsOrder: AppCompatTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.viewActionExitOrReplaceGoodsOrder, AppCompatTextView::class.java)
    }

/**
 * Second YcCardView entry; it resolves independently of view_group_order_info through its own id.
 */
private val AndroidExtensionsBase.view_group_belongings_info: YcCardView
    get() {
        return findViewByIdCached(this, R.id.view_group_belongings_info, YcCardView::class.java)
    }

public val Activity.view_group_belongings_info: YcCardView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.view_group_belongings_info, YcCardView::class.java)
    }

public val Fragment.view_group_belongings_info: YcCardView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.view_group_belongings_info, YcCardView::class.java)
    }

/**
 * AppCompatTextView entries for this card follow, each with its own id.
 */
private val AndroidExtensionsBase.view_text_my_belongings: AppCompatTextView
    get() {
        return findViewByIdCached(this, R.id.view_text_my_belongings, AppCompatTextView::class.java)
    }

public val Activity.view_text_my_belongings: AppCompatTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.view_text_my_belongings, AppCompatTextView::class.java)
    }

public val Fragment.view_text_my_belongings: AppCompatTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.view_text_my_belongings, AppCompatTextView::class.java)
    }

/**
 * The count shown in this view is not set here; callers set it through the returned
 * AppCompatTextView.
 */
private val AndroidExtensionsBase.viewTextBelongingsNum: AppCompatTextView
    get() {
        return findViewByIdCached(this, R.id.viewTextBelongingsNum, AppCompatTextView::class.java)
    }

public val Activity.viewTextBelongingsNum: AppCompatTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.viewTextBelongingsNum, AppCompatTextView::class.java)
    }

public val Fragment.viewTextBelongingsNum: AppCompatTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.viewTextBelongingsNum, AppCompatTextView::class.java)
    }

/**
 * Same declared type as its neighbours, so only the id distinguishes it.
 */
private val AndroidExtensionsBase.view_text_fraction: AppCompatTextView
    get() {
        return findViewByIdCached(this, R.id.view_text_fraction, AppCompatTextView::class.java)
    }

public val Activity.view_text_fraction: AppCompatTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.view_text_fraction, AppCompatTextView::class.java)
    }

public val Fragment.view_text_fraction: AppCompatTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.view_text_fraction, AppCompatTextView::class.java)
    }

/**
 * Typed as plain View, the most general type: callers can change visibility or layout parameters
 * but need their own cast for anything subclass-specific.
 */
private val AndroidExtensionsBase.view_divider: View
    get() {
        return findViewByIdCached(this, R.id.view_divider, View::class.java)
    }

public val Activity.view_divider: View
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.view_divider, View::class.java)
    }

public val Fragment.view_divider: View
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.view_divider, View::class.java)
    }

/**
 * Back to AppCompatTextView; the declared type changes from block to block and is fixed per id
 * here.
 */
private val AndroidExtensionsBase.viewActionTextCouponNum: AppCompatTextView
    get() {
        return findViewByIdCached(this, R.id.viewActionTextCouponNum, AppCompatTextView::class.java)
    }

public val Activity.viewActionTextCouponNum: AppCompatTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.viewActionTextCouponNum, AppCompatTextView::class.java)
    }

public val Fragment.viewActionTextCouponNum: AppCompatTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.viewActionTextCouponNum, AppCompatTextView::class.java)
    }

/**
 * Separate id from viewActionTextCouponNum though the type is the same.
 */
private val AndroidExtensionsBase.view_text_coupon: AppCompatTextView
    get() {
        return findViewByIdCached(this, R.id.view_text_coupon, AppCompatTextView::class.java)
    }

public val Activity.view_text_coupon: AppCompatTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.view_text_coupon, AppCompatTextView::class.java)
    }

public val Fragment.view_text_coupon: AppCompatTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.view_text_coupon, AppCompatTextView::class.java)
    }

/**
 * Plain View entry; only View members are reachable through this property.
 */
private val AndroidExtensionsBase.viewCouponRedPoint: View
    get() {
        return findViewByIdCached(this, R.id.viewCouponRedPoint, View::class.java)
    }

public val Activity.viewCouponRedPoint: View
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.viewCouponRedPoint, View::class.java)
    }

public val Fragment.viewCouponRedPoint: View
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.viewCouponRedPoint, View::class.java)
    }

/**
 * Declared as View, so whatever element carries this id is exposed only as View to callers.
 */
private val AndroidExtensionsBase.view_integral_point_click_layout: View
    get() {
        return findViewByIdCached(this, R.id.view_integral_point_click_layout, View::class.java)
    }

public val Activity.view_integral_point_click_layout: View
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.view_integral_point_click_layout, View::class.java)
    }

public val Fragment.view_integral_point_click_layout: View
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.view_integral_point_click_layout, View::class.java)
    }

/**
 * Same shape as the entry above: a View-typed accessor keyed by its own id.
 */
private val AndroidExtensionsBase.view_coupon_click_layout: View
    get() {
        return findViewByIdCached(this, R.id.view_coupon_click_layout, View::class.java)
    }

public val Activity.view_coupon_click_layout: View
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.view_coupon_click_layout, View::class.java)
    }

public val Fragment.view_coupon_click_layout: View
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.view_coupon_click_layout, View::class.java)
    }

/**
 * Third YcCardView entry; its getters match the other card blocks apart from the id.
 */
private val AndroidExtensionsBase.cd_bottom: YcCardView
    get() {
        return findViewByIdCached(this, R.id.cd_bottom, YcCardView::class.java)
    }

public val Activity.cd_bottom: YcCardView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.cd_bottom, YcCardView::class.java)
    }

public val Fragment.cd_bottom: YcCardView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.cd_bottom, YcCardView::class.java)
    }

/**
 * AppCompatTextView entries alternate with View dividers from here to the end of the file.
 */
private val AndroidExtensionsBase.viewActionMyWarranty: AppCompatTextView
    get() {
        return findViewByIdCached(this, R.id.viewActionMyWarranty, AppCompatTextView::class.java)
    }

public val Activity.viewActionMyWarranty: AppCompatTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.viewActionMyWarranty, AppCompatTextView::class.java)
    }

public val Fragment.viewActionMyWarranty: AppCompatTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.viewActionMyWarranty, AppCompatTextView::class.java)
    }

/**
 * Divider entries are typed View; the ordinal in each name is part of the id and must match it
 * exactly.
 */
private val AndroidExtensionsBase.view_divider_first: View
    get() {
        return findViewByIdCached(this, R.id.view_divider_first, View::class.java)
    }

public val Activity.view_divider_first: View
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.view_divider_first, View::class.java)
    }

public val Fragment.view_divider_first: View
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.view_divider_first, View::class.java)
    }

/**
 * AppCompatTextView entry between two dividers; each accessor is independent of its neighbours.
 */
private val AndroidExtensionsBase.viewActionDeviceTeaching: AppCompatTextView
    get() {
        return findViewByIdCached(this, R.id.viewActionDeviceTeaching, AppCompatTextView::class.java)
    }

public val Activity.viewActionDeviceTeaching: AppCompatTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.viewActionDeviceTeaching, AppCompatTextView::class.java)
    }

public val Fragment.viewActionDeviceTeaching: AppCompatTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.viewActionDeviceTeaching, AppCompatTextView::class.java)
    }

/**
 * Second divider entry; a copy-paste slip in the id would make it return view_divider_first
 * instead.
 */
private val AndroidExtensionsBase.view_divider_second: View
    get() {
        return findViewByIdCached(this, R.id.view_divider_second, View::class.java)
    }

public val Activity.view_divider_second: View
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.view_divider_second, View::class.java)
    }

public val Fragment.view_divider_second: View
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.view_divider_second, View::class.java)
    }

/**
 * Same AppCompatTextView pattern as the entries before it.
 */
private val AndroidExtensionsBase.viewActionConsultationService: AppCompatTextView
    get() {
        return findViewByIdCached(this, R.id.viewActionConsultationService, AppCompatTextView::class.java)
    }

public val Activity.viewActionConsultationService: AppCompatTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.viewActionConsultationService, AppCompatTextView::class.java)
    }

public val Fragment.viewActionConsultationService: AppCompatTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.viewActionConsultationService, AppCompatTextView::class.java)
    }

/**
 * Third divider entry, typed View.
 */
private val AndroidExtensionsBase.view_divider_third: View
    get() {
        return findViewByIdCached(this, R.id.view_divider_third, View::class.java)
    }

public val Activity.view_divider_third: View
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.view_divider_third, View::class.java)
    }

public val Fragment.view_divider_third: View
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.view_divider_third, View::class.java)
    }

/**
 * Fourth divider entry directly after the third; no text entry sits between them.
 */
private val AndroidExtensionsBase.view_divider_fourth: View
    get() {
        return findViewByIdCached(this, R.id.view_divider_fourth, View::class.java)
    }

public val Activity.view_divider_fourth: View
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.view_divider_fourth, View::class.java)
    }

public val Fragment.view_divider_fourth: View
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.view_divider_fourth, View::class.java)
    }

/**
 * AppCompatTextView entry; the class literal matches the declared type as in every block.
 */
private val AndroidExtensionsBase.viewActionSkinNotes: AppCompatTextView
    get() {
        return findViewByIdCached(this, R.id.viewActionSkinNotes, AppCompatTextView::class.java)
    }

public val Activity.viewActionSkinNotes: AppCompatTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.viewActionSkinNotes, AppCompatTextView::class.java)
    }

public val Fragment.viewActionSkinNotes: AppCompatTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.viewActionSkinNotes, AppCompatTextView::class.java)
    }

/**
 * Fifth divider entry, same View-typed pattern.
 */
private val AndroidExtensionsBase.view_divider_fifth: View
    get() {
        return findViewByIdCached(this, R.id.view_divider_fifth, View::class.java)
    }

public val Activity.view_divider_fifth: View
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.view_divider_fifth, View::class.java)
    }

public val Fragment.view_divider_fifth: View
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.view_divider_fifth, View::class.java)
    }

/**
 * AppCompatTextView entry; the getters return the view only and change nothing on it.
 */
private val AndroidExtensionsBase.viewActionAddressManage: AppCompatTextView
    get() {
        return findViewByIdCached(this, R.id.viewActionAddressManage, AppCompatTextView::class.java)
    }

public val Activity.viewActionAddressManage: AppCompatTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.viewActionAddressManage, AppCompatTextView::class.java)
    }

public val Fragment.viewActionAddressManage: AppCompatTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.viewActionAddressManage, AppCompatTextView::class.java)
    }

/**
 * Sixth divider entry.
 */
private val AndroidExtensionsBase.view_divider_sixth: View
    get() {
        return findViewByIdCached(this, R.id.view_divider_sixth, View::class.java)
    }

public val Activity.view_divider_sixth: View
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.view_divider_sixth, View::class.java)
    }

public val Fragment.view_divider_sixth: View
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.view_divider_sixth, View::class.java)
    }

/**
 * AppCompatTextView entry following the same pattern.
 */
private val AndroidExtensionsBase.viewActionCommonProblem: AppCompatTextView
    get() {
        return findViewByIdCached(this, R.id.viewActionCommonProblem, AppCompatTextView::class.java)
    }

public val Activity.viewActionCommonProblem: AppCompatTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.viewActionCommonProblem, AppCompatTextView::class.java)
    }

public val Fragment.viewActionCommonProblem: AppCompatTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.viewActionCommonProblem, AppCompatTextView::class.java)
    }

/**
 * Seventh and last divider entry.
 */
private val AndroidExtensionsBase.view_divider_seventh: View
    get() {
        return findViewByIdCached(this, R.id.view_divider_seventh, View::class.java)
    }

public val Activity.view_divider_seventh: View
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.view_divider_seventh, View::class.java)
    }

public val Fragment.view_divider_seventh: View
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.view_divider_seventh, View::class.java)
    }

/**
 * Final entry; like all others it has one private and two public getters delegating to
 * findViewByIdCached.
 */
private val AndroidExtensionsBase.viewActionSet: AppCompatTextView
    get() {
        return findViewByIdCached(this, R.id.viewActionSet, AppCompatTextView::class.java)
    }

/**
 * The Activity form casts first; an Activity without AndroidExtensionsBase throws
 * ClassCastException on reading this property.
 */
public val Activity.viewActionSet: AppCompatTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.viewActionSet, AppCompatTextView::class.java)
    }

/**
 * The Fragment form closes the file with the same cast-then-lookup pattern used throughout.
 */
public val Fragment.viewActionSet: AppCompatTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.viewActionSet, AppCompatTextView::class.java)
    }

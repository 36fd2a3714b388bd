/*
 * Exposes the views of one layout as typed extension properties on View: a seek bar, its value
 * text, add and delete buttons, a ring view, a circle menu and animation containers. Each property
 * is an inline getter with no backing field. Every read therefore calls KaceViewUtils.findViewById
 * with the receiver, an R.id constant and the expected class, and repeated reads repeat the
 * lookup.
 */
package kotlinx.android.synthetic.main.layout_fragment_luna_mini3_constant_set.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.anim.enteranimation.EnterAnimLayout
import com.dorrefen.foreoasianapp.widget.CCBCircleMenuLayout
import com.dorrefen.foreoasianapp.widget.RingView
import com.dorrefen.foreoasianapp.widget.kbubble.KBubbleSeekBar
import com.kanyun.kace.KaceViewUtils

/**
 * The receiver view is passed as the root of the lookup, so it must be a view that contains
 * rl_active.
 */
inline val View.rl_active: RelativeLayout
  get() = KaceViewUtils.findViewById(this, R.id.rl_active,
      RelativeLayout::class.java)

inline val View.ringview: RingView
  get() = KaceViewUtils.findViewById(this, R.id.ringview, RingView::class.java)

inline val View.id_menulayout: CCBCircleMenuLayout
  get() = KaceViewUtils.findViewById(this, R.id.id_menulayout,
      CCBCircleMenuLayout::class.java)

inline val View.anim_layout_mini3: LinearLayout
  get() = KaceViewUtils.findViewById(this, R.id.anim_layout_mini3,
      LinearLayout::class.java)

inline val View.tv_seekBar_value: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_seekBar_value,
      TextView::class.java)

/**
 * The requested class is EnterAnimLayout, not a platform layout, so the id has to name that
 * widget.
 */
inline val View.anim_layout2: EnterAnimLayout
  get() = KaceViewUtils.findViewById(this, R.id.anim_layout2,
      EnterAnimLayout::class.java)

inline val View.buttonDelete: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.buttonDelete,
      ImageView::class.java)

/**
 * The result is typed as KBubbleSeekBar, so whatever R.id.seekBar resolves to must be that class.
 */
inline val View.seekBar: KBubbleSeekBar
  get() = KaceViewUtils.findViewById(this, R.id.seekBar, KBubbleSeekBar::class.java)

inline val View.buttonAdd: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.buttonAdd, ImageView::class.java)

/*
 * Exposes each child of a three-panel home layout as a read-only extension property on View, so
 * code holding the inflated layout can reach a child by name. Every getter passes the receiver, an
 * R.id constant and the expected Java class to KaceViewUtils.findViewById. No field stores a
 * result, so each read runs the lookup again. The properties form three groups: the left panel,
 * the right-top panel and the right-bottom panel, each starting with its RelativeLayout container.
 */
package kotlinx.android.synthetic.main.layout_home_three_in_one_view.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

/**
 * The type argument and the Class object name the same type. Changing one without the other would
 * make the declared property type disagree with the class requested at run time.
 */
public val View.rl_left_layout: RelativeLayout
  get() = KaceViewUtils.findViewById<RelativeLayout>(this, R.id.rl_left_layout, RelativeLayout::class.java)

public val View.iv_left_top_img: ImageView
  get() = KaceViewUtils.findViewById<ImageView>(this, R.id.iv_left_top_img, ImageView::class.java)

public val View.tv_left_title_text: TextView
  get() = KaceViewUtils.findViewById<TextView>(this, R.id.tv_left_title_text, TextView::class.java)

public val View.tv_left_desc_text: TextView
  get() = KaceViewUtils.findViewById<TextView>(this, R.id.tv_left_desc_text, TextView::class.java)

public val View.iv_left_bottom_img: ImageView
  get() = KaceViewUtils.findViewById<ImageView>(this, R.id.iv_left_bottom_img, ImageView::class.java)

public val View.rl_right_top_layout: RelativeLayout
  get() = KaceViewUtils.findViewById<RelativeLayout>(this, R.id.rl_right_top_layout,
      RelativeLayout::class.java)

public val View.tv_right_top_title_text: TextView
  get() = KaceViewUtils.findViewById<TextView>(this, R.id.tv_right_top_title_text, TextView::class.java)

/**
 * This getter sits among the right-top properties but is resolved through its own id,
 * R.id.tv_left_top_desc_text.
 */
public val View.tv_left_top_desc_text: TextView
  get() = KaceViewUtils.findViewById<TextView>(this, R.id.tv_left_top_desc_text, TextView::class.java)

public val View.iv_right_top_img: ImageView
  get() = KaceViewUtils.findViewById<ImageView>(this, R.id.iv_right_top_img, ImageView::class.java)

public val View.rl_right_bottom_layout: RelativeLayout
  get() = KaceViewUtils.findViewById<RelativeLayout>(this, R.id.rl_right_bottom_layout,
      RelativeLayout::class.java)

public val View.tv_right_bottom_title_text: TextView
  get() = KaceViewUtils.findViewById<TextView>(this, R.id.tv_right_bottom_title_text,
      TextView::class.java)

public val View.tv_right_bottom_desc_text: TextView
  get() = KaceViewUtils.findViewById<TextView>(this, R.id.tv_right_bottom_desc_text,
      TextView::class.java)

public val View.iv_right_bottom_img: ImageView
  get() = KaceViewUtils.findViewById<ImageView>(this, R.id.iv_right_bottom_img, ImageView::class.java)

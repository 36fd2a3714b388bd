/*
 * Exposes the child views of the seek-bar layout as typed extension properties on any View, with
 * ids taken from the common resource library's R class. Each getter is inline and has no backing
 * field, so every read calls kace's findViewById again with the receiver view, the id and the
 * expected widget class. Nothing is stored between reads.
 */
package kotlinx.android.synthetic.main.number_seekbar_layout.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatSeekBar

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.findViewById

public inline val View.icon: ImageView
  get() = findViewById(this, R.id.icon, ImageView::class.java)

public inline val View.title: TextView
  get() = findViewById(this, R.id.title, TextView::class.java)

public inline val View.introIcon: ImageView
  get() = findViewById(this, R.id.introIcon, ImageView::class.java)

public inline val View.description: TextView
  get() = findViewById(this, R.id.description, TextView::class.java)

public inline val View.currentValue: TextView
  get() = findViewById(this, R.id.currentValue, TextView::class.java)

public inline val View.currentUnit: TextView
  get() = findViewById(this, R.id.currentUnit, TextView::class.java)

/**
 * The class argument must match the widget the layout declares under R.id.seekBar, here
 * AppCompatSeekBar rather than a plain SeekBar.
 */
public inline val View.seekBar: AppCompatSeekBar
  get() = findViewById(this, R.id.seekBar, AppCompatSeekBar::class.java)

public inline val View.minValue: TextView
  get() = findViewById(this, R.id.minValue, TextView::class.java)

public inline val View.minUnit: TextView
  get() = findViewById(this, R.id.minUnit, TextView::class.java)

public inline val View.maxValue: TextView
  get() = findViewById(this, R.id.maxValue, TextView::class.java)

public inline val View.maxUnit: TextView
  get() = findViewById(this, R.id.maxUnit, TextView::class.java)

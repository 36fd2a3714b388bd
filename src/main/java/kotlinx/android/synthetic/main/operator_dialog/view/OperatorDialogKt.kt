/*
 * Looks up the dialog's list and cancel views from any View. Each read of either property runs
 * findViewById again on the receiver and keeps no result.
 */
package kotlinx.android.synthetic.main.operator_dialog.view

import android.view.View
import android.widget.ListView

import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.roundview.RoundTextView
import com.kanyun.kace.findViewById

public inline val View.listView: ListView
  get() = findViewById(this, R.id.listView, ListView::class.java)

public inline val View.tv_cancel: RoundTextView
  get() = findViewById(this, R.id.tv_cancel, RoundTextView::class.java)

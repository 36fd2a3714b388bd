/*
 * Adds typed lookups for five views of the update notice layout, read from an already inflated
 * View rather than from an Activity or Fragment. Each getter passes its receiver, an
 * appresourcelib R id and the expected class to KaceViewUtils.findViewById. There is no cast, so
 * any View can be the receiver.
 */
package kotlinx.android.synthetic.main.dialog_update_app_notice.view

import android.view.View
import android.widget.TextView
import com.dorrefen.foreoasianapp.appresourcelib.R
import com.kanyun.kace.KaceViewUtils

public val View.view_action_cancel: android.view.View
  inline get() {
    return KaceViewUtils.findViewById(this, R.id.view_action_cancel, View::class.java)
  }

/**
 * Typed as TextView, while the cancel and update actions come back as plain View.
 */
public val View.view_action_no_update_the_version: android.widget.TextView
  inline get() {
    return KaceViewUtils.findViewById(this, R.id.view_action_no_update_the_version, TextView::class.java)
  }

public val View.view_action_update: android.view.View
  inline get() {
    return KaceViewUtils.findViewById(this, R.id.view_action_update, View::class.java)
  }

public val View.view_text_update_describe: android.widget.TextView
  inline get() {
    return KaceViewUtils.findViewById(this, R.id.view_text_update_describe, TextView::class.java)
  }

public val View.view_text_update_title: android.widget.TextView
  inline get() {
    return KaceViewUtils.findViewById(this, R.id.view_text_update_title, TextView::class.java)
  }

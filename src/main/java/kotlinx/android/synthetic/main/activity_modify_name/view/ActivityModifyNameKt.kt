/*
 * Lets any View reach the same two modify-name views by id through KaceViewUtils.findViewById,
 * searching from that view, with no cast to AndroidExtensionsBase.
 */
package kotlinx.android.synthetic.main.activity_modify_name.view

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

public val View.et_name: EditText get() {
    return KaceViewUtils.findViewById(this, R.id.et_name, EditText::class.java)
}

public val View.cancel: ImageView get() {
    return KaceViewUtils.findViewById(this, R.id.cancel, ImageView::class.java)
}

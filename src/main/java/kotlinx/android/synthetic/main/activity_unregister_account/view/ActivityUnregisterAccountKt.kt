/*
 * Provides the same four unregister-layout widgets as extensions on any inflated View, instead of
 * on an Activity or Fragment. No cast is involved, and every read calls KaceViewUtils.findViewById
 * again from the receiver.
 */
package kotlinx.android.synthetic.main.activity_unregister_account.view

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

public val View.topBar: View
    get() = KaceViewUtils.findViewById(this, R.id.topBar, View::class.java)
public val View.tv_title: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_title, TextView::class.java)
public val View.cv_unregister_account: CardView
    get() = KaceViewUtils.findViewById(this, R.id.cv_unregister_account, CardView::class.java)
public val View.et_remark: EditText
    get() = KaceViewUtils.findViewById(this, R.id.et_remark, EditText::class.java)

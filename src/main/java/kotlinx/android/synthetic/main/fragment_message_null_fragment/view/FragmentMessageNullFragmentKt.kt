/*
 * Lets any View fetch its topBar child through KaceViewUtils.findViewById for callers importing
 * this package.
 */
package kotlinx.android.synthetic.main.fragment_message_null_fragment.view

import android.view.View
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

public val View.topBar: View
    get() = KaceViewUtils.findViewById(this, R.id.topBar, View::class.java)

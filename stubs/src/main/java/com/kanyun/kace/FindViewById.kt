// Stand-in for the Kace runtime (com.kanyun.kace): the top-level findViewById that some synthetic accessors on views
// import; the same lookup as KaceViewUtils.findViewById.
package com.kanyun.kace

import android.view.View

fun <T : View> findViewById(view: View, id: Int, viewClass: Class<T>): T =
    KaceViewUtils.findViewById(view, id, viewClass)

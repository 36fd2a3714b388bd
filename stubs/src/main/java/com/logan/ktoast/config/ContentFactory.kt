// Stand-in for KToast (com.logan.ktoast.config): ContentFactory, makes the view a toast shows for a message.
package com.logan.ktoast.config

import android.content.Context
import android.view.View

fun interface ContentFactory {
    fun create(context: Context, message: CharSequence, config: KToastConfig): View
}

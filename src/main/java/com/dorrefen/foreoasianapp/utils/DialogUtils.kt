/*
 * Shows a non-cancelable, two-button "device not supported" prompt, but only when the given
 * activity is at the top of the most recent task. One shared instance keeps the built dialog and
 * the activity it was built for; initNotSupportDeviceDialog sets the dialog's image, texts, colors
 * and button handlers each time a new dialog is built. Both buttons finish the host unless it is
 * MainActivity and then drop the stored dialog. The second button also reads the stored
 * "app_update_url" string and, after 300 ms, sends a ChangeEvent on RxBus whose object is either
 * the address part of that string or an empty string.
 */
package com.dorrefen.foreoasianapp.utils

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.os.Handler
import android.view.Gravity
import android.view.View
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.activitys.main.view.MainActivity
import com.dorrefen.foreoasianapp.base.rxevent.RxBus
import com.dorrefen.foreoasianapp.bean.ChangeEvent
import com.dorrefen.foreoasianapp.commonresourcelib.utils.SPrefUtil
import com.dorrefen.foreoasianapp.listener.OnSurePressListener
import com.dorrefen.foreoasianapp.widget.dialog.ForeodSpdialog

class DialogUtils private constructor() {
    companion object {
        /**
         * Synchronized lazy initialization creates exactly one instance on first access, and the
         * private constructor keeps other code from making more.
         */
        val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { DialogUtils() }
    }

    private var notSupportDeviceDialog: ForeodSpdialog? = null
    private var notSupportDeviceHost: Activity? = null

    fun showNotSupportSoftwareDialog(activity: Activity) {

        // The check compares class names only. If getRunningTasks returns nothing or has no top
        // activity, the name is "" and nothing is shown.
        if (getTopActivityClassName(activity) == activity::class.java.name) {
            // The dialog is built once per host activity and reused. It is cleared when a button
            // finishes a host other than MainActivity, so the next call builds it again.
            if (notSupportDeviceDialog == null || notSupportDeviceHost !== activity) {
                notSupportDeviceDialog = ForeodSpdialog(activity)
                notSupportDeviceHost = activity
                initNotSupportDeviceDialog(activity, notSupportDeviceDialog!!)
            }
            notSupportDeviceDialog?.let {
                // The isShowing guard stops repeated calls from showing the reused dialog again
                // while it is already on screen.
                if (!it.isShowing) {
                    it.show()
                }
            }
        }
    }

    private fun getTopActivityClassName(activity: Activity): String {
        val am = activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val list = am.getRunningTasks(1)
        return (if (!list.isNullOrEmpty()) list[0].topActivity?.className ?: "" else "")
    }

    private fun initNotSupportDeviceDialog(
        activity: Activity,
        notSupportDeviceDialog: ForeodSpdialog
    ) {
        notSupportDeviceDialog.setTitleImg(R.drawable.icon_find_new_version)
        notSupportDeviceDialog.setGravity(Gravity.START)
        // Back and outside taps cannot dismiss the dialog, so the user has to choose one of the
        // two buttons.
        notSupportDeviceDialog.setCancelable(false)
        notSupportDeviceDialog.setCanceledOnTouchOutside(false)
        notSupportDeviceDialog.setCloseVisiable(View.GONE)
        notSupportDeviceDialog.setContent(activity.getString(R.string.device_not_supported_popup_info))
        notSupportDeviceDialog.setGravity(Gravity.END)
        notSupportDeviceDialog.setBtnName(activity.getString(R.string.device_not_supported_popup_cancel))
        notSupportDeviceDialog.setRightBtnName(activity.getString(R.string.device_not_supported_popup_upgrade_immediately))
        notSupportDeviceDialog.setRightBgColor(activity.resources.getColor(R.color.home_pink))
        notSupportDeviceDialog.setLeftBgColor(activity.resources.getColor(R.color.light_pink))
        notSupportDeviceDialog.setOnSurePressListener(object : OnSurePressListener() {
            override fun pressFirstBtn() {
                // A MainActivity host is never finished, and the stored dialog is kept for reuse.
                if (activity !is MainActivity) {
                    activity.finish()
                    this@DialogUtils.notSupportDeviceDialog = null
                }
            }

            override fun pressSecondBtn() {
                if (activity !is MainActivity) {
                    activity.finish()
                    this@DialogUtils.notSupportDeviceDialog = null
                }
                // 格式为 "版本号-地址"
                val privurlStr = SPrefUtil.getString("app_update_url")
                val event = ChangeEvent(10000822)
                if (privurlStr != null && privurlStr.isNotEmpty()) {
                    // limit = 2 splits only at the first hyphen, so hyphens inside the address
                    // survive: "1.2-a-b" gives ["1.2", "a-b"].
                    val data = privurlStr.split("-", limit = 2)
                    // A string with no hyphen gives a single element, and a version rejected by
                    // AndroidUtil.checkVersion also falls through. In both cases the event carries
                    // "".
                    if (data.size > 1 && AndroidUtil.checkVersion(data[0])) {
                        event.`object` = data[1]
                    } else {
                        event.`object` = ""
                    }
                } else {
                    event.`object` = ""
                }
                // The event is posted after a delay through a Handler on the current thread, so it
                // is sent after the host activity has already been asked to finish.
                Handler().postDelayed({
                    RxBus.send(event)
                }, 300)

            }

        })
    }

}

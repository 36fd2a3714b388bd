/*
 * Shows an app-update prompt whose buttons depend on the forceUpdate code: "0" offers update,
 * cancel and skip-this-version, "1" offers only update, and "2" offers update and cancel. Update
 * runs the caller's callback, then either switches the title to an updating state (codes "1" and
 * "2") or records today's day of year with the version and closes. Cancel under "2" clears
 * notification 0 and ends the process; under other codes it records the same date entry and
 * closes. Skip stores the version under IGNORE_THE_VERSION.
 */
package com.dorrefen.foreoasianapp.appresourcelib.presentation.appversion

import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.dorrefen.common.utils.htmlFromSafe
import com.dorrefen.foreoasianapp.appresourcelib.R
import com.dorrefen.network.PreferencesUtil
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setVisible
import kotlinx.android.synthetic.main.dialog_update_app_notice.view.*

import java.util.Calendar
import kotlin.system.exitProcess

class UpdateAppNoticeDialog() : DialogFragment() {

    // The values are kept in the arguments, so a dialog the system recreates (after rotation or
    // process death) through the no-argument constructor still has them. onUpdateListener and
    // onDismiss cannot be, and are empty after one.
    private constructor(
        updateDescribe: String,
        forceUpdate: String,
        updateVersion: String,
        isDownloading: Boolean,
        onUpdateListener: () -> Unit,
        onDismiss: (() -> Unit)? = null
    ) : this() {
        arguments = bundleOf(
            "updateDescribe" to updateDescribe,
            "forceUpdate" to forceUpdate,
            "updateVersion" to updateVersion,
            "isDownloading" to isDownloading
        )
        this.onUpdateListener = onUpdateListener
        this.onDismiss = onDismiss
    }

    /**
     * The cast fails if a key is absent, so these getters rely on the arguments the constructor
     * always sets and the system restores.
     */
    private val updateDescribe: String get() = requireArguments().getString("updateDescribe") as String
    private val forceUpdate: String get() = requireArguments().getString("forceUpdate") as String
    private val updateVersion: String get() = requireArguments().getString("updateVersion") as String
    private val isDownloading: Boolean get() = requireArguments().getBoolean("isDownloading")
    /**
     * Defaults to a no-op, so after recreation the update button only changes the UI.
     */
    private var onUpdateListener: () -> Unit = {}
    private var onDismiss: (() -> Unit)? = null


    companion object {
        /**
         * Holds "dayOfYear,version"; on 14 February with version 2.3 the stored text is "45,2.3".
         */
        const val SHOW_UPDATE_APP_DIALOG_DATE = "ShowUpdateAppDialogDate"
        const val IGNORE_THE_VERSION = "IgnoreTheVersion"


        fun newInstance(
            updateDescribe: String,
            forceUpdate: String,
            updateVersion: String,
            isDownloading: Boolean,
            onUpdateListener: () -> Unit,
            onDismiss: (() -> Unit)? = null
        ): UpdateAppNoticeDialog {
            return UpdateAppNoticeDialog(
                updateDescribe,
                forceUpdate,
                updateVersion,
                isDownloading,
                onUpdateListener,
                onDismiss
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_update_app_notice, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Only "1" and "2" count as must-download; "0" and any unexpected code take the
        // record-and-dismiss paths.
        val isDownloadLatestVersion = forceUpdate == "1" || forceUpdate == "2"
        // There is no else branch, so an unknown code keeps the layout's default button
        // visibility.
        when (forceUpdate) {
            "0" -> {
                view.view_action_update.setVisible(true)
                view.view_action_cancel.setVisible(true)
                view.view_action_no_update_the_version.setVisible(true)
            }
            "1" -> {
                //立即下载最新版本
                view.view_action_update.setVisible(true)
                view.view_action_cancel.setVisible(false)
                view.view_action_no_update_the_version.setVisible(false)
            }
            "2" -> {
                view.view_action_update.setVisible(true)
                view.view_action_cancel.setVisible(true)
                view.view_action_no_update_the_version.setVisible(false)
            }
        }

        view.view_text_update_describe.text = updateDescribe
        view.view_text_update_describe.movementMethod =
            ScrollingMovementMethod.getInstance()
        // Wrapping the text in an HTML underline tag makes the skip action look like a link.
        view.view_action_no_update_the_version.text =
            ("<u>" + getString(R.string.update_skip) + "</u>").htmlFromSafe()

        view.view_action_update.setSafeOnClickListener {
            onUpdateListener()
            if (isDownloadLatestVersion) {
                //文案改为更新中, 按钮隐藏
                view.view_text_update_title.text =
                    getString(R.string.contact_us_updating)
                it.setVisible(false)
            } else {
                //记录弹窗显示日期DAY_OF_YEAR,记录版本
                val today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
                // The same date-and-version record is written by cancel, so both paths leave one
                // entry in the same format.
                PreferencesUtil.saveValue(SHOW_UPDATE_APP_DIALOG_DATE, "$today,$updateVersion")
                this.dismissAllowingStateLoss()
            }
        }

        view.view_action_cancel.setSafeOnClickListener {
            // exitProcess never returns, so in this branch the date record and dismiss below never
            // run.
            if (isDownloadLatestVersion) {
                val notificationManager =
                    context?.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
                notificationManager?.cancel(0)
                exitProcess(0)
            }
            //记录弹窗显示日期DAY_OF_YEAR,记录版本
            val today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
            PreferencesUtil.saveValue(SHOW_UPDATE_APP_DIALOG_DATE, "$today,$updateVersion")

            this.dismissAllowingStateLoss()
        }

        view.view_action_no_update_the_version.setSafeOnClickListener {
            //记录忽略的版本
            PreferencesUtil.saveValue(IGNORE_THE_VERSION, updateVersion)
            this.dismissAllowingStateLoss()
        }

        // When a download is already running, the title switches to the updating text and the
        // update button is hidden, whatever the code.
        if (isDownloading) {
            //文案改为更新中, 按钮隐藏
            view.view_text_update_title.text =
                getString(R.string.contact_us_updating)
            view.view_action_update.setVisible(false)
        }

        // With this off, back press and outside taps do not close the dialog, so only the buttons
        // can.
        isCancelable = false
    }

    override fun onStart() {
        super.onStart()
        //收缩宽度,撑开高度
        val width = (resources.displayMetrics.widthPixels * 0.85).toInt()
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)

        //设置透明度,让背景变暗
        dialog?.window?.attributes?.apply {
            dimAmount = 0.75f
            // Assigning the attributes back applies the dim change to the window.
            dialog?.window?.attributes = this
        }
        // The window's own background is cleared, so only what the layout draws is visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Returning early avoids the exception thrown when a transaction is committed after state
        // is saved, and avoids stacking a second dialog with the same tag.
        if (manager.isStateSaved || manager.findFragmentByTag(tag) != null) return
        super.show(manager, tag)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Set only through the factory, so it is null and skipped after the system recreates the
        // dialog.
        onDismiss?.invoke()
    }
}

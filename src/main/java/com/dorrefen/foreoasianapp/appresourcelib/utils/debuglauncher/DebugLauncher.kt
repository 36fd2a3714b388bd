/*
 * Collects named debug actions and shows them as a pick list in a Material dialog. setup clears
 * the list and runs a block in which action, page and preview append entries, each with a marker
 * prefixed to its title. show lists the titles in the order they were registered and runs the
 * tapped entry with the dialog's context. preview hands its view factory to DebugViewActivity
 * through a static field just before starting that activity.
 */
package com.dorrefen.foreoasianapp.appresourcelib.utils.debuglauncher

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import com.google.android.material.dialog.MaterialAlertDialogBuilder

object DebugLauncher {

    class DebugAction(
        val title: String,
        val run: (Context) -> Unit
    )

    /**
     * show looks up a tapped row by its position, so the order of this list is the order of the
     * dialog rows.
     */
    val actions = mutableListOf<DebugAction>()

    /**
     * Calling setup again replaces the earlier actions instead of adding to them.
     */
    fun setup(block: DebugLauncher.() -> Unit) {
        actions.clear()
        this.block()
    }

    fun action(title: String, block: (Context) -> Unit) {
        actions.add(
            DebugAction("🛠️ $title", block)
        )
    }

    /**
     * Because T is reified, its class is still known when the action runs later, so any Activity
     * subclass can be started without passing its class.
     */
    inline fun <reified T : Activity> page(title: String) {
        actions.add(
            DebugAction("🚀 $title") { context ->
                context.startActivity(Intent(context, T::class.java))
            }
        )
    }

    fun preview(title: String, factory: (Context) -> View) {
        actions.add(
            DebugAction("🎨 预览: $title") { context ->
                DebugViewActivity.viewFactory = factory
                // The factory is stored only when the row is tapped, so the last preview tapped is
                // the one the activity shows.
                context.startActivity(
                    Intent(
                        context,
                        DebugViewActivity::class.java
                    )
                )
            }
        )
    }

    fun show(
        context: Context,
        title: String = "Developer Options",
        negativeButtonText: String = "Close",
    ) {
        // With no registered actions, show returns without showing a dialog.
        if (actions.isEmpty()) return

        MaterialAlertDialogBuilder(context)
            .setTitle(title)
            .setItems(actions.map { it.title }.toTypedArray()) { _, which ->
                actions[which].run(context)
            }
            .setNegativeButton(negativeButtonText, null)
            .show()
    }
}

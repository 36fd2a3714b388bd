package com.dorrefen.foreoasianapp.appresourcelib.utils.systembars

import android.app.Activity
import android.app.Dialog
import android.view.Window
import androidx.annotation.ColorInt

/**
 * The status bar and the navigation bar of a window together.
 */
class SystemBars(window: Window) {

    private val statusBar = StatusBar(window)
    private val navigationBar = NavigationBar(window)

    fun color(@ColorInt color: Int): SystemBars {
        statusBar.color(color)
        navigationBar.color(color)
        return this
    }

    /**
     * True gives both bars dark icons for a light background.
     */
    fun light(lightSystemBars: Boolean): SystemBars {
        statusBar.light(lightSystemBars)
        navigationBar.light(lightSystemBars)
        return this
    }
}

fun Window.statusBar(): Bar = StatusBar(this)

fun Window.navigationBar(): Bar = NavigationBar(this)

fun Window.systemBars(): SystemBars = SystemBars(this)

fun Activity.statusBar(): Bar = window.statusBar()

fun Activity.navigationBar(): Bar = window.navigationBar()

fun Activity.systemBars(): SystemBars = window.systemBars()

/**
 * The dialog must have its window, which it has once created.
 */
fun Dialog.statusBar(): Bar = requireNotNull(window).statusBar()

fun Dialog.navigationBar(): Bar = requireNotNull(window).navigationBar()

fun Dialog.systemBars(): SystemBars = requireNotNull(window).systemBars()

package com.dorrefen.foreoapp.faqcare.utils

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

object FragmentUtils {

    /**
     * Puts fragment into the container in place of whatever it holds; the state may already be
     * saved, so the change is committed allowing state loss.
     */
    fun replace(fragmentManager: FragmentManager, fragment: Fragment, @IdRes containerId: Int) {
        fragmentManager.beginTransaction()
            .replace(containerId, fragment)
            .commitAllowingStateLoss()
    }
}

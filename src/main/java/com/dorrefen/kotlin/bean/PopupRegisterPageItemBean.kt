/*
 * Mutable holder pairing a title with an icon value, both set by its only constructor.
 */
package com.dorrefen.kotlin.bean

class PopupRegisterPageItemBean {

    var title: String

    var icon: Int

    constructor(title: String, icon: Int) {
        this.title = title
        this.icon = icon
    }

}

package com.dorrefen.foreoasianapp.appresourcelib.customview.colorbutton

object ColorButtonFactory {

    /**
     * Fills the group with one button per colour, replacing its buttons. With checkable, a tap
     * asks the group's intercept before checking the button; otherwise it checks it at once. A
     * null list empties the group.
     */
    fun createColorButtonList(
        colorGroup: ColorButtonGroup,
        freeColorButtons: List<ColorValue>?,
        checkable: Boolean = false
    ) {
        colorGroup.setColorValues(freeColorButtons.orEmpty(), checkable)
    }
}

package com.dorrefen.foreoasianapp.listener;

/**
 * The dialog's only button was pressed.
 */
public interface OnPressListener {

    void pressFirstBtn();
}

package com.dorrefen.foreoasianapp.listener;

/**
 * Buttons of the confirm dialogs. Only the first button must be handled; the second button and
 * dismissing the dialog do nothing unless overridden.
 */
public abstract class OnSurePressListener {

    public abstract void pressFirstBtn();

    public void pressSecondBtn() {
    }

    public void pressDismiss() {
    }
}

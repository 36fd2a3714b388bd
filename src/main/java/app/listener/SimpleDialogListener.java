package app.listener;

import com.dorrefen.foreoasianapp.listener.OnSurePressListener;

/**
 * Subclasses must implement only pressLeftBtn; the right-button and dismiss hooks default to doing
 * nothing. As an OnSurePressListener the first button is the left one and the second the right one.
 */
public abstract class SimpleDialogListener extends OnSurePressListener implements DialogButtonListener{

    @Override
    public abstract void pressLeftBtn();

    public void pressRightBtn(){}

    public void pressDismiss(){}

    @Override
    public void pressFirstBtn() {
        pressLeftBtn();
    }

    @Override
    public void pressSecondBtn() {
        pressRightBtn();
    }
}

package app.listener;

/**
 * Subclasses must implement only pressLeftBtn; the right-button and dismiss hooks default to doing
 * nothing.
 */
public abstract class SimpleDialogListener implements DialogButtonListener{

    @Override
    public abstract void pressLeftBtn();

    public void pressRightBtn(){}

    public void pressDismiss(){}
}

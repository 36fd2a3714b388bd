/*
 * Single left-button callback; SimpleDialogListener routes its first button here.
 */
package app.listener;

public interface DialogButtonListener {

    void pressLeftBtn();
}

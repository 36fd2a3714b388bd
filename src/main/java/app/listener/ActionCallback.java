/*
 * Callbacks for the confirm, cancel and dismiss outcomes of an action.
 */
package app.listener;

public interface ActionCallback {
    void onConfirm();

    void onCancel();

    void onDismiss();
}

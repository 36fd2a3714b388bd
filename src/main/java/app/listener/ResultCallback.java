/*
 * Generic callback for success with data, failure, or a message.
 */
package app.listener;

/**
 * 回调接口
 */

public interface ResultCallback<T> {

    void onSuccess(T data);

    void onFailure(String msg);

    void showMessage(String response);
}

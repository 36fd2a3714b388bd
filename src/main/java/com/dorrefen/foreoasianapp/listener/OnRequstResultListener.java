package com.dorrefen.foreoasianapp.listener;

/**
 * Result of a request made by a model: onSuccess with the data, onFail with the server's message,
 * onError with the transport error.
 */
public interface OnRequstResultListener<T> {

    void onSuccess(T result);

    void onFail(String msg);

    void onError(String msg);
}

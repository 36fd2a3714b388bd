package com.dorrefen.foreoasianapp.listener;

/**
 * A group of images has been compressed and uploaded, or the upload failed.
 */
public interface OnUploadListener {

    void onCompleted();

    void onError();
}

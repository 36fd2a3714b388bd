package com.dorrefen.foreoasianapp.listener;

/**
 * A start-up step has finished and the next one may run.
 */
public interface OnComplete {

    void onComplete();
}

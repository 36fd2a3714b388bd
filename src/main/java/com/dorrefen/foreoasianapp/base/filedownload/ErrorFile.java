/*
 * Error emitted when the output file fails FileUtil.isValidFile; its message carries the rejected
 * absolute path, or null.
 */
package com.dorrefen.foreoasianapp.base.filedownload;

public class ErrorFile extends Error{
    public ErrorFile() {
        super();
    }

    public ErrorFile(String detailMessage) {
        super(detailMessage);
    }

    public ErrorFile(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public ErrorFile(Throwable throwable) {
        super(throwable);
    }
}

/*
 * Error that wraps an IOException from writing a downloaded body to disk; the constructors just
 * forward to Error.
 */
package com.dorrefen.foreoasianapp.base.filedownload;

public class DownError extends Error {
    public DownError() {
        super();
    }

    public DownError(String detailMessage) {
        super(detailMessage);
    }

    public DownError(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public DownError(Throwable throwable) {
        super(throwable);
    }
}

/*
 * Error emitted when URLUtil.isValidUrl rejects the download URL, ending the stream before any
 * HTTP client is built.
 */
package com.dorrefen.foreoasianapp.base.filedownload;

public class ErrorUrl extends Error {
    public ErrorUrl() {
        super();
    }

    public ErrorUrl(String detailMessage) {
        super(detailMessage);
    }

    public ErrorUrl(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public ErrorUrl(Throwable throwable) {
        super(throwable);
    }
}

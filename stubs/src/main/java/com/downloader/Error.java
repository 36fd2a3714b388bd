// Stand-in for PRDownloader (com.downloader): Error, why a download failed: the server answered with an error (its
// message kept), or the connection failed.
package com.downloader;

public class Error {

    private boolean isServerError;
    private boolean isConnectionError;
    private String serverErrorMessage;

    public void setServerError(boolean serverError) {
        isServerError = serverError;
    }

    public void setConnectionError(boolean connectionError) {
        isConnectionError = connectionError;
    }

    public String getServerErrorMessage() {
        return serverErrorMessage;
    }

    public void setServerErrorMessage(String serverErrorMessage) {
        this.serverErrorMessage = serverErrorMessage;
    }
}

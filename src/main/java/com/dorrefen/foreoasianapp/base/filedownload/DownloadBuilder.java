/*
 * Keeps a download URL and hands out DownloadTask objects that save it to a given file.
 */
package com.dorrefen.foreoasianapp.base.filedownload;

import java.io.File;

public class DownloadBuilder {
    String url;
    File outputFile;

    public DownloadBuilder(String url) {
        this.url = url;
    }

    public DownloadTask newTask(File outputFile) {
        this.outputFile = outputFile;

        return new DownloadTask(url, outputFile);
    }

}

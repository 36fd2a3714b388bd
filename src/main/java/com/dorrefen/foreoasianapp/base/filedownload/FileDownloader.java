/*
 * Middle step of the chain FileBiz.download(url).intoFile(file).start(info), pairing a URL with
 * its target file.
 */
package com.dorrefen.foreoasianapp.base.filedownload;

import java.io.File;

public class FileDownloader {
    String url;
    File outputFile;

    public FileDownloader(String url) {
        this.url = url;
    }

    /**
     *  指定下载到哪个文件
     */
    public DownLoadManager intoFile(File outputFile) {
        this.outputFile = outputFile;
        return new DownLoadManager(url, outputFile);
    }
}

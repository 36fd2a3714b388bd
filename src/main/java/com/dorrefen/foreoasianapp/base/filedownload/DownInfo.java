/*
 * Describes one download: the URL, the target file and extra request headers, plus abstract
 * callbacks that a subclass implements. DownLoadManager.start overwrites the URL and file,
 * DownloadProgressInterceptor copies the headers onto the request, and the manager's subscriber
 * relays start, completion and errors here.
 */
package com.dorrefen.foreoasianapp.base.filedownload;

import com.dorrefen.foreoasianapp.utils.StrUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public abstract class DownInfo {
    private final Map<String,String> headerMap = new HashMap<>();

    @Override
    public String toString() {
        return "DownInfo{" +
                "headerMap=" + headerMap +
                ", url='" + url + '\'' +
                ", outputFile=" + outputFile +
                '}';
    }

    private String url;
    private File   outputFile;

    public DownInfo() {
    }

    public DownInfo(String url, File outputFile) {
        this.url = url;
        this.outputFile = outputFile;
    }


    public abstract void onStart();

    public abstract void onCompleted();

    public abstract void onError(Throwable e);

    public abstract void progress(long progress, long max);

    public Map<String,String> getHeaderMap() {
        return headerMap;
    }

    /**
     * Skips the entry when the name or value is empty and returns this for chaining; a repeated
     * name replaces the earlier value.
     */
    public DownInfo header(String name,String value) {
        if (StrUtil.isEmpty(name)  || StrUtil.isEmpty(value)) {
            return this;
        }
        headerMap.put(name, value);
        return this;
    }

    public File getOutputFile() {
        return outputFile;
    }

    public void setOutputFile(File outputFile) {
        this.outputFile = outputFile;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

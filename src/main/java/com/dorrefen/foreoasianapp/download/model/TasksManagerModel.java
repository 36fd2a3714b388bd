package com.dorrefen.foreoasianapp.download.model;

/**
 * One video the download screen can fetch: the FileDownloader task id (from url and path), what
 * the list shows (name, icon, size) and where the file goes.
 */
public class TasksManagerModel {

    private int id;
    private String name;
    private String icon;
    private String url;
    private String path;
    private String size;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }
}

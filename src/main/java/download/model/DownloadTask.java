/*
 * Plain record for one download: its id, display name, icon, url, save path and size label. The
 * key constants name the local database columns, and toContentValues turns the record into a row
 * for that table.
 */
package download.model;

import android.content.ContentValues;

public class DownloadTask {
    //下载本地数据库的表的key
    public static final String ID_KEY = "id";
    public static final String NAME_KEY = "name";
    public static final String ICON_KEY = "icon";
    public static final String URL_KEY = "url";
    public static final String PATH_KEY = "path";
    public static final String SIZE_KEY = "size";


    /**
     * Fields are public as well as behind getters, so other code may read or change them directly.
     */
    public int id;
    public String name;
    public String icon;
    public String url;
    public String path;
    /**
     * Size is held as text rather than a number and can be empty.
     */
    public String size;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    /**
     * Each field goes under its key constant, so a table must have those column names to accept
     * this row. Null strings are stored as null values.
     */
    public ContentValues toContentValues() {
        ContentValues cv = new ContentValues();
        cv.put(ID_KEY, id);
        cv.put(NAME_KEY, name);
        cv.put(ICON_KEY, icon);
        cv.put(URL_KEY, url);
        cv.put(PATH_KEY, path);
        cv.put(SIZE_KEY, size);
        return cv;
    }


}

// Stand-in for simple-storage (com.sromku.simple.storage): SimpleStorage, access to the shared external storage.
package com.sromku.simple.storage;

import android.os.Environment;

public class SimpleStorage {

    public static boolean isExternalStorageWritable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static Storage getExternalStorage() {
        return new Storage(Environment.getExternalStorageDirectory());
    }
}

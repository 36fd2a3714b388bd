/*
 * Reads one asset completely into memory and returns it as a String, or null if opening or reading
 * it fails.
 */
package com.dorrefen.foreoasianapp.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AssetsHelper {
    /**
     * context is dereferenced directly, so it must not be null; only IOException is caught here.
     */
    public static String readAsString(Context context, String filePath){
        AssetManager assetManager = context.getAssets();
        InputStream is = null;
        ByteArrayOutputStream outputStream = null;
        String response = null;
        try {
            is = assetManager.open(filePath);
            outputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            while ((len = is.read(buffer)) != -1) {
                outputStream.write(buffer, 0, len);
            }
            // The bytes are decoded with the platform default charset. response is set only after
            // the whole loop finishes, so a read that fails partway returns null rather than
            // partial text.
            response = new String(outputStream.toByteArray());
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return response;
    }
}

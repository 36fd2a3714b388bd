/*
 * Copies a bundled resource into a file at a given path: copyRawFile reads a raw resource by id,
 * copyFile reads a named asset, and both stream it in 1 KB chunks into a FileOutputStream. Each
 * returns true only when the whole copy and the closing of both streams succeeded. Any existing
 * file at the destination is deleted first. When something fails, closeQuietly in the finally
 * block releases whichever streams are still open.
 */
package com.dorrefen.foreoasianapp.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;
import android.util.Log;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class AssetsCopyUtils {
    public static boolean copyRawFile(Context context, int fileResId, String savePath) {
        // Bad arguments return false before the filesystem is touched, and resource id 0 counts as
        // no resource.
        if(context==null||fileResId==0){
            return false;
        }
        if(TextUtils.isEmpty(savePath)){
            return false;
        }
        // The destination path itself is removed if present, so the copy starts from an empty
        // file. The parent directory is not created here, so a missing directory makes the
        // FileOutputStream constructor throw and the method return false.
        File parentFile=new File(savePath);
        if(parentFile.exists()){
            parentFile.delete();
        }
        AssetManager mAsset=context.getAssets();
        InputStream in=null;
        OutputStream out=null;
        try {
            in=context.getResources().openRawResource(fileResId);
            out=new FileOutputStream(savePath);
            byte[] buffer=new byte[1024];
            int read;
            while((read=in.read(buffer))!=-1){
                out.write(buffer,0,read);
            }
            // Streams are closed and set to null inside the try, so the finally block skips them.
            // A failing close is still caught and yields false.
            in.close();
            in=null;
            out.flush();
            out.close();
            out=null;
            return true;
        }catch (Exception e){
            Log.e("tag",e.getMessage());
            e.printStackTrace();
        }finally {
            closeQuietly(in);
            closeQuietly(out);
        }
        // Reached only after an exception was caught above.
        return false;
    }

    public static boolean copyFile(Context context, String fileName, String savePath){
        if(context==null||TextUtils.isEmpty(fileName)){
            return false;
        }
        if(TextUtils.isEmpty(savePath)){
            return false;
        }
        File parentFile=new File(savePath);
        if(parentFile.exists()){
            parentFile.delete();
        }
        AssetManager mAsset=context.getAssets();
        InputStream in=null;
        OutputStream out=null;
        try {
            // fileName is a path relative to the assets root, for example a file inside a
            // subfolder of assets.
            in=mAsset.open(fileName);
            out=new FileOutputStream(savePath);
            byte[] buffer=new byte[1024];
            int read;
            while((read=in.read(buffer))!=-1){
                out.write(buffer,0,read);
            }
            in.close();
            in=null;
            out.flush();
            out.close();
            out=null;
            return true;
        }catch (Exception e){
            Log.e("tag",e.getMessage());
            e.printStackTrace();
        }finally {
            closeQuietly(in);
            closeQuietly(out);
        }
        return false;
    }

    /**
     * Null-safe and swallows close errors, so cleanup cannot replace the caller's true or false
     * result with an exception.
     */
    private static void closeQuietly(Closeable c){
        if(c!=null){
            try {
                c.close();
            }catch (Exception ignored){
            }
        }
    }
}

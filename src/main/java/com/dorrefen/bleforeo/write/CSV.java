/*
 * Writes measurement rows as comma-separated text to a file in an "Acme" folder on external
 * storage, using SimpleStorage. createCsvFile has to run first: it stores the file name that later
 * records reuse, creates the folder and file, and writes a header of six labels followed by column
 * numbers 1 to 40. addRecord formats one row through buildRecord and hands it to writeToFile,
 * which appends it and asks the media scanner to index the file. When external storage is not
 * writable, nothing is written.
 */
package com.dorrefen.bleforeo.write;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

import com.dorrefen.bleforeo.utils.AppLog;
import com.sromku.simple.storage.SimpleStorage;
import com.sromku.simple.storage.Storage;

import java.io.File;
import java.text.DecimalFormat;
import java.util.List;

public class CSV {
    private final String separator = ",";
    /**
     * Stays null until createCsvFile runs, and every record goes to whatever name it holds at that
     * moment.
     */
    private String fileName;
    private Context context;
    /**
     * When true, the header and each row are also printed to Logcat under the tag "CSV".
     */
    private boolean logEnabled = false;

    public CSV(Context context) {
        this.context = context;
    }

    public boolean isLogEnabled() {
        return logEnabled;
    }

    public void setLogEnabled(boolean logEnabled) {
        this.logEnabled = logEnabled;
    }

    public void createCsvFile(String fileName){
        this.fileName = fileName;
        // writeToFile repeats this folder name, so the two must stay equal or rows land in a
        // different folder from the header.
        final String folder = "Acme";
        StringBuffer text = new StringBuffer();

        text.append("measurment point" + separator);
        text.append("log R2" + separator);
        text.append("log i=40" + separator);
        text.append("%" + separator);
        text.append("min value" + separator);
        text.append("list size" + separator);

        // Forty numbered columns, which matches the size limit checked in addRecord.
        for (int i = 1; i <= 40; i++) {
            text.append(i + separator);
        }

        if(SimpleStorage.isExternalStorageWritable()){
            final Storage csv = SimpleStorage.getExternalStorage();
            csv.createDirectory(folder);
            csv.createFile(folder, fileName, text.toString());
            // Ends the header line; the header text itself finishes with a trailing separator.
            csv.appendFile(folder, fileName , "\r");

            if(logEnabled){
                Log.d("CSV", folder + " "  + fileName  + " " + text.toString());
            }
        }
    }

    public void addRecord(String measurment_point ,List<Double> measurment ,  Double min_value ,double log_R2 ,double log_i ,double subrecord_coeff,double subrecord ){
        // Lists with more than 40 values are dropped without notice so a row never has more value
        // columns than the header; shorter lists just give shorter rows.
        if(measurment.size() > 40)
            return;

        buildRecord(separator ,measurment_point, measurment , min_value , log_R2 ,log_i ,subrecord_coeff,subrecord);
    }

    private void buildRecord(String separator ,String measurment_point ,List<Double> measurment , Double min_value ,double log_R2 ,double log_i ,double subrecord_coeff,double subrecord){
        // '#' drops trailing zeros, so 2.0 prints as "2" and 1.5 as "1.5"; df keeps at most four
        // decimals and df2 at most two.
        DecimalFormat df = new DecimalFormat("#.####");
        DecimalFormat df2 = new DecimalFormat("#.##");

        StringBuffer text = new StringBuffer();


        text.append(measurment_point + separator);
        text.append(df.format(log_R2) + separator);
        text.append(df.format(log_i) + separator);
        // log_i as a percentage of 3.52
        text.append(df2.format(log_i / 3.52 * 100.0) + separator);
        // min_value and the list values are joined by plain string concatenation without
        // formatting, so a null min_value is written as "null" and doubles appear in
        // Double.toString form.
        text.append(min_value + separator);
        text.append(measurment.size() + separator);

        for (Double d : measurment){
            // Every value is followed by a separator, so the row ends with a trailing comma, like
            // the header.
            text.append(d + separator);
        }

        if(logEnabled){
            Log.d("CSV", "CSV " + text.toString());
        }

        writeToFile(fileName, text.toString());
    }

    private void buildRecordLegacy(String separator ,String measurment_point ,List<Double> measurment , Double min_value ,double log_R2 ,double log_i ,double subrecord_coeff,double subrecord){
    }

    /**
     * Appends the text exactly as given, without adding a line break, and then rescans the file so
     * the new content becomes visible.
     */
    public void writeToFile(String fileName , String text){
        if(SimpleStorage.isExternalStorageWritable()){
            final String folder = "Acme";
            final Storage csv = SimpleStorage.getExternalStorage();
            csv.appendFile(folder, fileName , text);

            // The File is needed only to get an absolute path for the media scanner.
            File f = csv.getFile(folder,fileName);
            scanMediaFile(context ,f);
        }
    }

    /**
     * The scan runs asynchronously, and its callback only logs the scanned path and the returned
     * Uri.
     */
    private static void scanMediaFile(Context context ,File photo) {
        MediaScannerConnection.scanFile(context, new String[]{photo.getAbsolutePath()}, null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                        AppLog.print("cvs", "file " + path + " was scanned seccessfully: " + uri);
                    }
                });
    }
}

/*
 * Runs logcat once, limited to this process's pid, and reads its output on the background thread.
 * Each line goes through publishProgress to onProgressUpdate, which runs on the main thread and
 * passes the line to the service's appendLog. The service is held weakly, so the task does not
 * keep it alive and drops lines once it is gone.
 */
package logging;

import android.os.AsyncTask;
import android.os.Process;
import android.util.Log;

import com.dorrefen.foreoasianapp.services.LogWindowService;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;

/**
 * Fills the floating log window with what the app has logged so far: the process's log buffer is
 * read in the background and each line is appended on the main thread.
 */
public class PreloadTask extends AsyncTask<Void, String, Void> {

    private static final String TAG = "PreloadTask";

    private final WeakReference<LogWindowService> serviceRef;

    public PreloadTask(LogWindowService service) {
        this.serviceRef = new WeakReference<>(service);
    }

    @Override
    protected Void doInBackground(Void... voids) {
        java.lang.Process logcat = null;
        try {
            // The -d flag makes logcat dump its buffer and exit, so readLine reaches the end of
            // the stream instead of waiting for new output.
            logcat = Runtime.getRuntime().exec(new String[]{"logcat", "-d", "--pid=" + Process.myPid()});
            BufferedReader reader = new BufferedReader(new InputStreamReader(logcat.getInputStream()));
            String line;
            while (!isCancelled() && (line = reader.readLine()) != null) {
                publishProgress(line);
            }
            reader.close();
        } catch (IOException e) {
            // If exec or a read fails, the error is logged and the task ends normally; lines that
            // were already published stay in the window.
            Log.w(TAG, "log buffer not readable", e);
        } finally {
            if (logcat != null) {
                logcat.destroy();
            }
        }
        return null;
    }

    @Override
    protected void onProgressUpdate(String... lines) {
        LogWindowService service = serviceRef.get();
        if (service == null) {
            return;
        }
        for (String line : lines) {
            service.appendLog(line);
        }
    }
}

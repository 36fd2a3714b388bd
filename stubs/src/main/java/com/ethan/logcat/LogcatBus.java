// Stand-in for LogcatBus (com.ethan.logcat): LogcatBus, a debug overlay that shows the app's log (logcat) over every
// screen until stopped. It needs the draw-over-other-apps permission, which the caller checks.
package com.ethan.logcat;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class LogcatBus {

    private static final LogcatBus DEFAULT = new LogcatBus();
    private static final int MAX_CHARS = 20_000;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Process process;
    private ScrollView overlay;
    private TextView textView;

    public static LogcatBus getDefault() {
        return DEFAULT;
    }

    /** Shows the overlay and starts following the log; does nothing while already running. */
    public synchronized void startLogcat() {
        if (process != null) {
            return;
        }
        Context context = application();
        textView = new TextView(context);
        textView.setTextColor(Color.GREEN);
        textView.setTextSize(9);
        overlay = new ScrollView(context);
        overlay.setBackgroundColor(0x99000000);
        overlay.addView(textView);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, context.getResources().getDisplayMetrics().heightPixels / 3,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.BOTTOM;
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).addView(overlay, params);
        try {
            process = Runtime.getRuntime().exec(new String[]{"logcat", "-v", "time"});
        } catch (IOException e) {
            textView.setText(e.toString());
            return;
        }
        Process running = process;
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(running.getInputStream()))) {
                String line;
                while ((line = in.readLine()) != null) {
                    String text = line;
                    mainHandler.post(() -> append(text));
                }
            } catch (IOException e) {
                // the process was stopped by overLogcat
            }
        }, "LogcatBus");
        reader.setDaemon(true);
        reader.start();
    }

    /** Stops following the log and removes the overlay. */
    public synchronized void overLogcat() {
        if (process != null) {
            process.destroy();
            process = null;
        }
        if (overlay != null) {
            ((WindowManager) application().getSystemService(Context.WINDOW_SERVICE)).removeView(overlay);
            overlay = null;
            textView = null;
        }
    }

    private void append(String line) {
        TextView view = textView;
        if (view == null) {
            return;
        }
        CharSequence text = view.getText();
        if (text.length() > MAX_CHARS) {
            view.setText(text.subSequence(text.length() - MAX_CHARS / 2, text.length()));
        }
        view.append(line + "\n");
        overlay.post(() -> overlay.fullScroll(ScrollView.FOCUS_DOWN));
    }

    /** The running application (the library is never handed a context). */
    private static Context application() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no running application", e);
        }
    }
}

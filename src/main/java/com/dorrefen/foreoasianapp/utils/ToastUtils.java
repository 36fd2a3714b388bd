/*
 * Shows toasts from any thread while keeping at most one of its own toasts on screen. Every show
 * method moves to the main thread, cancels the toast held in currentToast, then builds and shows a
 * new one from the context stored by init. Some variants centre the toast or use a coloured
 * TextView as its view. init must run first, on the main thread, since it supplies both the
 * context and the Handler that carries calls from other threads.
 */
package com.dorrefen.foreoasianapp.utils;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

/**
 * @Description toast统一的类
 */
public class ToastUtils {
    private static Context appContext;

    public static void init(Context context) {
        appContext = context;
        // new Handler() binds to the calling thread's Looper, so init must be called on the main
        // thread for posted toasts to run there.
        mainHandler = new Handler();
    }

    //处理切换线程的Handler
    private static Handler mainHandler;
    private static void runOnMainThread(Runnable runnable) {
        // On the main thread the toast is built at once. From any other thread it is posted, and
        // before init it is dropped because no Handler exists yet.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            if (mainHandler != null) {
                mainHandler.post(runnable);
            }
        }

    }

    /**
     * Written only inside runnables that run on the main thread; keeping the last toast lets the
     * next show cancel it.
     */
    private static Toast currentToast;

    public static void showToast(final CharSequence text, final int duration) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Cancelling first replaces a pending or visible toast instead of queuing behind
                // it.
                dismissToast();
                currentToast = Toast.makeText(appContext, text, duration);
                currentToast.show();
            }
        });
    }

    public static void showToastRes(final int resId, final int duration) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                dismissToast();
                currentToast = Toast.makeText(appContext, resId, duration);
                currentToast.show();
            }
        });
    }

    public static void showShort(CharSequence text) {
        showToast(text, Toast.LENGTH_SHORT);
    }

    public static void showShortRes(int resId) {
        showToastRes(resId, Toast.LENGTH_SHORT);
    }

    public static void showLong(CharSequence text) {
        showToast(text, Toast.LENGTH_LONG);
    }

    public static void showLongRes(int resId) {
        showToastRes(resId, Toast.LENGTH_LONG);
    }

    public static void showCenteredToastRes(final int resId, final int duration) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                dismissToast();
                currentToast = Toast.makeText(appContext, resId, duration);
                currentToast.setGravity(Gravity.CENTER, 0,0);
                currentToast.show();
            }
        });
    }

    public static void showCenteredToast(final String text, final int duration) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                dismissToast();
                currentToast = Toast.makeText(appContext, text, duration);
                currentToast.setGravity(Gravity.CENTER, 0, 0);
                currentToast.show();
            }
        });
    }


    public static void showCenteredShortRes(int resId) {
        showCenteredToastRes(resId, Toast.LENGTH_SHORT);
    }

    public static void showCenteredShort(String text) {
        showCenteredToast(text, Toast.LENGTH_SHORT);
    }

    public static void showCenteredLongRes(int resId) {
        showCenteredToastRes(resId, Toast.LENGTH_LONG);
    }

    public static void showCenteredLong(String text) {
        showCenteredToast(text, Toast.LENGTH_LONG);
    }

    /**
     * 显示带彩色背景的toast
     */
   public static void showBackgroundToastIfNotEmpty(String msg, int color) {
       // Messages that StringUtils.isEmpty reports as empty are skipped, and shown messages always
       // use LENGTH_LONG.
       if(StringUtils.isEmpty(msg)){
           return;
       }

       showBackgroundToast(msg, color, Toast.LENGTH_LONG);

   }

    /**
     * 显示带彩色背景的toast
     */
    public static void showBackgroundToast(final String msg, final int color, final int duration) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                dismissToast();
                // A bare Toast has no view, so the TextView below must be set before show. It has
                // white 20sp text with 10px padding on the given background colour.
                currentToast = new Toast(appContext);
                currentToast.setGravity(Gravity.CENTER,0,0);
                currentToast.setDuration(duration);
                TextView txtV = new TextView(appContext);
                txtV.setText(msg);
                txtV.setGravity(Gravity.CENTER);
                txtV.setTextColor(Color.WHITE);
                txtV.setPadding(10, 10, 10, 10);
                txtV.setTextColor(Color.WHITE);
                txtV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                txtV.setBackgroundColor(color);
                currentToast.setView(txtV);

                currentToast.show();
            }
        });

    }

    /**
     * Does nothing when no toast has been shown yet.
     */
    public static void dismissToast() {
        if (currentToast != null) {
            currentToast.cancel();
        }
    }
}

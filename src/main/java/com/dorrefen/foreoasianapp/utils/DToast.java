/*
 * Short and long text or resource toasts go straight to ToastUtils. Two custom toasts are built
 * here: a full-width banner at the top and a centred layout with two texts. Both custom ones are
 * posted to one main-looper handler, so callers may use any thread. Both use the application
 * context, so neither needs a live activity.
 */
package com.dorrefen.foreoasianapp.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.app.DorrefenApp;

/**
 * @Description 全局toast：短/长提示交给ToastUtils，另有顶部横幅和双色文字两种样式
 */
public class DToast {

    /**
     * Shared by both custom toasts. Posting through it keeps view and Toast creation on the main
     * thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void showShort(CharSequence text) {
        ToastUtils.showShort(text);
    }

    public static void showShort(int resId) {
        ToastUtils.showShortRes(resId);
    }

    public static void showLong(CharSequence text) {
        ToastUtils.showLong(text);
    }

    public static void showLong(int resId) {
        ToastUtils.showLongRes(resId);
    }

    /**
     * duration is Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
     */
    public static void show(int resId, int duration) {
        ToastUtils.showToastRes(resId, duration);
    }

    /**
     * 顶部横幅提示：文字铺在background资源上，显示millis毫秒后收起
     */
    public static void couponBanner(final String msg, final int background, final int millis) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                Context context = DorrefenApp.getInstance();
                TextView textView = new TextView(context);
                textView.setText(msg);
                textView.setGravity(Gravity.CENTER);
                textView.setBackgroundResource(background);
                final Toast toast = new Toast(context);
                toast.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, 0);
                // LONG sets the upper bound, and the delayed cancel below shortens it to millis,
                // for example 1500 ms. A millis longer than the long duration cannot extend the
                // toast, which has already hidden.
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(textView);
                toast.show();
                // Scheduled on the same handler after show, so the delay counts from when the
                // banner appears, not from the couponBanner call.
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        toast.cancel();
                    }
                }, millis);
            }
        });
    }

    /**
     * 双色文字提示：msg为正文，extra为另一种颜色的附加文字（为空时不显示），居中显示
     */
    public static void msg2ColorToast(final String msg, final String extra, final int duration) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                Context context = DorrefenApp.getInstance();
                // Inflated with a null parent, so the layout's root layout_ attributes are
                // ignored; the toast window sizes the view.
                View view = LayoutInflater.from(context).inflate(R.layout.msg_2color_toast_view, null);
                TextView content = view.findViewById(R.id.txtContent);
                TextView extraText = view.findViewById(R.id.add_charm_tv);
                content.setText(msg);
                extraText.setText(extra);
                // An empty extra hides the second text, leaving the message alone in the centre.
                extraText.setVisibility(StrUtil.isEmpty(extra) ? View.GONE : View.VISIBLE);
                Toast toast = new Toast(context);
                toast.setGravity(Gravity.CENTER, 0, 0);
                // No delayed cancel here, so the toast stays for the full duration given.
                toast.setDuration(duration);
                toast.setView(view);
                toast.show();
            }
        });
    }
}

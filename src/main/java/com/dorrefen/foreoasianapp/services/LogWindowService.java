/*
 * Shows a draggable overlay window that does not take focus and holds a scrolling log text area.
 * The window is created when the service is created and removed when it is destroyed. onCreate
 * builds the window through initWindow, then starts a PreloadTask that is given this service, and
 * then creates the Handler that the scroll-to-bottom actions post to. appendLog relies on the
 * views and the handler set up during onCreate. onStartCommand posts a notification that opens
 * MainActivity when tapped.
 */
package com.dorrefen.foreoasianapp.services;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.SystemClock;
import android.support.constraint.ConstraintLayout;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.main.view.MainActivity;

import logging.PreloadTask;

public class LogWindowService extends Service {
    private static final String LOG_TAG = LogWindowService.class.getCanonicalName();

    private ConstraintLayout rootView;
    private WindowManager.LayoutParams layoutParams;
    private WindowManager windowManager;
    private ImageView touchButton;
    private ImageView closeButton;
    private TextView logText;
    /**
     * Raw screen coordinates of the previous touch event on the drag handle; each move adds the
     * distance from this point to the window position and then moves this point forward.
     */
    private float lastTouchX;
    private float lastTouchY;
    private float currentTouchX;
    private float currentTouchY;
    private float deltaX;
    private float deltaY;
    private ImageView clearButton;
    private ImageView toBottomButton;
    private ScrollView scrollView;
    private Handler handler;
    /**
     * Stays -1 when the platform status bar dimension cannot be found.
     */
    private int statusBarHeight = -1;

    /**
     * Returning null means the service can only be started, not bound.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initWindow();
        new PreloadTask(this).execute();
        // Created on the main thread during onCreate, so runnables posted to it run on the main
        // thread.
        handler = new Handler();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initWindow() {
        // 获取所需显示参数，并初始化主窗口参数
        layoutParams = new WindowManager.LayoutParams();
        windowManager = (WindowManager) getApplication().getSystemService(WINDOW_SERVICE);
        Display mDisplay = windowManager.getDefaultDisplay();
        // API 26 and up get the overlay window type, older releases the system alert type. Either
        // one needs the draw-over-other-apps permission before addView can succeed.
        if (Build.VERSION.SDK_INT >= 26) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        // 设置像素格式，窗口不获取焦点
        layoutParams.format = PixelFormat.RGBA_8888;
        // The overlay never takes input focus, so key input keeps going to whatever app is behind
        // it.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        //窗口的初始坐标，以左上角为坐标原点
        layoutParams.x = 0;
        layoutParams.y = 0;

        // 初始化悬浮窗布局及其中的控件
        rootView = (ConstraintLayout) LayoutInflater.from(getApplication()).inflate(R.layout.overlay_log_view, null);
        touchButton = rootView.findViewById(R.id.touch_btn);
        closeButton = rootView.findViewById(R.id.close);
        logText = rootView.findViewById(R.id.tv_log);
        clearButton = rootView.findViewById(R.id.clear);
        toBottomButton = rootView.findViewById(R.id.to_bottom);
        scrollView = rootView.findViewById(R.id.scroView);

        Log.d(LOG_TAG, "window-->width:" + mDisplay.getWidth());
        Log.d(LOG_TAG, "toucherlayout-->width:" + rootView.getWidth());
        Log.d(LOG_TAG, "toucherlayout-->height:" + rootView.getHeight());

        // Integer division runs first: a 1080-pixel-wide display gives 1080 / 100 = 10, then 10 *
        // 70 = 700, so the width is rounded down to a multiple of 70. The height is a third of the
        // display height.
        layoutParams.width = mDisplay.getWidth() / 100 * 70;
        layoutParams.height = mDisplay.getHeight() / 3;
        // Puts the overlay on screen with these parameters; drags later change this same
        // layoutParams object and hand it back through updateViewLayout.
        windowManager.addView(rootView, layoutParams);

        Log.d(LOG_TAG, "toucherlayout-->left:" + rootView.getLeft());
        Log.d(LOG_TAG, "toucherlayout-->right:" + rootView.getRight());
        Log.d(LOG_TAG, "toucherlayout-->top:" + rootView.getTop());
        Log.d(LOG_TAG, "toucherlayout-->bottom:" + rootView.getBottom());

        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // Measures the layout with no size limits, so its measured size reflects its content
        // rather than the window size.
        rootView.measure(spec, spec);

        //获取系统状态栏高度
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when no such resource exists, which leaves statusBarHeight at
        // -1.
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }

        //监听关闭按钮事件
        closeButton.setOnClickListener(new View.OnClickListener() {
            // Uptimes of the last two clicks, oldest first, both starting at zero.
            long[] clickTimes = new long[2];

            @Override
            public void onClick(View v) {
                System.arraycopy(clickTimes, 1, clickTimes, 0, clickTimes.length - 1);  //左移后在末位记录当前开机时长，与首位相差小于700毫秒即为连续点击
                clickTimes[clickTimes.length - 1] = SystemClock.uptimeMillis();
                // Example: a first click at uptime 5000 leaves [0, 5000], a gap of 5000, so a
                // toast asks for a second click. A second click at 5400 leaves [5000, 5400], a gap
                // of 400, which is below 700, so the service stops and onDestroy removes the
                // overlay.
                if (SystemClock.uptimeMillis() - clickTimes[0] >= 700) {
                    Toast.makeText(LogWindowService.this, "连续点击两次以退出", Toast.LENGTH_SHORT).show();
                } else {
                    stopSelf();
                }
            }
        });

        // Dragging the touch handle moves the whole window, not just the handle.
        touchButton.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean result = false;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // 获取最后事件的位置
                        lastTouchX = event.getRawX();
                        lastTouchY = event.getRawY();
                        // Returning true for the down event is what keeps the view receiving the
                        // move events of the same gesture; move events themselves return false.
                        result = true;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        currentTouchX = event.getRawX();
                        currentTouchY = event.getRawY();
                        // 更新悬浮窗的位置
                        deltaX = currentTouchX - lastTouchX;
                        deltaY = currentTouchY - lastTouchY;
                        // The compound assignment converts back to int, so the fractional part is
                        // dropped: a move from raw x 100.0 to 112.6 shifts a window at x 0 to 12.
                        layoutParams.x += deltaX;
                        layoutParams.y += deltaY;
                        windowManager.updateViewLayout(rootView, layoutParams);
                        // 更新最后一次事件点的状态
                        lastTouchX = currentTouchX;
                        lastTouchY = currentTouchY;
                        break;
                }
                return result;
            }
        });

        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logText.setText("");
            }
        });

        toBottomButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The scroll is posted to the handler instead of run inline, the same way
                // appendLog does it.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                });
            }
        });

    }

    public void appendLog(String log) {
        // Each call adds one line, and the text is kept until the clear button empties it.
        logText.append(log + "\n");
        // Posting delays the scroll to a later turn of the main loop, after the new line has been
        // laid out; scrolling at once could stop at the old bottom.
        handler.post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });
    }

    @Override
    public void onDestroy() {
        Log.d(LOG_TAG, "onDestroy: ");
        // Guards removeView for the case where no layout was ever inflated.
        if (rootView != null) {
            windowManager.removeView(rootView);
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // 发送提示LOG服务运行中的通知
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        Notification.Builder builder = new Notification.Builder(this);
        Intent nfIntent = new Intent(this, MainActivity.class);
        // Tapping the notification opens MainActivity.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, nfIntent, 0);

        builder.setContentTitle("LOG服务");
        builder.setContentText("请确保app在后台运行");
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setContentIntent(pendingIntent);
        Notification notification = builder.getNotification();
        // Auto-cancel removes the notification once it is tapped.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        // A fixed ID of 1 means each start command replaces the earlier notification instead of
        // adding another.
        manager.notify(1, notification);
        // Returns the base Service's default start mode.
        return super.onStartCommand(intent, 0, startId);
    }
}

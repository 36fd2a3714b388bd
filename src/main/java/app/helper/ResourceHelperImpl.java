/*
 * Implements ResourceHelper on top of the Context's Resources and Toast, and posts ContextTasks
 * through one lazily created Handler. Names are resolved against the calling Context's package, so
 * a name missing there makes getIdentifier return 0. The drawable and id variants only fix the
 * type argument, and the toast overloads without a duration use Toast.LENGTH_SHORT.
 */
package app.helper;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

public class ResourceHelperImpl implements ResourceHelper {

    /**
     * Created on the first getHandler call. new Handler() binds to the Looper of the calling
     * thread, so that first call decides which thread posted tasks run on.
     */
    private Handler handler;
    /**
     * A zero-length array used only as the monitor for the lazy creation in getHandler.
     */
    private final int[] lock = new int[0];

    @Override
    public int getDrawableId(Context context, String id) {
        return getIdentifier(context, "drawable", id);
    }

    @Override
    public Handler getHandler() {
        if (handler == null) {
            synchronized (lock) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating a Handler.
                if (handler == null) {
                    handler = new Handler();
                }
            }
        }
        return handler;
    }

    @Override
    public void post(ContextTask task) {
        // The task's own run() skips execute when its Activity is finishing or its Fragment is not
        // added, so no liveness check is made here.
        getHandler().post(task);
    }

    @Override
    public void postDelay(ContextTask task, long delayMillis) {
        getHandler().postDelayed(task, delayMillis);
    }

    /**
     * 获取资源ID
     */
    @Override
    public int getIdentifier(Context context, String type, String name) {
        // Resources.getIdentifier takes the name first, then the type, then the package, which is
        // the reverse of this method's parameter order.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    /**
     * 获取资源ID
     */
    @Override
    public int getIdentifier(Context context, String id) {
        return getIdentifier(context, "id", id);
    }


    /**
     * 获取字符串资源
     */
    @Override
    public String getString(Context context, int resId) {
        return context.getResources().getString(resId);
    }

    /**
     * 获取字符串资源
     *
     * @param formatArgs 可选
     */
    @Override
    public String getString(Context context, int resId, Object... formatArgs) {
        // formatArgs are applied to the string resource as a format string, following
        // String.format rules.
        return context.getResources().getString(resId, formatArgs);
    }

    /**
     * 获取字符串列表资源
     */
    @Override
    public String[] getStringArray(Context context, int resId) {
        return context.getResources().getStringArray(resId);
    }

    /**
     * 显示 Toast
     */
    @Override
    public void toast(Context context, String text, int duration) {
        Toast.makeText(context, text, duration).show();
    }

    /**
     * 显示 Toast
     */
    @Override
    public void toast(Context context, String text) {
        toast(context, text, Toast.LENGTH_SHORT);
    }

    /**
     * 显示 Toast
     */
    @Override
    public void toast(Context context, int stringId, int duration) {
        Toast.makeText(context, stringId, duration).show();
    }

    /**
     * 显示 Toast
     */
    @Override
    public void toast(Context context, int stringId) {
        toast(context, stringId, Toast.LENGTH_SHORT);
    }


}

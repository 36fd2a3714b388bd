package app.helper;

import android.content.Context;
import android.os.Handler;

/**
 * Resource, Handler and Toast helpers. Lookups by name return 0 when nothing matches.
 */
public interface ResourceHelper {


    /**
     * 获取图片ID
     *
     *
     * @param imageName Drawable名称
     */
    int getDrawableId(Context context, String imageName);



    /**
     * 获取 Handler
     */
    Handler getHandler();

    /**
     * 运行任务
     */
    void post(ContextTask task);

    /**
     * 延迟运行任务
     */
    void postDelay(ContextTask task, long delayMillis);

    /**
     * 获取资源ID
     */
    int getIdentifier(Context context, String type, String name);

    /**
     * 获取资源ID
     */
    int getIdentifier(Context context, String id);
	
    /**
     * 获取字符串资源
     */
    String getString(Context context, int resId);

    /**
     * 获取字符串资源
     *
     * @param formatArgs 可选
     */
    String getString(Context context, int resId, Object... formatArgs);

    /**
     * 获取字符串列表资源
     */
    String[] getStringArray(Context context, int resId);

    /**
     * 显示 Toast
     */
    void toast(Context context, String text, int duration);

    /**
     * 显示 Toast
     */
    void toast(Context context, String text);

    /**
     * 显示 Toast
     */
    void toast(Context context, int stringId, int duration);

    /**
     * 显示 Toast
     */
    void toast(Context context, int stringId);


}

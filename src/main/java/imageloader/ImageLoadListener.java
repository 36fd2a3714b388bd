package imageloader;

import android.graphics.drawable.Drawable;

/**
 * Told how an ImageLoader2 request ended.
 */
public interface ImageLoadListener {

    void onLoadSuccess();

    /**
     * @param errorDrawable the drawable shown for the failure, or null
     */
    void onLoadFailed(Drawable errorDrawable);
}

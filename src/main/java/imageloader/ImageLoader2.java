package imageloader;

import android.content.Context;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

/**
 * Loads still images and gifs into views on behalf of a fragment.
 */
public interface ImageLoader2 {

    void loadImage(Fragment fragment, String url, ImageView view, ImageLoadListener listener);

    void loadGif(Fragment fragment, String url, ImageView view, ImageLoadListener listener);

    /**
     * Lets the fragment's paused requests go on.
     */
    void manageRequests(Fragment fragment);

    void clearMemory(Context context);
}

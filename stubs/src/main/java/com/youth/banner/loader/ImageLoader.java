// Stand-in for Youth Banner 1.4 (com.youth.banner.loader): ImageLoader, how a Banner puts one of its images (a URL,
// file, resource id, ...) into a page's ImageView; the app supplies the loading.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    /** With the Banner's placeholder drawable id (0 for none) to show until the image is there. */
    public void displayImage(Context context, Object path, ImageView imageView, int placeholderId) {
        displayImage(context, path, imageView);
    }
}

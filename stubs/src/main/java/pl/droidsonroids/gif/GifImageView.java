// Stand-in for android-gif-drawable (pl.droidsonroids.gif): GifImageView, an ImageView whose GIF source (android:src
// in the layout) is shown as a GifDrawable; any other source is shown as a plain ImageView shows it.
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;

public class GifImageView extends ImageView {

    private static final String ANDROID = "http://schemas.android.com/apk/res/android";

    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int src = attrs == null ? 0 : attrs.getAttributeResourceValue(ANDROID, "src", 0);
        if (src != 0 && isGif(src)) {
            try {
                setImageDrawable(new GifDrawable(getResources(), src));
            } catch (IOException e) {
                // not a decodable GIF: the ImageView keeps the drawable it loaded
            }
        }
    }

    private boolean isGif(int id) {
        android.util.TypedValue value = new android.util.TypedValue();
        getResources().getValue(id, value, true);
        return value.string != null && value.string.toString().endsWith(".gif");
    }
}

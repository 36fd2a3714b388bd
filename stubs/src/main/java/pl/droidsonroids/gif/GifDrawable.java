// Stand-in for android-gif-drawable (pl.droidsonroids.gif): GifDrawable, an animated GIF. The library decodes
// with its own native code, which runs only on a device; this one hands the decoding to the platform's
// ImageDecoder and plays the animated drawable it gives, or shows the still image where it gives none.
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.ImageDecoder;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import java.io.IOException;

public class GifDrawable extends Drawable implements Animatable {

    private final Drawable frames;
    private boolean running;

    public GifDrawable(Resources res, int id) throws IOException {
        frames = ImageDecoder.decodeDrawable(ImageDecoder.createSource(res, id));
    }

    @Override
    public void start() {
        running = true;
        if (frames instanceof Animatable) ((Animatable) frames).start();
        invalidateSelf();
    }

    @Override
    public void stop() {
        running = false;
        if (frames instanceof Animatable) ((Animatable) frames).stop();
    }

    /** Halts the animation, as stop() does. */
    public void pause() {
        stop();
    }

    @Override
    public boolean isRunning() {
        return frames instanceof Animatable ? ((Animatable) frames).isRunning() : running;
    }

    @Override
    public void draw(Canvas canvas) {
        frames.draw(canvas);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        frames.setBounds(bounds);
    }

    @Override
    public int getIntrinsicWidth() {
        return frames.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return frames.getIntrinsicHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        frames.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        frames.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}

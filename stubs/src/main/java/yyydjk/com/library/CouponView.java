// Stand-in for CouponView (yyydjk.com.library): CouponView, a LinearLayout shaped like a coupon: a row of small
// semicircles is cut out of its top and bottom edges, through its background and content.
package yyydjk.com.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CouponView extends LinearLayout {
    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float gap;

    public CouponView(Context context) {
        this(context, null);
    }

    public CouponView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        radius = 5 * density;
        gap = 5 * density;
        holePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    @Override
    public void draw(Canvas canvas) {
        int save = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        super.draw(canvas);
        // The semicircles are spread evenly, with equal margins at both ends.
        int count = (int) ((getWidth() - gap) / (2 * radius + gap));
        float margin = (getWidth() - count * 2 * radius - (count - 1) * gap) / 2;
        for (int i = 0; i < count; i++) {
            float x = margin + radius + i * (2 * radius + gap);
            canvas.drawCircle(x, 0, radius, holePaint);
            canvas.drawCircle(x, getHeight(), radius, holePaint);
        }
        canvas.restoreToCount(save);
    }
}

// Stand-in for ViewsFlipper (fresh.lee.viewsflipper): ViewsFlipper, a view that shows one of its child views at a time
// and flips from one to the next; the platform's ViewFlipper does the work.
package fresh.lee.viewsflipper;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

public class ViewsFlipper extends ViewFlipper {

    public ViewsFlipper(Context context) {
        super(context);
    }

    public ViewsFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

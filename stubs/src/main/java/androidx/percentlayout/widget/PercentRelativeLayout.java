// Stand-in for androidx.percentlayout (not served): PercentRelativeLayout, the AndroidX name of the support library's
// android.support.percent.PercentRelativeLayout (served, 28.0.0). It is that class under its new name, as the AndroidX
// migration makes it, so a layout's view is both: code written against either name (the home feed's HomeFragment and
// the older NewHomeFragment share fragment_new_home) gets the same view.
package androidx.percentlayout.widget;

import android.content.Context;
import android.util.AttributeSet;

public class PercentRelativeLayout extends android.support.percent.PercentRelativeLayout {

    public PercentRelativeLayout(Context context) {
        super(context);
    }

    public PercentRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PercentRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}

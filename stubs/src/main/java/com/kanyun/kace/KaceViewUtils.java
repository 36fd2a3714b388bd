// Stand-in for the Kace runtime (com.kanyun.kace): KaceViewUtils, the uncached lookup that the synthetic accessors on
// views (kotlinx.android.synthetic.*.view) make beneath their receiver.
package com.kanyun.kace;

import android.view.View;

public final class KaceViewUtils {

    private KaceViewUtils() {
    }

    public static <T extends View> T findViewById(View view, int id, Class<T> viewClass) {
        return viewClass.cast(view.findViewById(id));
    }

    /** The same lookup for accessors that give the view type as a type argument. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findViewById(View view, int id) {
        return (T) view.findViewById(id);
    }
}

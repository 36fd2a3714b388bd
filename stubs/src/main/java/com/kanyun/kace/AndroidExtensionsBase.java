// Stand-in for the Kace runtime (com.kanyun.kace), which is not served: AndroidExtensionsBase, the owner of the
// cached view lookups that the synthetic accessor files (kotlinx.android.synthetic.*) make on activities and fragments.
package com.kanyun.kace;

import android.view.View;

public interface AndroidExtensionsBase {

    // finds the view with this id in the owner's views, keeping it for the next lookup
    <T extends View> T findViewByIdCached(AndroidExtensionsBase owner, int id, Class<T> viewClass);

    // the same lookup for accessors that name no view class: the caller's expected type decides
    @SuppressWarnings("unchecked")
    default <T extends View> T findViewByIdCached(AndroidExtensionsBase owner, int id) {
        return (T) findViewByIdCached(owner, id, View.class);
    }
}

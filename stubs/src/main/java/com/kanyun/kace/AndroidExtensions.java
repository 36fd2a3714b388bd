// Stand-in for the Kace runtime (com.kanyun.kace): AndroidExtensions, what an activity or fragment implements to be
// an owner of cached view lookups. A class that does not delegate to an AndroidExtensionsImpl of its own gets one
// per instance.
package com.kanyun.kace;

import android.view.View;

public interface AndroidExtensions extends AndroidExtensionsBase {

    @Override
    default <T extends View> T findViewByIdCached(AndroidExtensionsBase owner, int id, Class<T> viewClass) {
        return AndroidExtensionsImpl.of(this).findViewByIdCached(owner, id, viewClass);
    }
}

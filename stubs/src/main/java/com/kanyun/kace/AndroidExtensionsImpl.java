// Stand-in for the Kace runtime (com.kanyun.kace): AndroidExtensionsImpl, the view cache of one owner. It looks views
// up in the owner (an activity's window, a fragment's view, a dialog, or a view) and keeps them by id until the
// owner's view goes away: onViewDestroy (called by the app's base fragments) or a fragment view that was replaced.
// The views are held weakly, so the cache of an owner without one of its own does not keep that owner alive.
package com.kanyun.kace;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class AndroidExtensionsImpl implements AndroidExtensions {

    private static final Map<Object, AndroidExtensionsImpl> OWNERS = new WeakHashMap<>();

    private final HashMap<Integer, WeakReference<View>> cache = new HashMap<>();
    // the view the cached views were found in
    private WeakReference<View> cachedRoot;

    // the cache of an owner that has none of its own
    static AndroidExtensionsImpl of(Object owner) {
        synchronized (OWNERS) {
            AndroidExtensionsImpl impl = OWNERS.get(owner);
            if (impl == null) {
                impl = new AndroidExtensionsImpl();
                OWNERS.put(owner, impl);
            }
            return impl;
        }
    }

    @Override
    public <T extends View> T findViewByIdCached(AndroidExtensionsBase owner, int id, Class<T> viewClass) {
        View root = rootOf(owner);
        if (root == null) {
            return null;
        }
        if (cachedRoot == null || cachedRoot.get() != root) {
            cache.clear();
            cachedRoot = new WeakReference<>(root);
        }
        WeakReference<View> cached = cache.get(id);
        View view = cached == null ? null : cached.get();
        if (view == null) {
            view = root.findViewById(id);
            if (view != null) {
                cache.put(id, new WeakReference<>(view));
            }
        }
        return viewClass.cast(view);
    }

    private static View rootOf(Object owner) {
        if (owner instanceof Activity) {
            return ((Activity) owner).getWindow().getDecorView();
        }
        if (owner instanceof Fragment) {
            View view = ((Fragment) owner).getView();
            if (view == null && owner instanceof DialogFragment) {
                Dialog dialog = ((DialogFragment) owner).getDialog();
                return dialog == null || dialog.getWindow() == null ? null : dialog.getWindow().getDecorView();
            }
            return view;
        }
        if (owner instanceof Dialog) {
            return ((Dialog) owner).getWindow() == null ? null : ((Dialog) owner).getWindow().getDecorView();
        }
        if (owner instanceof View) {
            return (View) owner;
        }
        return null;
    }

    // drops the cached views; the app's base fragments call this by reflection when their view is destroyed
    private void onViewDestroy() {
        cache.clear();
        cachedRoot = null;
    }
}

/*
 * Implements ItemViewFactory with no effect: createView returns null, and bindView and unbindView
 * do nothing, so an adapter given it receives null item views.
 */
package com.vallator.base.sdk.framework.adapter;

import android.view.LayoutInflater;

public class NoOpViewFactory<V, T> implements ItemViewFactory<V, T> {

    @Override
    public V createView(LayoutInflater inflater, int position, T item) {
        return null;
    }

    @Override
    public void bindView(V view, int position, T item) {

    }

    @Override
    public void unbindView(V view, T item) {

    }
}

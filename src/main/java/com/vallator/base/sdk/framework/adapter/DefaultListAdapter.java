/*
 * Exposes ViewHolderListAdapter under another name and adds no behavior of its own.
 */
package com.vallator.base.sdk.framework.adapter;

import android.view.LayoutInflater;
import android.view.View;

public class DefaultListAdapter<T> extends ViewHolderListAdapter<T> {

    public DefaultListAdapter(LayoutInflater inflater, ItemViewFactory<View, T> viewFactory) {
        super(inflater, viewFactory);
    }

}

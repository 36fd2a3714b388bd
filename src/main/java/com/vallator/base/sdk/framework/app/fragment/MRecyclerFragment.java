/*
 * A RecyclerView fragment base. It inflates a layout holding a RecyclerView with id recyclerview
 * and sets a vertical LinearLayoutManager with dividers. It then installs a RecyclerListAdapter
 * that uses this fragment as its ItemViewFactory. The adapter's create and bind calls reach the
 * subclass's newItemView and onBindItemView, and the bind call also gets the adapter's view type
 * for that position. The adapter and item methods work only after onViewCreated has assigned them.
 */
package com.vallator.base.sdk.framework.app.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vallator.base.sdk.R;
import com.vallator.base.sdk.framework.adapter.ItemViewFactory;
import com.vallator.base.sdk.framework.adapter.RecyclerListAdapter;
import com.vallator.base.sdk.framework.app.MFragment;
import com.vallator.base.sdk.framework.app.fragment.recycler.DividerItemDecoration;

import java.util.List;

public abstract class MRecyclerFragment<T> extends MFragment implements ItemViewFactory {

    private RecyclerView recyclerView;
    private RecyclerListAdapter<T> adapter;

    protected View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without a parent; an override must keep a RecyclerView with id
        // recyclerview.
        return inflater.inflate(R.layout.sdk_base_recyclerview, null);
    }

    protected void setupRecyclerView(final RecyclerView recyclerView) {
        // The default layout is vertical and not reversed, with a divider between items; override
        // this method to change it.
        final RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity()));
    }

    protected RecyclerListAdapter<T> createAdapter() {
        // The adapter calls back into this fragment to create and bind item views.
        return new RecyclerListAdapter<T>(this);
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        return createContentView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // get recyclerview view.
        recyclerView = view.findViewById(R.id.recyclerview);
        if (recyclerView == null) {
            // The fragment cannot start if the content view has no RecyclerView with this id.
            throw new IllegalArgumentException("Content view must contains 'RecyclerView' with id 'R.id.recyclerview' !");
        }

        // The layout manager and decoration are set before the adapter is attached.
        setupRecyclerView(recyclerView);

        adapter = createAdapter();
        recyclerView.setAdapter(adapter);

    }

    protected RecyclerView getRecyclerView() {
        return recyclerView;
    }

    protected RecyclerListAdapter<T> getAdapter() {
        return adapter;
    }

    public void setItems(final List<T> items) {
        // Unlike MListFragment, any list, including a null or empty one, is passed to the adapter
        // and the whole list is refreshed.
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }

    public void addItems(final List<T> items) {
        adapter.addItems(items);
        notifyDataChanged();
    }

    public List<T> getItems() {
        return adapter.getItems();
    }

    public void notifyDataChanged() {
        adapter.notifyDataSetChanged();
    }

    /*----------------------------------------------------*/

    @Override
    public Object createView(LayoutInflater inflater, int viewType, Object item) {
        // The adapter supplies a view type here, and it is passed on as the position argument of
        // inflateItemView and newItemView.
        return inflateItemView(inflater, viewType, (T) item);
    }

    @Override
    public void bindView(Object view, int position, Object item) {
        bindItemView((View) view, position, (T) item);
    }

    @Override
    public void unbindView(Object view, Object item) {
        onBindItem((View) view, (T) item);
    }

    /**
     * do not override this method.
     *
     * @param inflater the inflater.
     * @param position the position index on adapterview.
     * @param item     the item on place <code>index</code>.
     * @return the view handle.
     */
    public final View inflateItemView(LayoutInflater inflater, int position, T item) {
        return newItemView(inflater, position);
    }

    /**
     * do not override this method.
     *
     * @param view     the view inflated by <code>LayoutInflater</code>
     * @param position the position index on adapterview.
     * @param item     the item on place <code>index</code>.
     */
    public final void bindItemView(View view, int position, T item) {
        // The adapter is asked for the view type at this position, so subclasses can bind
        // different row layouts differently.
        onBindItemView(view, position, item, getAdapter().getItemViewType(position));
    }

    /**
     * Final and empty, so unbindView calls do nothing in this class.
     */
    public final void onBindItem(View view, T item) {
        // empty call;
    }

    /**
     * Receives the value that createView was given as its view type.
     */
    protected abstract View newItemView(final LayoutInflater inflater, final int position);

    /**
     * itemViewType is the adapter's getItemViewType result for the same position.
     */
    protected abstract void onBindItemView(View view, int position, T item, int itemViewType);

}

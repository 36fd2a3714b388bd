/*
 * A list screen base that inflates a layout holding a ListView and attaches optional header and
 * footer views, then installs a ViewHolderListAdapter that calls back into this fragment to build
 * and bind rows. onViewCreated must run before any item, adapter or empty-view method, because the
 * list and adapter are only assigned there. The adapter sees this fragment as its ItemViewFactory,
 * and createView and bindView hand each row to the subclass's newItemView and onBindItemView.
 * Empty views are inserted next to the list in its parent and registered with
 * ListView.setEmptyView.
 */
package com.vallator.base.sdk.framework.app.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.vallator.base.sdk.R;
import com.vallator.base.sdk.framework.adapter.BaseListAdapter;
import com.vallator.base.sdk.framework.adapter.ItemViewFactory;
import com.vallator.base.sdk.framework.adapter.ViewHolderListAdapter;
import com.vallator.base.sdk.framework.app.MFragment;

import java.util.List;

public abstract class MListFragment<T> extends MFragment implements ItemViewFactory {

    private ListView listView;
    /**
     * Stays null until onViewCreated, so getItems, setItems and addItems fail if they are called
     * earlier.
     */
    private ViewHolderListAdapter<T> adapter;

    private View headerView;
    private View footerView;

    /*------------------------------------------------------*/

    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a parent, so the container argument is not used; an
        // override must still provide a ListView with id listview.
        return inflater.inflate(R.layout.sdk_base_listview, null);
    }

    /**
     * Return null to add no header; it is called once from onViewCreated, after onListReady and
     * before the footer and the adapter.
     */
    protected View createHeaderView(final ListView listView) {
        return null;
    }

    /**
     * Return null to add no footer; subclasses such as MPtrListFragment return a view here to put
     * a row below the last item.
     */
    protected View createFooterView(final ListView listView) {
        return null;
    }

    /**
     * Called as soon as the ListView is found, before headers, footers and the adapter are
     * attached.
     */
    protected void onListReady(final ListView listView) {
        // empty implements
    }

    /**
     * The factory passed in is this fragment, so every row the adapter builds or binds goes
     * through createView and bindView below.
     */
    protected ViewHolderListAdapter<T> createAdapter(final LayoutInflater inflater, final ItemViewFactory<View, T> factory) {
        return new ViewHolderListAdapter<T>(inflater, factory);
    }

    /*------------------------------------------------------*/

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return createContentView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // get listview view.
        listView = view.findViewById(R.id.listview);
        if (listView == null) {
            // A custom createContentView layout that lacks this id stops the fragment from
            // starting.
            throw new IllegalArgumentException("You must define your listview with id '@id/listview' !!");
        }

        // notify list view is ready.
        onListReady(listView);

        // add headerview to listview
        headerView = createHeaderView(listView);
        if (headerView != null) {
            listView.addHeaderView(headerView);
        }

        // add footerview to listview
        footerView = createFooterView(listView);
        if (footerView != null) {
            listView.addFooterView(footerView);
        }

        // The adapter is made last, after the header and footer are added, and it inflates rows
        // with the activity's inflater.
        adapter = createAdapter(LayoutInflater.from(getActivity()), this);
        listView.setAdapter(adapter);
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public ListView getListView() {
        return listView;
    }

    public BaseListAdapter<View, T> getAdapter() {
        return adapter;
    }

    public List<T> getItems() {
        // Returns whatever list the adapter holds; this is null-unsafe before onViewCreated.
        return adapter.getItems();
    }

    protected void setEmptyLayout(final int emptyLayoutId) {
        // An index of -1 makes ViewGroup.addView append the empty view after the parent's existing
        // children.
        setEmptyLayout(emptyLayoutId, -1);
    }

    protected void setEmptyLayout(final int layoutId, final ViewGroup.LayoutParams layoutParams) {
        setEmptyLayout(layoutId, -1, layoutParams);
    }

    protected void setEmptyLayout(final int emptyLayoutId, final int index) {
        // The default layout params fill the parent in both directions.
        final ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        setEmptyLayout(emptyLayoutId, index, params);
    }

    protected void setEmptyLayout(final int emptyLayoutId, final int index, final ViewGroup.LayoutParams layoutParams) {
        final LayoutInflater inflater = LayoutInflater.from(getActivity());
        final View emptyView = inflater.inflate(emptyLayoutId, null);
        setEmptyView(emptyView, index, layoutParams);
    }

    protected void setEmptyView(final View emptyView) {
        setEmptyView(emptyView, -1);
    }

    protected void setEmptyView(final View emptyView, final int index) {
        final ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        setEmptyView(emptyView, index, params);
    }

    protected void setEmptyView(final View emptyView, final ViewGroup.LayoutParams layoutParams) {
        setEmptyView(emptyView, -1, layoutParams);
    }

    protected void setEmptyView(final View emptyView, final int index, final ViewGroup.LayoutParams layoutParams) {

        // A view can have only one parent and addView throws if it already has one, so the view is
        // detached first; this also lets the same empty view be set again.
        if (emptyView.getParent() != null) {
            ((ViewGroup) emptyView.getParent()).removeView(emptyView);
        }

        final ListView listViewTem = getListView();
        ((ViewGroup) listViewTem.getParent()).addView(emptyView, index, layoutParams);
        // ListView shows this view when the adapter is empty and hides it otherwise.
        listViewTem.setEmptyView(emptyView);

    }

    protected void setEmptyVisible(final boolean visible) {
        final View emptyView = getListView().getEmptyView();
        // Nothing happens when no empty view has been set.
        if (emptyView == null) {
            return;
        }
        emptyView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /*------------------------------------------------------*/

    public void setItems(final List<T> items) {
        setItems(items, true);
    }

    public void setItems(final List<T> items, boolean notifyDataChanged) {
        // Null or empty lists are ignored, so the adapter keeps its current items.
        if (items == null || items.size() == 0) {
            return;
        }
        adapter.setItems(items);
        // Passing false lets a caller make several changes and refresh once with
        // notifyDataChanged.
        if (notifyDataChanged) {
            adapter.notifyDataSetChanged();
        }
    }

    public void addItems(final List<T> items) {
        addItems(items, true);
    }

    public void addItems(final List<T> items, boolean notifyDataChanged) {
        adapter.addItems(items);
        if (notifyDataChanged) {
            notifyDataChanged();
        }
    }

    public void notifyDataChanged() {
        adapter.notifyDataSetChanged();
    }

    public void notifyDataInvalidated() {
        adapter.notifyDataSetInvalidated();
    }

    /*------------------------------------------------------*/

    @Override
    public Object createView(LayoutInflater inflater, int position, Object item) {
        // The adapter's Object item is cast to T without a check, so a wrong item type fails
        // inside the subclass's code.
        return inflateItemView(inflater, position, (T) item);
    }

    @Override
    public void bindView(Object view, int position, Object item) {
        bindItemView((View) view, position, (T) item);
    }

    @Override
    public void unbindView(Object view, Object item) {
        // unbindView forwards to the onBindItem hook, which does nothing unless a subclass
        // overrides it.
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
        return newItemView(inflater, position, item);
    }

    /**
     * do not override this method.
     *
     * @param view     the view inflated by <code>LayoutInflater</code>
     * @param position the position index on adapterview.
     * @param item     the item on place <code>index</code>.
     */
    public final void bindItemView(View view, int position, T item) {
        onBindItemView(view, position, item);
    }

    /**
     * Hook reached through unbindView. The default does nothing.
     */
    public void onBindItem(View view, T item) {
        // empty implements
    }

    /**
     * Builds a new row view; it is called only when the adapter needs a fresh view.
     */
    protected abstract View newItemView(LayoutInflater inflater, int position, T item);

    /**
     * Fills a row view with the item at that position.
     */
    protected abstract void onBindItemView(View view, int position, T item);

}

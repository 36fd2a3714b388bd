/*
 * Shows product names as a two-column staggered grid in a vlayout RecyclerView. onCreateView
 * inflates the binding, then builds the list through initRecyclerView, then calls loadData.
 * initRecyclerView wraps one lazily built GuessUlikeAdapter in a DelegateAdapter that a
 * VirtualLayoutManager drives. The names list is shared state: createAdapter gives it to the
 * adapter, and addName and addNames append to it and then push it to that same adapter.
 * refreshNames passes its own list straight to the adapter and leaves names untouched.
 */
package com.dorrefen.foreoasianapp.shop.guessulike;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.databinding.ModuleFragmentUlikeBinding;
import app.guesslike.GuessUlikeAdapter;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.StaggeredGridLayoutHelper;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.fragment.BaseFragment;
import com.dorrefen.foreoasianapp.shop.AbsoluteHeightRecyclerView;
import com.dorrefen.foreoasianapp.utils.DensityUtils2;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class GuessULikeFragment extends BaseFragment implements GuessUlikeAdapter.ItemClickListener {

    public ModuleFragmentUlikeBinding binding;
    /**
     * These are the child adapters given to the DelegateAdapter, in order; only the goods adapter
     * is ever added.
     */
    final List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
    private AbsoluteHeightRecyclerView recyclerView;
    private DelegateAdapter delegateAdapter;
    private GuessUlikeAdapter.ItemClickListener listener;
    private List<String> names = new ArrayList<>();
    private GuessUlikeAdapter goodsAdapter;

    public static GuessULikeFragment newInstance() {
        return new GuessULikeFragment();
    }

    @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                                                 @Nullable Bundle savedInstanceState) {
        // Inflated with no parent and attachToRoot false, because the fragment host attaches the
        // returned root view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.module_fragment_ulike, null, false);
        recyclerView = binding.recyclerView;
        initRecyclerView();
        loadData(activity);
        return binding.getRoot();
    }

    @Override public void initView() {

    }

    public void initRecyclerView() {

        // 设置复用池大小
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // Caps recycled views of view type 0 at 10; other view types keep the pool's default
        // limit.
        viewPool.setMaxRecycledViews(0, 10);

        adapters.add(createAdapter(getActivity()));

        final VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(getActivity());
        recyclerView.setLayoutManager(virtualLayoutManager);

        // The DelegateAdapter must be built on the same VirtualLayoutManager that is set on the
        // RecyclerView, since that manager lays out each child adapter through its layout helper.
        delegateAdapter = new DelegateAdapter(virtualLayoutManager);
        delegateAdapter.setAdapters(adapters);
        recyclerView.setAdapter(delegateAdapter);


    }

    public GuessUlikeAdapter createAdapter(Context context) {
        // Returns the cached adapter so every caller shares one instance. The grid helper, click
        // listener and names list are set up only on the first call.
        if (goodsAdapter != null) {
            return goodsAdapter;
        }
        // Two lanes with an 8dp gap between items, and 13dp margins on the left and right sides
        // only.
        StaggeredGridLayoutHelper gridLayoutHelper = new StaggeredGridLayoutHelper(2, DensityUtils2.dp2px(context, 8.0F));
        gridLayoutHelper.setMargin(DensityUtils2.dp2px(context, 13.0F), 0,
         DensityUtils2.dp2px(context, 13.0F), 0);
        goodsAdapter = new GuessUlikeAdapter(context, gridLayoutHelper);
        goodsAdapter.setItemClickListener(this);
        goodsAdapter.setItems(this.names);
        return goodsAdapter;
    }

    public void addName(String name) {
        if (names == null) {
            names = new ArrayList<>();
        }
        names.add(name);
        if (goodsAdapter == null) {
            createAdapter(getActivity());
        }
        // The whole names list is passed, not just the new entry, so the adapter gets every name
        // collected so far.
        goodsAdapter.addItems(names);
    }

    public void addNames(List<String> items) {
        if (names == null) {
            names = new ArrayList<>();
        }
        names.addAll(items);
        if (goodsAdapter == null) {
            createAdapter(getActivity());
        }
        goodsAdapter.addItems(names);
    }

    public void refreshNames(List<String> items) {
        if (goodsAdapter == null) {
            createAdapter(getActivity());
        }
        goodsAdapter.setItems(items);
    }

    @Override public int getContentLayout() {
        return 0;
    }

    @Override public void initData() {

    }

    @Override public void loadData(Context context) {


    }

    @Override public void onItemClick(String s, int position) {

    }

    @Override public void onItemLongClick(String s) {

    }
}

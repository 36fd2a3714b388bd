/*
 * Resolves a layout resource id and its root view's tag to a generated data binding for the single
 * layout this module maps. It also exposes the tag-to-layout and binding-variable-name tables to
 * the data binding runtime. getDataBinder first turns the resource id into a local index through
 * layoutIds, then checks the view tag before building the binding. Unknown layouts yield null, and
 * collectDependencies adds the base adapters mapper alongside this one.
 */
package com.vallator.base.sdk;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import databinding.viewpager.ViewPagerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the layouts of this module to their generated bindings.
 */

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int VIEWPAGER_LAYOUT_ID = 1;

    /**
     * SparseIntArray.get returns 0 for a missing key, so 0 means "not from this module" and local
     * ids start at 1.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(1); ;

    static {
        layoutIds.put(R.layout.sdk_base_viewpager, VIEWPAGER_LAYOUT_ID);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For example, R.layout.sdk_base_viewpager gives 1; any other id gives 0 and falls through
        // to return null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1: {
                    // The tag must match exactly, including the _0 suffix; a view of this layout
                    // with another tag throws instead of returning null.
                    if ("layout/sdk_base_viewpager_0".equals(tag)) {
                        return new ViewPagerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for sdk_base_viewpager is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Multi-root variant: no layout is mapped in the switch, so after the tag check a known id
        // still returns null.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
            }
        }
        return null;
    }
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // Unknown tags give 0, the same "not mine" value that getDataBinder tests for.
        Integer tmpVal = LayoutTags.tagToLayoutId.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Ids outside 0 to 3 return null.
        String tmpVal = BindingVariableNames.idToName.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    private static class BindingVariableNames {
        /**
         * Keys are binding variable ids; the capacity of 5 is only an initial size.
         */
        private static final SparseArray<String> idToName = new SparseArray<String>(5);
        static {
            idToName.put(0, "_all");
            idToName.put(1, "adapter");
            idToName.put(2, "autoScroll");
            idToName.put(3, "scrollDelay");
        }
    }

    private static class LayoutTags {
        private static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(1);

        static {
            tagToLayoutId.put("layout/sdk_base_viewpager_0", R.layout.sdk_base_viewpager);
        }
    }
}

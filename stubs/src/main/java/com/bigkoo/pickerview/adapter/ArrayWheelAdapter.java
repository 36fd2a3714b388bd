// Stand-in for Android-PickerView (com.bigkoo.pickerview.adapter): ArrayWheelAdapter, a WheelView's items from a list.
package com.bigkoo.pickerview.adapter;

import java.util.List;

import com.contrarywind.adapter.WheelAdapter;

public class ArrayWheelAdapter<T> implements WheelAdapter<T> {
    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public T getItem(int index) {
        // An index out of range gives null here; the library's ArrayWheelAdapter gives an empty
        // string instead.
        return index >= 0 && index < items.size() ? items.get(index) : null;
    }

    @Override
    public int indexOf(T o) {
        return items.indexOf(o);
    }
}

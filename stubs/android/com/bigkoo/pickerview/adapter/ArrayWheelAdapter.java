/* Stand-in for Android-PickerView's com.bigkoo.pickerview.adapter.ArrayWheelAdapter: a wheel's items. */
package com.bigkoo.pickerview.adapter;

import java.util.List;

public class ArrayWheelAdapter<T> {
    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    public int getItemsCount() {
        return items.size();
    }

    /**
     * An index out of range throws here, where the library's adapter returns an empty string.
     */
    public Object getItem(int index) {
        return items.get(index);
    }
}

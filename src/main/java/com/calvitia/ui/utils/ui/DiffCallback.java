/*
 * Gives DiffUtil the sizes of two lists and compares their elements, with both lists kept exactly
 * as passed in.
 */
package com.calvitia.ui.utils.ui;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

/**
 * Implementation of DiffUtil. calculates the list update operations
 * that can convert one list into the other.
 */
public class DiffCallback<T> extends DiffUtil.Callback {
    private List<T> newList;
    private List<T> oldList;

    public DiffCallback(@NonNull final List<T> oldList, @NonNull final List<T> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areItemsTheSame(final int oldItemPosition, final int newItemPosition) {
        // Identity and contents both use equals, so an element whose equals result changes is
        // reported as a removal plus an insertion, never as a change in place.
        return oldList.get(oldItemPosition).equals(newList.get(newItemPosition));
    }

    @Override
    public boolean areContentsTheSame(final int oldItemPosition, final int newItemPosition) {
        return oldList.get(oldItemPosition).equals(newList.get(newItemPosition));
    }
}

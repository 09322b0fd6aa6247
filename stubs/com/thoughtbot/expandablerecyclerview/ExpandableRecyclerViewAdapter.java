// Stands in for com.thoughtbot:expandablerecyclerview (not served): a RecyclerView adapter over a list
// of groups, each shown as its group row followed, while expanded, by one row per child.
package com.thoughtbot.expandablerecyclerview;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

public abstract class ExpandableRecyclerViewAdapter<GVH extends RecyclerView.ViewHolder, CVH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected final List<? extends ExpandableGroup> groups;
    protected final boolean[] expanded;

    public ExpandableRecyclerViewAdapter(List<? extends ExpandableGroup> groups) {
        this.groups = groups;
        this.expanded = new boolean[groups.size()];
    }

    /** Flat position of a group's row, or the group index and child index of a child's row. */
    protected final int[] unflatten(int flatPosition) {
        int position = 0;
        for (int groupIndex = 0; groupIndex < groups.size(); groupIndex++) {
            if (position == flatPosition) {
                return new int[]{groupIndex, -1};
            }
            position++;
            if (expanded[groupIndex]) {
                int childCount = groups.get(groupIndex).getItemCount();
                if (flatPosition < position + childCount) {
                    return new int[]{groupIndex, flatPosition - position};
                }
                position += childCount;
            }
        }
        throw new IndexOutOfBoundsException("flat position " + flatPosition);
    }

    private int flatPositionOf(int groupIndex) {
        int position = 0;
        for (int i = 0; i < groupIndex; i++) {
            position += 1 + (expanded[i] ? groups.get(i).getItemCount() : 0);
        }
        return position;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int i = 0; i < groups.size(); i++) {
            count += 1 + (expanded[i] ? groups.get(i).getItemCount() : 0);
        }
        return count;
    }

    public boolean isGroupExpanded(ExpandableGroup group) {
        int index = groups.indexOf(group);
        return index >= 0 && expanded[index];
    }

    private static final String EXPANDED_STATE_KEY = "expandable_recyclerview_adapter_expand_state_map";

    /** Keeps which groups are expanded across a recreation of the screen. */
    public void onSaveInstanceState(Bundle savedInstanceState) {
        savedInstanceState.putBooleanArray(EXPANDED_STATE_KEY, expanded);
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        boolean[] saved = savedInstanceState.getBooleanArray(EXPANDED_STATE_KEY);
        // A saved array whose length differs from the group count is ignored here; the library
        // adopts whatever array was saved.
        if (saved != null && saved.length == expanded.length) {
            System.arraycopy(saved, 0, expanded, 0, saved.length);
            notifyDataSetChanged();
        }
    }

    /** Expands a collapsed group or collapses an expanded one; returns whether it is now expanded. */
    public boolean toggleGroup(ExpandableGroup group) {
        int index = groups.indexOf(group);
        if (index < 0) {
            return false;
        }
        int childStart = flatPositionOf(index) + 1;
        int childCount = group.getItemCount();
        expanded[index] = !expanded[index];
        if (expanded[index]) {
            notifyItemRangeInserted(childStart, childCount);
        } else {
            notifyItemRangeRemoved(childStart, childCount);
        }
        return expanded[index];
    }
}

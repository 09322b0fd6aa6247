// Stands in for com.thoughtbot:expandablerecyclerview (not served): the adapter whose subclasses choose
// a view type per group and per child and build and bind the rows.
package com.thoughtbot.expandablerecyclerview;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

import java.util.List;

public abstract class MultiTypeExpandableRecyclerViewAdapter<GVH extends GroupViewHolder, CVH extends ChildViewHolder>
        extends ExpandableRecyclerViewAdapter<GVH, CVH> {

    public static final int GROUP_VIEW_TYPE = 2;
    public static final int CHILD_VIEW_TYPE = 1;

    public MultiTypeExpandableRecyclerViewAdapter(List<? extends ExpandableGroup> groups) {
        super(groups);
    }

    public abstract GVH onCreateGroupViewHolder(ViewGroup parent, int viewType);

    public abstract CVH onCreateChildViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindGroupViewHolder(GVH holder, int flatPosition, ExpandableGroup group);

    public abstract void onBindChildViewHolder(CVH holder, int flatPosition, ExpandableGroup group, int childIndex);

    public int getGroupViewType(int position, ExpandableGroup group) {
        return GROUP_VIEW_TYPE;
    }

    public int getChildViewType(int position, ExpandableGroup group, int childIndex) {
        return CHILD_VIEW_TYPE;
    }

    public boolean isGroup(int viewType) {
        return viewType == GROUP_VIEW_TYPE;
    }

    public boolean isChild(int viewType) {
        return viewType == CHILD_VIEW_TYPE;
    }

    @Override
    public int getItemViewType(int position) {
        int[] indexes = unflatten(position);
        ExpandableGroup group = groups.get(indexes[0]);
        return indexes[1] < 0 ? getGroupViewType(position, group) : getChildViewType(position, group, indexes[1]);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type that is not a group type is built as a child here; the library throws for
        // a type that is neither.
        return isGroup(viewType) ? onCreateGroupViewHolder(parent, viewType) : onCreateChildViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int[] indexes = unflatten(position);
        ExpandableGroup group = groups.get(indexes[0]);
        if (indexes[1] < 0) {
            onBindGroupViewHolder((GVH) holder, position, group);
        } else {
            onBindChildViewHolder((CVH) holder, position, group, indexes[1]);
        }
    }
}

// Stands in for com.thoughtbot:expandablerecyclerview (not served): the row of a group.
package com.thoughtbot.expandablerecyclerview.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Unlike the library's, this row sets no click listener, so tapping a group row never toggles it.
 */
public abstract class GroupViewHolder extends RecyclerView.ViewHolder {
    public GroupViewHolder(View itemView) {
        super(itemView);
    }
}

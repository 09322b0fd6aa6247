// Stands in for com.thoughtbot:expandablerecyclerview (not served): the row of a group's child.
package com.thoughtbot.expandablerecyclerview.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ChildViewHolder extends RecyclerView.ViewHolder {
    public ChildViewHolder(View itemView) {
        super(itemView);
    }
}

/*
 * Generic RecyclerView adapter over a list of T that hands both view holder creation and click
 * handling to one Listener. Each bind first attaches a click handler carrying the bound item, then
 * passes the item to the holder's own bind, which subclasses supply.
 */
package com.calvitia.ui_components.list;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CalvitiaListAdapter<T> extends RecyclerView.Adapter<CalvitiaListAdapter.CalvitiaListViewHolder<T>> {

    private final Listener<T> listener;
    /**
     * Replaced by the constructor's list; getItems hands out this same list, so changes made
     * through it need a notify call before the rows redraw.
     */
    private List<T> items = new ArrayList<>();

    public CalvitiaListAdapter(List<T> items, Listener<T> listener) {
        this.listener = listener;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public List<T> getItems() {
        return items;
    }

    /**
     * Swaps in the new list and redraws every row, since no finer change notification is sent.
     */
    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull CalvitiaListViewHolder<T> holder, int position) {
        // For a particular item, add on click listener.
        holder.bindClick(items.get(position), listener);
        // Process the object at the specified position.
        holder.bind(items.get(position));
    }

    @NonNull
    @Override
    public CalvitiaListViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The listener provides the view holder.
        return listener.getCalvitiaListViewHolder(parent, viewType);
    }

    public interface Listener<T> {
        CalvitiaListViewHolder<T> getCalvitiaListViewHolder(@NonNull ViewGroup parent, int viewType);
        void onItemClicked(int position, View v, T item);
    }
    public static abstract class CalvitiaListViewHolder<T> extends RecyclerView.ViewHolder {

        protected View itemView;

        protected CalvitiaListViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
        }

        abstract public void bind(T item);

        /**
         * The position is read when the click happens, while the item is the one captured at the
         * last bind.
         */
        void bindClick(final T item, final Listener<T> listener) {
            itemView.setOnClickListener(view -> listener.onItemClicked(getAdapterPosition(), view, item));
        }
    }
}

/*
 * Binds a list of LibraryItem entries into RecyclerView rows, one attribution_lib_row per item.
 * The adapter keeps the caller's list by reference. onCreateViewHolder inflates a row and caches
 * its five text views in a ViewHolder, and onBindViewHolder copies the item's strings into those
 * views on every bind, including for recycled rows.
 */
package com.calvitia.ui.views.adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvitia.ui.R;

import java.util.ArrayList;

public class LibraryAdapter extends RecyclerView.Adapter<LibraryAdapter.ViewHolder> {

    /**
     * Assigned from the constructor argument without copying, and getItemCount reads its size on
     * each call, so the caller's later changes appear once the adapter is notified.
     */
    private ArrayList<LibraryItem> items;

    public LibraryAdapter(ArrayList<LibraryItem> list) {
        items = list;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private TextView authorView;

        private TextView descView;

        private TextView urlView;

        private TextView licenseView;

        public ViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.tv_lib_title);
            authorView = view.findViewById(R.id.tv_lib_author);
            descView = view.findViewById(R.id.tv_lib_desc);
            urlView = view.findViewById(R.id.tv_lib_url);
            licenseView = view.findViewById(R.id.tv_lib_license);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params are resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.attribution_lib_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        holder.titleView.setText(items.get(i).title);
        holder.authorView.setText(items.get(i).author);
        holder.descView.setText(items.get(i).desc);
        holder.urlView.setText(items.get(i).url);
        holder.licenseView.setText(items.get(i).license);

        // The url view is hidden when the url is empty and set back to VISIBLE otherwise, so a
        // recycled row shows the url for later items that do have one.
        if (holder.urlView.getText().equals("")) {
            holder.urlView.setVisibility(View.GONE);
        } else {
            holder.urlView.setVisibility(View.VISIBLE);
        }

        // Alpha 128 of 255 draws the author in half-transparent black, and it is set again on
        // every bind.
        holder.authorView.setTextColor(Color.argb(128,0,0,0));

    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}

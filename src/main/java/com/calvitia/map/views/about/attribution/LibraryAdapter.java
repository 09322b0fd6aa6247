/*
 * Binds each LibraryItem to a row inflated from attribution_lib_row, writing its title, author,
 * description, url and license into five text views held by a ViewHolder. The adapter keeps the
 * list it was given rather than a copy, so changes the owner makes show up once the RecyclerView
 * is told to rebind.
 */
package com.calvitia.map.views.about.attribution;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calvitia.map.R;

import java.util.ArrayList;

public class LibraryAdapter extends RecyclerView.Adapter<LibraryAdapter.ViewHolder> {

    private ArrayList<LibraryItem> items;

    /**
     * Looks up the five text views once per inflated row, so rebinding a recycled row does no view
     * searches.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView, authorView, descView, urlView, licenseView;

        public ViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_lib_title);
            authorView = itemView.findViewById(R.id.tv_lib_author);
            descView  = itemView.findViewById(R.id.tv_lib_desc);
            urlView = itemView.findViewById(R.id.tv_lib_url);
            licenseView = itemView.findViewById(R.id.tv_lib_license);
        }
    }

    LibraryAdapter(ArrayList<LibraryItem> libraries) {
        this.items = libraries;
    }

    @NonNull
    @Override
    public LibraryAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        View rowView = inflater.inflate(R.layout.attribution_lib_row, parent, false);

        return new LibraryAdapter.ViewHolder(rowView);
    }

    @Override
    public void onBindViewHolder(LibraryAdapter.ViewHolder holder, int position) {
        holder.titleView.setText(items.get(position).title);

        holder.authorView.setText(items.get(position).author);

        holder.descView.setText(items.get(position).desc);

        holder.urlView.setText(items.get(position).url);

        holder.licenseView.setText(items.get(position).license);

        // The comparison is against the displayed text, so a null or empty url both hide the row's
        // url view; any other url shows it again, so a recycled holder shows a later item's url.
        if (holder.urlView.getText().equals("")) {
            holder.urlView.setVisibility(View.GONE);
        } else {
            holder.urlView.setVisibility(View.VISIBLE);
        }

        // setTextColor takes an ARGB int: alpha 0x80 (128 of 255) over zero RGB gives
        // half-transparent black, and it is set again on every bind.
        holder.authorView.setTextColor(0x80000000);
    }

    @Override
    public int getItemCount() {
        // Equal to the list size, so the positions passed to onBindViewHolder run from 0 to size
        // minus 1, and an empty list shows no rows.
        return items.size();
    }
}

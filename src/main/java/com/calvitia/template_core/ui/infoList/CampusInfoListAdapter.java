/*
 * Shows a list of WorkingHoursModel rows in a RecyclerView. onCreateViewHolder inflates one row
 * layout, and ViewHolder looks up its day and hours text views once per row. onBindViewHolder then
 * fills them from the item at the given position and colours both blue when that item is focused.
 * getItemCount reads the list size on each call, so the adapter always reflects the list it was
 * given.
 */
package com.calvitia.template_core.ui.infoList;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvitia.template_core.R;

import java.util.List;

public class CampusInfoListAdapter extends RecyclerView.Adapter<CampusInfoListAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    /**
     * Held by reference, and read directly by getItemCount and onBindViewHolder, so a null list
     * throws on the first size or get call.
     */
    private List<WorkingHoursModel> campusInfoData;

    // data is passed into the constructor
    public CampusInfoListAdapter(Context context, List<WorkingHoursModel> campusInfoData) {
        this.mInflater = LayoutInflater.from(context);
        this.campusInfoData = campusInfoData;
    }

    // binds the data to the rows
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        WorkingHoursModel workingHoursRowItem = this.campusInfoData.get(position);
        String day = workingHoursRowItem.getDay();
        String hours = workingHoursRowItem.getHours();
        boolean isCurrentDay = workingHoursRowItem.isFocused();

        holder.tvDay.setText(day);
        holder.tvHours.setText(hours);

        // Both branches set both colours because row views are recycled; without the black branch,
        // a reused row would keep the blue of an earlier focused item.
        if(isCurrentDay) {
            holder.tvDay.setTextColor(Color.BLUE);
            holder.tvHours.setTextColor(Color.BLUE);
        } else {
            holder.tvDay.setTextColor(Color.BLACK);
            holder.tvHours.setTextColor(Color.BLACK);
        }
    }

    // inflates the data layout from XML
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, but parent is still
        // passed so the row's layout params resolve against it.
        View view = mInflater.inflate(R.layout.campus_info_key_value_list_row, parent, false);
        return new CampusInfoListAdapter.ViewHolder(view);
    }

    // total number of rows
    @Override
    public int getItemCount() {
        return campusInfoData.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvDay;
        private TextView tvHours;

        ViewHolder(View itemView) {
            super(itemView);
            tvDay = itemView.findViewById(R.id.working_day);
            tvHours = itemView.findViewById(R.id.working_hours);
        }
    }
}

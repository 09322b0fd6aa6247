/*
 * Fills a GridView with one Button per region name, styled by whether the grid lists countries or
 * cities, and sizes the grid to fit its rows. The constructor reads the cell and spacing
 * dimensions and derives the column count and a height cap from the screen. swapItems then
 * replaces the data, notifies the grid and sets the grid's height from the row count. Each button
 * click passes its position and the adapter's Type to the listener, and getId maps that position
 * back to a region id.
 */
package com.calvitia.ui.views.adapters.property_lists;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;

import androidx.core.content.ContextCompat;

import com.calvitia.ui.R;
import com.calvitia.ui.interfaces.property_list.PropertySearchCountryCityButtonOnClickListener;
import com.calvitia.ui.models.beans.buildings.BuildingRegions.RegionIdNamePair;

import java.util.ArrayList;

public class PropertyListSearchCountryCityGridAdapter extends BaseAdapter {

    public static final String TAG = PropertyListSearchCountryCityGridAdapter.class.getName();

    public static enum Type {Country, City }

    // Controls
    private GridView gridView;

    // Variables
    private Type type;
    private Context context;

    /**
     * Pixel sizes are set once in the constructor; columnCount is kept as a double so the division
     * in swapItems is not truncated to an integer.
     */
    private double gridHeight = 0;
    private double verticalSpace = 0;
    private double columnCount = 0;
    private double maxHeight = 0;

    // Data
    private ArrayList<RegionIdNamePair> regions = new ArrayList<>();

    // Interface
    private PropertySearchCountryCityButtonOnClickListener listener;

    public PropertyListSearchCountryCityGridAdapter(Context context, Type type, GridView gridView) {
        this.context = context;
        this.type = type;
        this.gridView = gridView;

        gridHeight = this.context.getResources().getDimension(R.dimen.building_search_country_city_grid_height);
        double gridWidth = this.context.getResources().getDimension(R.dimen.building_search_country_city_grid_width);
        double horizontalSpace = this.context.getResources().getDimension(R.dimen.building_search_country_city_grid_horizontal_space);
        this.verticalSpace = this.context.getResources().getDimension(R.dimen.building_search_country_city_grid_vertical_space);
        // Counts the columns that fit across the full screen, allowing one gap fewer than cells:
        // with width 1080, gap 20 and cell 200, floor(1100 / 220) gives 5.
        this.columnCount = Math.floor((Resources.getSystem().getDisplayMetrics().widthPixels + horizontalSpace) / (gridWidth + horizontalSpace));
        this.maxHeight = Resources.getSystem().getDisplayMetrics().heightPixels * 0.3;
    }

    public void setButtonListener(PropertySearchCountryCityButtonOnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Looks up the region id for a position reported by the click listener; a position outside the
     * list throws.
     */
    public int getId(int position) {
        return this.regions.get(position).getId();
    }

    public void swapItems(ArrayList<RegionIdNamePair> regions)
    {
        this.regions = regions;
        notifyDataSetChanged();
        // For example, 7 regions over 5 columns give ceil(1.4) = 2 rows, so the height is two
        // cells plus one vertical gap, capped at 30% of the screen height. An empty list gives a
        // height of zero or less, which hides the grid.
        int rowCount = (int)Math.ceil(this.regions.size() / this.columnCount);
        double height = (gridHeight * rowCount) + (verticalSpace * (rowCount - 1));
        if (height >= maxHeight) {
            height = maxHeight;
        }
        int heightInt = (int)height;
        // Expects the grid to already have layout params; requestLayout makes the new height take
        // effect.
        this.gridView.getLayoutParams().height = heightInt;
        this.gridView.setVisibility((heightInt > 0) ? View.VISIBLE : View.GONE);
        this.gridView.requestLayout();
    }

    @Override
    public int getCount() {
        return this.regions.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {

        Button button;

        if (view == null) {

            // Size and padding are set only on new buttons and a recycled button keeps them, while
            // the text, click handler and colors below are reset on every call.
            button = new Button(this.context);

            int width = (int) this.context.getResources().getDimension(R.dimen.building_search_country_city_grid_width);
            int height = (int) this.context.getResources().getDimension(R.dimen.building_search_country_city_grid_height);

            button.setLayoutParams(new AbsListView.LayoutParams(width, height));
            button.setPadding(8, 8, 8, 8);

        } else {
            button = (Button) view;
        }

        button.setAllCaps(false);
        button.setStateListAnimator(null);

        button.setText(this.regions.get(position).getName());

        // A new handler on each bind captures this call's position, so a recycled button reports
        // its current position; clicks do nothing while no listener is set.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onButtonClicked(position, type);
                }
            }
        });

        switch (type)
        {
            case City:
            {
                button.setTextColor(androidx.core.content.ContextCompat.getColor(this.context, R.color.Red_RedLightPink));
                button.setBackgroundResource(R.drawable.bkgnd_round_corner_tiny_red_border);
                break;
            }
            case Country:
            {
                button.setTextColor(androidx.core.content.ContextCompat.getColor(this.context, R.color.Black_OffBlack));
                button.setBackgroundResource(R.drawable.bkgnd_round_corner_tiny_dark_gray_border);
                break;
            }
        }

        return button;
    }
}

/*
 * Shows each route of a list as one swipeable page, inflated from a binding and filled with the
 * route's start and destination names. setItems stores the routes and the start message and
 * triggers a refresh. instantiateItem reads these, plus the from and to labels stored by
 * setLabels, for the page at the given position. Each page's key object is its own root view,
 * which destroyItem removes from the container.
 */
package com.calvitia.ui.map.routing.preview;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import com.calvitia.positioning.coreObjects.Route;
import com.calvitia.ui.R;
import com.calvitia.ui.databinding.RouteElementBinding;

import java.util.List;

public class RoutePreviewTopPagerAdapter extends PagerAdapter {
    private List<Route> routes;

    private String fromLabel, toLabel;
    private Listener listener;

    public interface Listener {
        void onRouteChanged(int routeIndex);
    }

    public RoutePreviewTopPagerAdapter() {
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setLabels(String fromLabel, String toLabel) {
        this.fromLabel = fromLabel;
        this.toLabel = toLabel;
    }

    private String startMessage; //string to show as "starting at"

    /**
     * A null list keeps the previous routes and message, but notifyDataSetChanged still runs.
     */
    public void setItems(List<Route> routesToShow, String startMessage) {
        if (routesToShow != null) {
            this.routes = routesToShow;
            this.startMessage = startMessage;
        }
        notifyDataSetChanged();
    }

    /**
     * Needs setItems to have stored a non-null list, and position must be below getCount.
     */
    public Route getItem(int position) {
        return routes.get(position);
    }

    public List<Route> getItems() {
        return routes;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        RouteElementBinding binding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()), R.layout.route_element, container, false);
        container.addView(binding.getRoot());

        String fromName;
        // Only the first page can show the start message. When its route starts at the user's
        // location, the name is left null so the generic start text is shown below. startMessage
        // must be non-null on this branch because isEmpty is called on it.
        if (position == 0) {
            if (routes.get(0).isStartAtUserLocation()) {
                fromName = null;
            } else {
                fromName = routes.get(position).getStartName();
                if (!startMessage.isEmpty()) {
                    binding.tvFromStartMsg.setVisibility(View.VISIBLE);
                    binding.tvFromStartMsg.setText(startMessage);
                } else {
                    binding.tvFromStartMsg.setVisibility(View.GONE);
                }
            }
        } else {
            fromName = routes.get(position).getStartName();
        }

        if (TextUtils.isEmpty(fromName)) {
            binding.tvFrom.setText(R.string.startLocation);
        } else {
            binding.tvFrom.setText(fromName);
        }

        binding.tvTo.setText(routes.get(position).getDestinationName());

        // An empty or null label leaves whatever text the layout defines.
        if (!TextUtils.isEmpty(fromLabel)) {
            binding.tvFromLabel.setText(fromLabel);
        }

        if (!TextUtils.isEmpty(toLabel)) {
            binding.tvToLabel.setText(toLabel);
        }

        return binding.getRoot();
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return routes != null ? routes.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }
}

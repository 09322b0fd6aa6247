/*
 * Shows a list of alerts under an optional title. newInstance writes the alerts as a JSON string
 * into the fragment arguments, together with a show-title flag. onCreateView reads both back and
 * decodes the JSON as ScheduledAlert objects. onViewCreated then feeds them to an
 * AlertsPartialAdapter with a vertical layout and shows or hides the title.
 */
package com.calvitia.alerts.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calvitia.alerts.R;
import com.calvitia.alerts.databinding.AlertsPartialFragmentBinding;
import com.calvitia.alerts.datasource.local.BaseAlert;
import com.calvitia.alerts.datasource.local.ScheduledAlert;

import java.lang.reflect.Type;
import java.util.List;

@SuppressWarnings("all")
public class AlertsPartialFragment extends Fragment {

    private static final String ARG_ALERT_ROWS_JSON = "arg_alert_rows_json";
    private static final String ARG_SHOW_TITLE      = "arg_show_title";

    private List<ScheduledAlert> scheduledAlerts;
    private boolean showTitle;

    private AlertsPartialFragmentBinding binding;

    /**
     * The framework recreates fragments through this empty constructor, so the data travels in the
     * arguments that newInstance sets rather than in constructor parameters.
     */
    public AlertsPartialFragment() {}

    public static AlertsPartialFragment newInstance(List<? extends BaseAlert> scheduledAlerts, boolean showTitle) {
        Bundle bundle = new Bundle();
        Gson gson = new Gson();

        // Any BaseAlert subtype is written with Gson, but onCreateView reads it back as
        // ScheduledAlert, so only fields whose names match survive the round trip.
        String scheduledAlertsJson = gson.toJson(scheduledAlerts);

        bundle.putString(ARG_ALERT_ROWS_JSON, scheduledAlertsJson);
        bundle.putBoolean(ARG_SHOW_TITLE, showTitle);

        AlertsPartialFragment fragment = new AlertsPartialFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = AlertsPartialFragmentBinding.inflate(inflater, container, false);

        // getArguments() is non-null only when the fragment was built through newInstance; a
        // missing string makes Gson return null, which the adapter counts as zero rows.
        String scheduledAlertsJson = getArguments().getString(ARG_ALERT_ROWS_JSON, null);
        showTitle                  = getArguments().getBoolean(ARG_SHOW_TITLE);

        Type scheduledAlertsType = new TypeToken<List<ScheduledAlert>>(){}.getType();
        scheduledAlerts = new Gson().fromJson(scheduledAlertsJson, scheduledAlertsType);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        AlertsPartialAdapter adapter = new AlertsPartialAdapter(scheduledAlerts, new AlertsPartialAdapter.Listener() {
        });


        binding.tvTitle.setText(getString(R.string.alerts));

        if(showTitle) {
            binding.tvTitle.setVisibility(View.VISIBLE);
        } else {
            binding.tvTitle.setVisibility(View.GONE);
        }
        binding.alertsRecycler.setAdapter(adapter);

        binding.alertsRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

    }


}

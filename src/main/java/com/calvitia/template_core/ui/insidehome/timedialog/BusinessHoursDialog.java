package com.calvitia.template_core.ui.insidehome.timedialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.calvitia.positioning.coreObjects.Hours;
import com.calvitia.template_core.R;
import com.calvitia.template_core.databinding.TimeTableFragmentBinding;
import com.calvitia.template_core.ui.insidehome.InsideHomeViewModel;

import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.util.Date;
import java.util.List;

/**
 * The property's opening hours for each day of the week, Sunday first, with today's date.
 */
public class BusinessHoursDialog extends DialogFragment {

    private InsideHomeViewModel viewModel;

    /**
     * The view model is kept in a field, not in the arguments, so it is lost when the system
     * recreates the dialog. onCreateView then dismisses it.
     */
    public static BusinessHoursDialog newInstance(InsideHomeViewModel viewModel) {
        BusinessHoursDialog dialog = new BusinessHoursDialog();
        dialog.viewModel = viewModel;
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        TimeTableFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.time_table_fragment, container, false);
        if (viewModel == null) {
            // recreated without its view model: nothing to show
            dismissAllowingStateLoss();
            return binding.getRoot();
        }
        TextView[] days = {binding.day1, binding.day2, binding.day3, binding.day4, binding.day5, binding.day6, binding.day7};
        TextView[] times = {binding.time1, binding.time2, binding.time3, binding.time4, binding.time5, binding.time6, binding.time7};
        String[] weekdays = new DateFormatSymbols().getWeekdays();
        List<Hours> weekHours = viewModel.getWeekHours().getValue();
        // day indexes the seven-view arrays, so Hours.Sunday to Hours.Saturday must span 0 to 6.
        // getWeekdays is 1-based with an empty slot 0, hence day + 1 (Sunday 0 reads slot 1).
        for (int day = Hours.Sunday; day <= Hours.Saturday; day++) {
            days[day].setText(weekdays[day + 1]);
            // Closed is the default for a day with no entry. If several entries share a day, the
            // last one wins.
            times[day].setText(R.string.template_closed);
            if (weekHours != null) {
                for (Hours hours : weekHours) {
                    if (hours.getDayOfWeek() == day) {
                        times[day].setText(hours.getOpenCloseTime(requireContext()));
                    }
                }
            }
        }
        // Today's date in the device's locale, in full style.
        binding.todayDate.setText(DateFormat.getDateInstance(DateFormat.FULL).format(new Date()));
        binding.cityCountryName.setText(viewModel.getCityCountryName().getValue());
        return binding.getRoot();
    }
}

/*
 * Maps two seek bars onto the [min, max] range from the arguments, treating progress as a percent
 * from 0 to 100 (SeekBar's default maximum), and reports low and high through
 * CallbackDispatcher.onRangeChanged. The bars are first read as they stand, then any saved
 * "low:high" choice from the filter screen is applied, and only then are the listeners attached,
 * so that setup fires no listener. onDestroyView clears the screen's choices for the key and adds
 * one back only for a narrowed range.
 */
package com.belrito.base.fragment.filters;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrito.base.R;
import com.belrito.base.activity.CommonFiltersActivity;

import com.belrito.base.fragment.BaseFragment;

/**
 * A range filter page (filterKey, its "min" and "max"): a slider for the low and one for the high end, whole
 * numbers, shown through CallbackDispatcher.onRangeChanged, at first the filter screen's; a narrowed range goes to
 * the filter screen as "low:high" when the page closes.
 */
public class FilterRangeTypeFragment extends BaseFragment {

    public app.filter.FilterItem filter;
    public TextView minText, maxText;
    public SeekBar minBar, maxBar;
    /**
     * The whole-number bounds last computed; onDestroyView reads them.
     */
    public long low, high;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_filter_range, container, false);
        minText = view.findViewById(R.id.minTv);
        maxText = view.findViewById(R.id.maxTv);
        minBar = view.findViewById(R.id.minSb);
        maxBar = view.findViewById(R.id.maxSb);
        filter = new app.filter.FilterItem();
        filter.key = args().getString("filterKey");
        filter.min = args().getDouble("min");
        filter.max = args().getDouble("max");
        SeekBar.OnSeekBarChangeListener moved = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // When the bars cross, the other bar is moved to the same progress, which keeps
                // low at or below high.
                if (minBar.getProgress() > maxBar.getProgress()) {
                    (bar == minBar ? maxBar : minBar).setProgress(progress);
                }
                // Low is floored and high is ceiled so the range rounds outward: with min 10 and
                // max 95, progress 33 gives 38.05, so 38, and progress 50 gives 52.5, so 53.
                low = (long) Math.floor(filter.min + (filter.max - filter.min) * minBar.getProgress() / 100);
                high = (long) Math.ceil(filter.min + (filter.max - filter.min) * maxBar.getProgress() / 100);
                new app.callback.CallbackDispatcher(FilterRangeTypeFragment.this).onRangeChanged(low, high);
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        };
        // Called directly, before listeners are attached, to compute low, high and the texts from
        // the bars' current positions.
        moved.onProgressChanged(minBar, 0, false);
        for (filtermodel.FilterValue chosen : ((CommonFiltersActivity) getActivity()).chosen(filter.key)) {
            // The saved value is "low:high", so "20:80" gives low 20 and high 80; a value without
            // a colon throws ArrayIndexOutOfBoundsException.
            String[] range = chosen.value.split(":");
            low = Long.parseLong(range[0]);
            high = Long.parseLong(range[1]);
            // The inverse of the mapping above: with min 0 and max 200, low 20 puts the bar at 10
            // and high 80 at 40; no listener is attached yet, so low and high are set here and
            // reported directly.
            minBar.setProgress((int) Math.round((low - filter.min) * 100 / (filter.max - filter.min)));
            maxBar.setProgress((int) Math.round((high - filter.min) * 100 / (filter.max - filter.min)));
            new app.callback.CallbackDispatcher(this).onRangeChanged(low, high);
        }
        minBar.setOnSeekBarChangeListener(moved);
        maxBar.setOnSeekBarChangeListener(moved);
        return view;
    }

    @Override
    public void onDestroyView() {
        CommonFiltersActivity screen = (CommonFiltersActivity) getActivity();
        // Cleared first so that a full range leaves no entry for this key.
        screen.clearSelections(filter.key);
        // With min 0 and max 200, a range of 0 to 200 adds nothing, while 20 to 200 adds "20:200".
        if (low > filter.min || high < filter.max) {
            filtermodel.FilterValue range = new filtermodel.FilterValue();
            range.key = filter.key;
            range.value = low + ":" + high;
            // The label is the two texts as currently displayed, joined with " - ".
            range.label = minText.getText() + " - " + maxText.getText();
            screen.selectedFilterValues.add(range);
        }
        super.onDestroyView();
    }
}

// Stand-in replacement of the Android-PickerView library (TimePickerView), written for this project.
// Columns: the fields set in setType (year, month, day, hour, minute, second), within the range.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final NumberPicker[] pickers = new NumberPicker[6];
    private int minYear;

    public TimePickerView(PickerOptions o) {
        super(o);
    }

    public void setDate(Calendar date) {
        options.date = date;
    }

    private Calendar clamp(Calendar c) {
        if (options.startDate != null && c.before(options.startDate)) c.setTimeInMillis(options.startDate.getTimeInMillis());
        if (options.endDate != null && c.after(options.endDate)) c.setTimeInMillis(options.endDate.getTimeInMillis());
        return c;
    }

    private static String[] numbers(int from, int to) {
        String[] s = new String[Math.max(0, to - from + 1)];
        for (int i = 0; i < s.length; i++) s[i] = String.valueOf(from + i);
        return s;
    }

    @Override
    protected void fillColumns() {
        Calendar now = Calendar.getInstance();
        Calendar d = clamp(options.date != null ? (Calendar) options.date.clone() : now);
        minYear = options.startDate != null ? options.startDate.get(Calendar.YEAR) : 1900;
        int maxYear = options.endDate != null ? options.endDate.get(Calendar.YEAR) : 2100;
        // Only the year column follows startDate and endDate here, while months, days and times
        // always show their full range and an out-of-range pick is pulled back by clamp when read;
        // the library instead narrows the month, day and time columns at the ends of the range.
        int[][] ranges = {{minYear, maxYear}, {1, 12}, {1, d.getActualMaximum(Calendar.DAY_OF_MONTH)}, {0, 23}, {0, 59}, {0, 59}};
        NumberPicker.OnValueChangeListener change = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (pickers[2] != null && picker != pickers[2]) {
                    Calendar c = selected(false);
                    c.set(Calendar.DAY_OF_MONTH, 1);
                    int day = pickers[2].getValue();
                    setLabels(pickers[2], numbers(1, c.getActualMaximum(Calendar.DAY_OF_MONTH)), day);
                }
                if (options.timeSelectChangeListener != null) options.timeSelectChangeListener.onTimeSelectChanged(selected(true).getTime());
            }
        };
        for (int i = 0; i < 6; i++) {
            pickers[i] = null;
            if (options.type == null || i >= options.type.length || !options.type[i]) continue;
            int v = d.get(FIELDS[i]) + (i == 1 ? 1 : 0);
            pickers[i] = addColumn(numbers(ranges[i][0], ranges[i][1]), v - ranges[i][0]);
            pickers[i].setOnValueChangedListener(change);
        }
    }

    /** The date the columns show; fields without a column are day 1 and 00:00:00. */
    private Calendar selected(boolean clamp) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(pickers[0] != null ? minYear + pickers[0].getValue() : c.get(Calendar.YEAR),
                pickers[1] != null ? pickers[1].getValue() : 0, 1,
                pickers[3] != null ? pickers[3].getValue() : 0,
                pickers[4] != null ? pickers[4].getValue() : 0,
                pickers[5] != null ? pickers[5].getValue() : 0);
        if (pickers[2] != null) c.set(Calendar.DAY_OF_MONTH, Math.min(pickers[2].getValue() + 1, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return clamp ? clamp(c) : c;
    }

    @Override
    protected void onSubmit(View v) {
        Calendar c = selected(true);
        options.date = c;
        if (options.timeSelectListener != null) options.timeSelectListener.onTimeSelect(c.getTime(), v);
    }
}

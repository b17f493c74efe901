// Stand-in replacement of the Android-PickerView library (TimePickerBuilder), written for this project.
// Colours, divider and line spacing are cosmetic and not applied.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

public class TimePickerBuilder {
    private final PickerOptions o = new PickerOptions();

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        o.context = context;
        o.timeSelectListener = listener;
    }

    public TimePickerBuilder setTimeSelectChangeListener(OnTimeSelectChangeListener l) { o.timeSelectChangeListener = l; return this; }
    public TimePickerBuilder setRangDate(Calendar start, Calendar end) { o.startDate = start; o.endDate = end; return this; }
    public TimePickerBuilder setDate(Calendar date) { o.date = date; return this; }
    public TimePickerBuilder setTitleText(String text) { o.textTitle = text; return this; }
    public TimePickerBuilder setType(boolean[] type) { o.type = type; return this; }
    public TimePickerBuilder setDividerColor(int color) { return this; }
    public TimePickerBuilder setTextColorCenter(int color) { return this; }
    public TimePickerBuilder setTextColorOut(int color) { return this; }
    public TimePickerBuilder setContentTextSize(int size) { o.textSizeContent = size; return this; }
    public TimePickerBuilder setSubmitText(String text) { o.textSubmit = text; return this; }
    public TimePickerBuilder setSubmitColor(int color) { o.colorSubmit = color; return this; }
    public TimePickerBuilder setSubCalSize(int size) { o.textSizeSubmitCancel = size; return this; }
    public TimePickerBuilder setCancelText(String text) { o.textCancel = text; return this; }
    public TimePickerBuilder setCancelColor(int color) { o.colorCancel = color; return this; }
    public TimePickerBuilder setLineSpacingMultiplier(float m) { return this; }
    /**
     * Ignored here; in the library, true shows the picker as a dialog rather than docked at the
     * bottom.
     */
    public TimePickerBuilder isDialog(boolean dialog) { return this; }

    public TimePickerView build() {
        return new TimePickerView(o);
    }
}

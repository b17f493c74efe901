// Stand-in replacement of the Android-PickerView library (OptionsPickerBuilder), written for this project.
// Colours, divider and line spacing are cosmetic and not applied.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {
    private final PickerOptions o = new PickerOptions();

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        o.context = context;
        o.optionsSelectListener = listener;
    }

    public OptionsPickerBuilder setTitleText(String text) { o.textTitle = text; return this; }
    /**
     * Android-PickerView draws its wheels with the divider colour, centre and outer text colours
     * and line spacing; this stub drops all four.
     */
    public OptionsPickerBuilder setDividerColor(int color) { return this; }
    public OptionsPickerBuilder setTextColorCenter(int color) { return this; }
    public OptionsPickerBuilder setTextColorOut(int color) { return this; }
    public OptionsPickerBuilder setContentTextSize(int size) { o.textSizeContent = size; return this; }
    public OptionsPickerBuilder setSubmitText(String text) { o.textSubmit = text; return this; }
    public OptionsPickerBuilder setSubmitColor(int color) { o.colorSubmit = color; return this; }
    public OptionsPickerBuilder setSubCalSize(int size) { o.textSizeSubmitCancel = size; return this; }
    public OptionsPickerBuilder setCancelText(String text) { o.textCancel = text; return this; }
    public OptionsPickerBuilder setCancelColor(int color) { o.colorCancel = color; return this; }
    public OptionsPickerBuilder setLineSpacingMultiplier(float m) { return this; }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<T>(o);
    }
}

// Stand-in replacement of the Android-PickerView library (OptionsPickerView), written for this project.
// One column, or two where the second shows options2.get(first selection).
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private List<T> items1;
    private List<? extends List<T>> items2;
    private int sel1;
    private NumberPicker p1, p2;

    public OptionsPickerView(PickerOptions o) {
        super(o);
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null);
    }

    public void setPicker(List<T> options1, List<? extends List<T>> options2) {
        items1 = options1;
        items2 = options2;
    }

    public void setSelectOptions(int option1) {
        sel1 = option1;
    }

    private static String[] labels(List<?> items) {
        String[] s = new String[items == null ? 0 : items.size()];
        for (int i = 0; i < s.length; i++) {
            Object o = items.get(i);
            s[i] = o instanceof IPickerViewData ? ((IPickerViewData) o).getPickerViewText() : String.valueOf(o);
        }
        return s;
    }

    private List<T> second(int i) {
        return items2 != null && i >= 0 && i < items2.size() ? items2.get(i) : null;
    }

    @Override
    protected void fillColumns() {
        p1 = addColumn(labels(items1), sel1);
        p2 = null;
        if (items2 != null) {
            p2 = addColumn(labels(second(p1.getValue())), 0);
            p1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    setLabels(p2, labels(second(newVal)), 0);
                }
            });
        }
    }

    @Override
    protected void onSubmit(View v) {
        sel1 = p1.getValue();
        // The third index is always 0 here, because this stub shows at most two columns; the
        // library's setPicker accepts up to three levels and reports the third selection.
        if (options.optionsSelectListener != null)
            options.optionsSelectListener.onOptionsSelect(sel1, p2 != null ? p2.getValue() : 0, 0, v);
    }
}

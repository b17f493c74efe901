// Stand-in replacement of the Android-PickerView library (BasePickerView), written for this project.
// The picker is a Dialog: a bar (cancel, title, submit) over one NumberPicker per column.
// Tests find the shown dialog and click ID_SUBMIT (text = the submit text) or set a column (ID_COLUMN + i).
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

public abstract class BasePickerView {
    public static final int ID_SUBMIT = 0x0f000001, ID_CANCEL = 0x0f000002, ID_COLUMN = 0x0f000010;
    protected final PickerOptions options;
    protected final LinearLayout columns;
    private final LinearLayout container;
    private final Dialog dialog;

    protected BasePickerView(PickerOptions o) {
        options = o;
        Context c = o.context;
        container = new LinearLayout(c);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(0xffffffff);
        LinearLayout bar = new LinearLayout(c);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = button(c, ID_CANCEL, o.textCancel, o.colorCancel);
        TextView title = new TextView(c);
        title.setText(o.textTitle);
        title.setGravity(Gravity.CENTER);
        TextView submit = button(c, ID_SUBMIT, o.textSubmit, o.colorSubmit);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        columns = new LinearLayout(c);
        container.addView(bar);
        container.addView(columns);
        dialog = new Dialog(c);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(container);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onSubmit(v);
            }
        });
    }

    private TextView button(Context c, int id, String text, int color) {
        TextView t = new TextView(c);
        t.setId(id);
        t.setText(text);
        t.setTextColor(color);
        t.setTextSize(options.textSizeSubmitCancel);
        t.setPadding(30, 20, 30, 20);
        return t;
    }

    /** Adds a column showing labels, starting at row sel. */
    protected NumberPicker addColumn(String[] labels, int sel) {
        NumberPicker p = new NumberPicker(options.context);
        p.setId(ID_COLUMN + columns.getChildCount());
        p.setWrapSelectorWheel(false);
        setLabels(p, labels, sel);
        columns.addView(p, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return p;
    }

    protected static void setLabels(NumberPicker p, String[] labels, int sel) {
        if (labels.length == 0) labels = new String[]{""};
        p.setDisplayedValues(null);
        p.setMinValue(0);
        p.setMaxValue(labels.length - 1);
        p.setDisplayedValues(labels);
        p.setValue(Math.max(0, Math.min(sel, labels.length - 1)));
    }

    protected abstract void fillColumns();

    protected abstract void onSubmit(View v);

    public void show() {
        columns.removeAllViews();
        fillColumns();
        dialog.show();
    }

    /**
     * The dialog is always built here, so this never returns null; in Android-PickerView the
     * picker is shown inside the activity's decor view by default and getDialog gives a dialog
     * only when the picker was built as one.
     */
    public Dialog getDialog() {
        return dialog;
    }

    public ViewGroup getDialogContainerLayout() {
        return container;
    }
}

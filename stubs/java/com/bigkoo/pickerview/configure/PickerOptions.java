// Stand-in replacement of the Android-PickerView library (PickerOptions, the builders' settings), written for this project.
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnTimeSelectListener timeSelectListener;
    public OnTimeSelectChangeListener timeSelectChangeListener;
    public OnOptionsSelectListener optionsSelectListener;
    public Calendar startDate, endDate, date;
    public boolean[] type = {true, true, true, false, false, false};
    public String textTitle = "", textSubmit = "确定", textCancel = "取消";
    public int colorSubmit = 0xff057dff, colorCancel = 0xff057dff, textSizeSubmitCancel = 17, textSizeContent = 18;
}

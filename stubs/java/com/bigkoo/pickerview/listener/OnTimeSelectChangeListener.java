// Stand-in replacement of the Android-PickerView library (OnTimeSelectChangeListener), written for this project.
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}

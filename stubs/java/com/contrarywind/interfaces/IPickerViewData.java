// Stand-in replacement of the Android-PickerView library (IPickerViewData, label of an option), written for this project.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}

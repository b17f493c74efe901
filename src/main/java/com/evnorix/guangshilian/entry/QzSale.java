/*
 * Salary range option that a picker can show directly. getPickerViewText returns title, so the
 * wheel shows the title, and a null title gives the picker null.
 */
package com.evnorix.guangshilian.entry;

import com.contrarywind.interfaces.IPickerViewData;
import java.io.Serializable;

/**
 * 薪资范围, index/salary_list 的 data.list; 选择器显示 title。
 */
public class QzSale implements Serializable, IPickerViewData {

    private String id;
    private String title;

    @Override
    public String getPickerViewText() {
        return title;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}

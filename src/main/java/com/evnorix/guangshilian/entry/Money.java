/*
 * Extends BaseBean with a package-visible list of MoneyYe as its data.
 */
package com.evnorix.guangshilian.entry;

import java.util.List;

public class Money extends BaseBean {
    List<MoneyYe> data;

    public void setData(List<MoneyYe> data) {
        this.data = data;
    }

    public List<MoneyYe> getData() {
        return data;
    }
}

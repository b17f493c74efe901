/*
 * Extends BaseBean with a data field holding a list of Industry objects, stored and returned by
 * reference.
 */
package com.evnorix.guangshilian.entry;

import java.util.List;

public class IndustryList extends BaseBean {

    private List<Industry> data;

    public void setData(List<Industry> data) {
        this.data = data;
    }

    public List<Industry> getData() {
        return data;
    }
}

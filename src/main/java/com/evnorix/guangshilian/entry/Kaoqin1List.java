/*
 * Extends BaseBean with a data field holding a list of Kaoqin1 wrappers, so the KaoqinFinal items
 * sit two lists deep.
 */
package com.evnorix.guangshilian.entry;

import java.util.List;

public class Kaoqin1List extends BaseBean {

    private List<Kaoqin1> data;

    public void setData(List<Kaoqin1> data) {
        this.data = data;
    }

    public List<Kaoqin1> getData() {
        return data;
    }
}

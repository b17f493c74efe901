/*
 * Extends BaseBean with one data field of type Kaoqin, null until set.
 */
package com.evnorix.guangshilian.entry;

public class KaoqinRoot extends BaseBean {
    private Kaoqin data;

    public void setData(Kaoqin data) {
        this.data = data;
    }

    public Kaoqin getData() {
        return data;
    }

}

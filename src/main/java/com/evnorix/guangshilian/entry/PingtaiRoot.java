/*
 * Extends BaseBean with one Pingtai as its data, null until set.
 */
package com.evnorix.guangshilian.entry;

public class PingtaiRoot extends BaseBean {
    private Pingtai data;

    public void setData(Pingtai data) {
        this.data = data;
    }

    public Pingtai getData() {
        return data;
    }
}

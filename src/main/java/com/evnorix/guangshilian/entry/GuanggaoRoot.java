/*
 * Extends BaseBean with one data field holding a single Guanggao value.
 */
package com.evnorix.guangshilian.entry;

public class GuanggaoRoot extends BaseBean {

    private Guanggao data;

    public void setData(Guanggao data) {
        this.data = data;
    }

    public Guanggao getData() {
        return data;
    }
}

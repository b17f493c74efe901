/*
 * Extends BaseBean with a data field holding an HyList wrapper.
 */
package com.evnorix.guangshilian.entry;

public class HyRoot extends BaseBean {

    private HyList data;

    public void setData(HyList data) {
        this.data = data;
    }

    public HyList getData() {
        return data;
    }
}

/*
 * Extends BaseBean with one data field that carries a GsInfoList page.
 */
package com.evnorix.guangshilian.entry;

public class GsInfoRoot extends BaseBean {

    private GsInfoList data;

    public void setData(GsInfoList data) {
        this.data = data;
    }

    public GsInfoList getData() {
        return data;
    }
}

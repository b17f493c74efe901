/*
 * Wraps a RizhiList as data, beside the fields inherited from BaseBean.
 */
package com.evnorix.guangshilian.entry;

public class RizhiRoot extends BaseBean {
    private RizhiList data;

    public void setData(RizhiList data) {
        this.data = data;
    }

    public RizhiList getData() {

        return data;
    }
}

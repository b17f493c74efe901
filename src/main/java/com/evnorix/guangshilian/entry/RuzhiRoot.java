/*
 * Wraps a RuzhiList as data, beside the fields inherited from BaseBean.
 */
package com.evnorix.guangshilian.entry;

public class RuzhiRoot extends BaseBean {
    private RuzhiList data;

    public void setData(RuzhiList data) {
        this.data = data;
    }

    public RuzhiList getData() {

        return data;
    }
}

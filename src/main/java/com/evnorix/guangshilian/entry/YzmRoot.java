/*
 * Wraps a single Yzm as data, beside the fields inherited from BaseBean.
 */
package com.evnorix.guangshilian.entry;

public class YzmRoot extends BaseBean {
    private Yzm data;

    public void setData(Yzm data) {
        this.data = data;
    }

    public Yzm getData() {

        return data;
    }
}

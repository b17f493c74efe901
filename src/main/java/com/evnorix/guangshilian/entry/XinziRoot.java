/*
 * Wraps a single Xinzi as data, beside the fields inherited from BaseBean.
 */
package com.evnorix.guangshilian.entry;

public class XinziRoot extends BaseBean {
    private Xinzi data;

    public void setData(Xinzi data) {
        this.data = data;
    }

    public Xinzi getData() {
        return data;
    }
}

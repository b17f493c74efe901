/*
 * Wraps a single SysContent as data, beside the fields inherited from BaseBean.
 */
package com.evnorix.guangshilian.entry;

public class SysContentRoot extends BaseBean {
    private SysContent data;

    public void setData(SysContent data) {
        this.data = data;
    }

    public SysContent getData() {

        return data;
    }
}

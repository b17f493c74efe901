/*
 * Wraps a single Version as data, beside the fields inherited from BaseBean.
 */
package com.evnorix.guangshilian.entry;

public class VersionRoot extends BaseBean {
    private Version data;

    public void setData(Version data) {
        this.data = data;
    }

    public Version getData() {

        return data;
    }
}

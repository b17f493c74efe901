/*
 * Extends BaseBean with a data field holding one JobDir detail.
 */
package com.evnorix.guangshilian.entry;

public class JobDirRoot extends BaseBean {

    private JobDir data;

    public void setData(JobDir data) {
        this.data = data;
    }

    public JobDir getData() {
        return data;
    }
}

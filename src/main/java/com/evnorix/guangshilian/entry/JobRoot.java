/*
 * Extends BaseBean with a data field holding one JobList page.
 */
package com.evnorix.guangshilian.entry;

public class JobRoot extends BaseBean {

    private JobList data;

    public void setData(JobList data) {
        this.data = data;
    }

    public JobList getData() {
        return data;
    }
}

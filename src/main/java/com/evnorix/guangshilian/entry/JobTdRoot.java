/*
 * Extends BaseBean with a data field holding a JobRtList.
 */
package com.evnorix.guangshilian.entry;

public class JobTdRoot extends BaseBean {

    private JobRtList data;

    public void setData(JobRtList data) {
        this.data = data;
    }

    public JobRtList getData() {
        return data;
    }
}

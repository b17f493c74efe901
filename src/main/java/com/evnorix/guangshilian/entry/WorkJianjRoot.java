package com.evnorix.guangshilian.entry;

/**
 * Adds one Workjianj under data; getData returns null until set.
 */
public class WorkJianjRoot extends BaseBean {
    private Workjianj data;

    public void setData(Workjianj data) {
        this.data = data;
    }

    public Workjianj getData() {

        return data;
    }
}

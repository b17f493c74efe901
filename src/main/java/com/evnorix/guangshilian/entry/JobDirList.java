/*
 * Extends BaseBean with a data field holding a list of JobDir detail objects, stored and returned
 * by reference.
 */
package com.evnorix.guangshilian.entry;

import java.util.List;

public class JobDirList extends BaseBean {


    private List<JobDir> data;

    public void setData(List<JobDir> data) {
        this.data = data;
    }

    public List<JobDir> getData() {
        return data;
    }
}

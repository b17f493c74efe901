package com.evnorix.guangshilian.entry;

import java.io.Serializable;
import java.util.List;

/**
 * Unlike the Root classes, this does not extend BaseBean and its list is named workList.
 */
public class WorkRoot implements Serializable {
    private List<Work> workList;

    public void setWorkList(List<Work> workList) {
        this.workList = workList;
    }

    public List<Work> getWorkList() {
        return workList;
    }
}

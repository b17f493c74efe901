/*
 * Holds only a list of Ruzhi entries, without paging counters. getList returns the same reference
 * that was passed to setList.
 */
package com.evnorix.guangshilian.entry;

import java.io.Serializable;
import java.util.List;

public class RuzhiList implements Serializable {
    private List<Ruzhi> list;

    public void setList(List<Ruzhi> list) {
        this.list = list;
    }

    public List<Ruzhi> getList() {

        return list;
    }
}

/*
 * Wraps a single list of MapBean. getList returns the stored list reference, or null if setList
 * was never called.
 */
package com.evnorix.guangshilian.entry;

import java.io.Serializable;
import java.util.List;

public class MapList implements Serializable {
    private List<MapBean> list;

    public void setList(List<MapBean> list) {
        this.list = list;
    }

    public List<MapBean> getList() {
        return list;
    }
}

/*
 * Wraps the data object of the district list response, holding its Area list, which may be null.
 */
package com.evnorix.guangshilian.entry;

import java.io.Serializable;
import java.util.List;

/**
 * AreaRoot 的 data。
 */
public class AreaList implements Serializable {

    private List<Area> list;

    public void setList(List<Area> list) {
        this.list = list;
    }

    public List<Area> getList() {
        return list;
    }
}

/*
 * Extends BaseBean with a MapList in its data field, null until setData runs.
 */
package com.evnorix.guangshilian.entry;

public class MapBeanRoot extends BaseBean {
    private MapList data;

    public void setData(MapList data) {
        this.data = data;
    }

    public MapList getData() {
        return data;
    }
}

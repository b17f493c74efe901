/*
 * One distance-range option for the map filter: an id and its display title, both strings.
 */
package com.evnorix.guangshilian.entry;

import java.io.Serializable;

/**
 * 地图距离范围, index/distance_list 的 data.list。
 */
public class Fanwei implements Serializable {

    private String id;
    private String title;

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}

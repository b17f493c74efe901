/*
 * Data holder for one district, with an id and a display name, both kept as strings.
 */
package com.evnorix.guangshilian.entry;

import java.io.Serializable;

/**
 * 区县, 来自 index/area_list 的 data.list。
 */
public class Area implements Serializable {

    private String id;
    private String name;

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}

/*
 * One industry choice with an id and a display name, both kept as strings.
 */
package com.evnorix.guangshilian.entry;

import java.io.Serializable;

/**
 * 行业, IndustryList 的 data。
 */
public class Industry implements Serializable {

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

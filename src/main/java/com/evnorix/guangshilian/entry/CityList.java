/*
 * Wraps the data object of the city list response, holding its City list, which may be null.
 */
package com.evnorix.guangshilian.entry;

import java.io.Serializable;
import java.util.List;

/**
 * CityRoot 的 data。
 */
public class CityList implements Serializable {

    private List<City> list;

    public void setList(List<City> list) {
        this.list = list;
    }

    public List<City> getList() {
        return list;
    }
}

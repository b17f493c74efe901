/*
 * One map marker point. Coordinates and count arrive as strings, so lat and lng have to be parsed
 * before a map position can be built, and blank or non-numeric values need handling.
 */
package com.evnorix.guangshilian.entry;

import java.io.Serializable;

/**
 * 地图标注点, index/map_data 的 data.list。
 */
public class MapBean implements Serializable {

    private String lat;
    private String lng;
    /**
     * Kept as text; parse it before any arithmetic.
     */
    private String count;
    private String coordinate_name;

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setCoordinate_name(String coordinate_name) {
        this.coordinate_name = coordinate_name;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getCount() {
        return count;
    }

    public String getCoordinate_name() {
        return coordinate_name;
    }
}

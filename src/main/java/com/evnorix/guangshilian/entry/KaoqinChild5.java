/*
 * Holds normal_day_count and normal_day_list. The count is a string, so callers needing a number
 * must parse it, and Integer.parseInt throws NumberFormatException on a null or non-numeric value.
 */
package com.evnorix.guangshilian.entry;

import java.io.Serializable;
import java.util.List;

public class KaoqinChild5 implements Serializable {
    private String normal_day_count;
    private List<KaoqinFinal> normal_day_list;

    public void setNormal_day_count(String normal_day_count) {
        this.normal_day_count = normal_day_count;
    }

    public void setNormal_day_list(List<KaoqinFinal> normal_day_list) {
        this.normal_day_list = normal_day_list;
    }

    public String getNormal_day_count() {
        return normal_day_count;
    }

    public List<KaoqinFinal> getNormal_day_list() {
        return normal_day_list;
    }
}

/*
 * Holds late_count and late_day_list, each null until set. The setters take differently named
 * parameters but assign them straight to these fields.
 */
package com.evnorix.guangshilian.entry;

import java.io.Serializable;
import java.util.List;

public class KaoqinChild3 implements Serializable {
    private String late_count;

    private List<KaoqinFinal> late_day_list;

    public void setLate_count(String count) {
        this.late_count = count;
    }

    public void setLate_day_list(List<KaoqinFinal> list) {
        this.late_day_list = list;
    }

    public String getLate_count() {
        return late_count;
    }

    public List<KaoqinFinal> getLate_day_list() {
        return late_day_list;
    }
}

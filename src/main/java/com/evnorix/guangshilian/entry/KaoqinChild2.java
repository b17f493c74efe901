/*
 * Pairs an absence_count string with a list of KaoqinFinal records. The count is stored on its
 * own, so nothing here keeps it equal to the list's size.
 */
package com.evnorix.guangshilian.entry;

import java.io.Serializable;
import java.util.List;

public class KaoqinChild2 implements Serializable {
    private String absence_count;
    private List<KaoqinFinal> absence_day_list;

    public void setAbsence_count(String absence_count) {
        this.absence_count = absence_count;
    }

    public void setAbsence_day_list(List<KaoqinFinal> absence_day_list) {
        this.absence_day_list = absence_day_list;
    }

    public String getAbsence_count() {
        return absence_count;
    }

    public List<KaoqinFinal> getAbsence_day_list() {
        return absence_day_list;
    }
}

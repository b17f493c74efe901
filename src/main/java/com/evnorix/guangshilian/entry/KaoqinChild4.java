/*
 * Holds leave_early_count as a string beside leave_early_list of KaoqinFinal records. The getter
 * returns the stored list itself, so changes made through it show up in this object.
 */
package com.evnorix.guangshilian.entry;

import java.io.Serializable;
import java.util.List;

public class KaoqinChild4 implements Serializable {
    private String leave_early_count;
    private List<KaoqinFinal> leave_early_list;

    public void setLeave_early_count(String leave_early_count) {
        this.leave_early_count = leave_early_count;
    }

    public void setLeave_early_list(List<KaoqinFinal> leave_early_list) {
        this.leave_early_list = leave_early_list;
    }

    public String getLeave_early_count() {
        return leave_early_count;
    }

    public List<KaoqinFinal> getLeave_early_list() {
        return leave_early_list;
    }
}

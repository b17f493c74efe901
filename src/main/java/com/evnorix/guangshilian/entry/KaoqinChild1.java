/*
 * Holds a count and a list of KaoqinFinal records under the leave_count and leave_day_list names.
 * Both start null and change only through the setters.
 */
package com.evnorix.guangshilian.entry;

import java.io.Serializable;
import java.util.List;

public class KaoqinChild1 implements Serializable {
    private String leave_count;
    private List<KaoqinFinal> leave_day_list;

    public void setLeave_count(String leave_count) {
        this.leave_count = leave_count;
    }

    public void setLeave_day_list(List<KaoqinFinal> leave_day_list) {
        this.leave_day_list = leave_day_list;
    }

    public String getLeave_count() {
        return leave_count;
    }

    public List<KaoqinFinal> getLeave_day_list() {
        return leave_day_list;
    }
}

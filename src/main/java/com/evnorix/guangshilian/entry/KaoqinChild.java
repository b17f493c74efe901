/*
 * Pairs a count kept as text with a list of KaoqinFinal entries.
 */
package com.evnorix.guangshilian.entry;

import java.io.Serializable;
import java.util.List;

public class KaoqinChild implements Serializable {

    /**
     * Stored separately from the list, and nothing here makes it equal work_day_list.size(), so
     * the two can disagree, for example "3" beside a list of two.
     */
    private String work_count;

    private List<KaoqinFinal> work_day_list;

    public void setWork_count(String work_count) {
        this.work_count = work_count;
    }

    public void setWork_day_list(List<KaoqinFinal> work_day_list) {
        this.work_day_list = work_day_list;
    }

    public String getWork_count() {
        return work_count;
    }

    public List<KaoqinFinal> getWork_day_list() {
        return work_day_list;
    }
}

/*
 * Holds one page of Qingjia entries plus four paging counters. The counters are Integer wrappers,
 * so a missing value reads back as null, and unboxing it into an int throws NullPointerException.
 */
package com.evnorix.guangshilian.entry;

import java.io.Serializable;
import java.util.List;

public class QingjiaList implements Serializable {
    private Integer total;
    private Integer per_page;
    private Integer current_page;
    private Integer last_page;
    /**
     * Returned by getData as the same reference, not a copy, so changes made to that list show up
     * here too.
     */
    private List<Qingjia> data;

    public void setCurrent_page(Integer current_page) {
        this.current_page = current_page;
    }

    public void setData(List<Qingjia> data) {
        this.data = data;
    }

    public void setLast_page(Integer last_page) {
        this.last_page = last_page;
    }

    public void setPer_page(Integer per_page) {
        this.per_page = per_page;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public Integer getTotal() {

        return total;
    }

    public Integer getPer_page() {
        return per_page;
    }

    public Integer getCurrent_page() {
        return current_page;
    }

    public Integer getLast_page() {
        return last_page;
    }

    public List<Qingjia> getData() {
        return data;
    }
}

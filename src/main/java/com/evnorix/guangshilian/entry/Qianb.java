/*
 * Holds one page of Qianbao entries with its paging counters. total, per_page, current_page and
 * last_page are Integer wrappers, so an absent value stays null rather than zero, and unboxing it
 * into an int throws NullPointerException.
 */
package com.evnorix.guangshilian.entry;

import java.io.Serializable;
import java.util.List;

public class Qianb implements Serializable {
    private Integer total;
    private Integer per_page;
    private Integer current_page;
    private Integer last_page;
    /**
     * Null until setData is called. getData hands back this same list reference, not a copy, so
     * edits made through it change this object.
     */
    private List<Qianbao> data;

    public void setCurrent_page(Integer current_page) {
        this.current_page = current_page;
    }

    public void setData(List<Qianbao> data) {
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

    public List<Qianbao> getData() {
        return data;
    }
}

/*
 * Holds one page of Qiuzhi entries with four Integer paging counters. Unlike the other page
 * holders here, it extends BaseBean, so it also carries whatever fields that base class defines.
 */
package com.evnorix.guangshilian.entry;

import java.util.List;

public class QiuzhiList extends BaseBean {

    private Integer total;
    private Integer per_page;
    private Integer current_page;
    private Integer last_page;

    /**
     * Null until setData runs. getData returns the same list, not a copy, so edits through it
     * change this object.
     */
    private List<Qiuzhi> data;

    public void setCurrent_page(Integer current_page) {
        this.current_page = current_page;
    }

    public void setData(List<Qiuzhi> data) {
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

    public List<Qiuzhi> getData() {

        return data;
    }
}

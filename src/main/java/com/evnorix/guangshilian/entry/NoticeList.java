/*
 * A page of Notice records with paging values and an extra count field, all boxed Integers that
 * start null.
 */
package com.evnorix.guangshilian.entry;

import java.io.Serializable;
import java.util.List;

public class NoticeList implements Serializable {
    /**
     * count is stored independently of total and of the size of data, and nothing here keeps them
     * consistent.
     */
    private Integer count;
    private Integer current_page;
    private List<Notice> data;
    private Integer last_page;
    private Integer per_page;
    private Integer total;

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setCurrent_page(Integer current_page) {
        this.current_page = current_page;
    }

    public void setData(List<Notice> data) {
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

    public Integer getCount() {
        return count;
    }

    public Integer getTotal() {
        return total;
    }

    public Integer getPer_page() {
        return per_page;
    }

    /**
     * Returns the boxed value, so a caller computing current_page + 1 on an unset page gets a
     * NullPointerException during unboxing.
     */
    public Integer getCurrent_page() {
        return current_page;
    }

    public Integer getLast_page() {
        return last_page;
    }

    public List<Notice> getData() {
        return data;
    }
}

/*
 * Holds one page of JobBean rows with four paging integers and two string counters. Each value is
 * stored and returned unchanged, and no method checks that the list size matches per_page or that
 * current_page lies within last_page.
 */
package com.evnorix.guangshilian.entry;

import java.io.Serializable;
import java.util.List;

public class JobList implements Serializable {

    /**
     * These are nullable Integer wrappers, and == between two of them tests identity. For example,
     * two Integer 200 values from Integer.valueOf are distinct objects, so use equals, or unbox
     * after a null check.
     */
    private Integer total;
    private Integer per_page;
    private Integer current_page;
    private Integer last_page;
    private List<JobBean> data;
    /**
     * The counters are text while the paging values are Integer, so parse them before doing
     * arithmetic.
     */
    private String count_ing;
    private String count_refuse;

    public void setCount_ing(String count_ing) {
        this.count_ing = count_ing;
    }

    public void setCount_refuse(String count_refuse) {
        this.count_refuse = count_refuse;
    }

    public void setCurrent_page(Integer current_page) {
        this.current_page = current_page;
    }

    public void setData(List<JobBean> data) {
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

    public String getCount_ing() {
        return count_ing;
    }

    public String getCount_refuse() {
        return count_refuse;
    }

    public List<JobBean> getData() {
        return data;
    }
}

/*
 * One page of company results. It holds paging counters next to the List of Gongsi entries for
 * that page. All values are stored exactly as set, so nothing here checks that current_page stays
 * within last_page or that the list size matches per_page.
 */
package com.evnorix.guangshilian.entry;

import java.io.Serializable;
import java.util.List;

public class GongsiList implements Serializable {

    /**
     * Boxed Integers may be null. Unboxing into an int, as in a page comparison, throws
     * NullPointerException when a counter is missing.
     */
    private Integer total;
    private Integer per_page;
    private Integer current_page;
    private Integer last_page;
    private List<Gongsi> data;


    public void setCurrent_page(Integer current_page) {
        this.current_page = current_page;
    }

    public void setData(List<Gongsi> data) {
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

    /**
     * Returns the stored list itself, possibly null, without copying.
     */
    public List<Gongsi> getData() {
        return data;
    }


}

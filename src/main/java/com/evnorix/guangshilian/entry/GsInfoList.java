/*
 * Groups one page of GsInfo records with four paging integers. The values are stored and returned
 * exactly as set, and nothing checks that they agree with one another or with the list size.
 */
package com.evnorix.guangshilian.entry;

import java.io.Serializable;
import java.util.List;

public class GsInfoList implements Serializable {

    /**
     * These are Integer wrappers, not int, so each can be null, and unboxing a null one into an
     * int throws NullPointerException.
     */
    private Integer total;
    private Integer per_page;
    private Integer current_page;
    private Integer last_page;
    private List<GsInfo> list;
    public void setCurrent_page(Integer current_page) {
        this.current_page = current_page;
    }

    public void setLast_page(Integer last_page) {
        this.last_page = last_page;
    }

    public void setList(List<GsInfo> list) {
        this.list = list;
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

    public List<GsInfo> getList() {
        // Returns the stored list reference itself, so changes made through it show up in this
        // object.
        return list;
    }

}

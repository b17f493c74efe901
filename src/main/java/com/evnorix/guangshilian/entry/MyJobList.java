/*
 * One page of MyJob records, with the paging fields current_page, last_page, per_page and total
 * stored alongside.
 */
package com.evnorix.guangshilian.entry;

import java.io.Serializable;
import java.util.List;

public class MyJobList  implements Serializable {
    /**
     * Paging values are boxed Integers that stay null until set, and unboxing a null one, as in
     * current_page < last_page, throws NullPointerException. Nothing here checks that the size of
     * data matches per_page.
     */
    private Integer current_page;
    private List<MyJob> data;
    private Integer last_page;
    private Integer per_page;
    private Integer total;

    public void setCurrent_page(Integer current_page) {
        this.current_page = current_page;
    }

    public void setData(List<MyJob> data) {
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

    public List<MyJob> getData() {
        return data;
    }
}

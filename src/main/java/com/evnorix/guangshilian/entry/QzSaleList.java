/*
 * Carries a list of QzSale entries, with no paging counters, alongside the fields inherited from
 * BaseBean.
 */
package com.evnorix.guangshilian.entry;

import java.util.List;

public class QzSaleList extends BaseBean {
    private List<QzSale> list;

    public void setList(List<QzSale> list) {
        this.list = list;
    }

    public List<QzSale> getList() {

        return list;
    }
}

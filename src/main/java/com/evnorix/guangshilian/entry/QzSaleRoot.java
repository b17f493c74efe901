/*
 * Wraps a QzSaleList as data, beside the fields inherited from BaseBean.
 */
package com.evnorix.guangshilian.entry;

public class QzSaleRoot extends BaseBean {
    private QzSaleList data;

    public void setData(QzSaleList data) {
        this.data = data;
    }

    public QzSaleList getData() {
        return data;
    }
}

/*
 * Wraps a QianbaoList as its data member, beside whatever fields it inherits from BaseBean.
 */
package com.evnorix.guangshilian.entry;

public class QianbaoRoot extends BaseBean {
    private QianbaoList data;

    public void setData(QianbaoList data) {
        this.data = data;
    }

    public QianbaoList getData() {
        return data;
    }
}

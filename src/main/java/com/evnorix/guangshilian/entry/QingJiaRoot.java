/*
 * Wraps a QingjiaList as its data member, beside whatever fields it inherits from BaseBean.
 */
package com.evnorix.guangshilian.entry;

public class QingJiaRoot extends BaseBean {

    private QingjiaList data;

    public void setData(QingjiaList data) {
        this.data = data;
    }

    public QingjiaList getData() {

        return data;
    }
}

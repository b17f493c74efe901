/*
 * Wraps a QiuzhiList as data, beside the fields inherited from BaseBean.
 */
package com.evnorix.guangshilian.entry;

public class QiuzhiRoot extends BaseBean {
    private QiuzhiList data;

    public void setData(QiuzhiList data) {
        this.data = data;
    }

    public QiuzhiList getData() {
        return data;
    }
}

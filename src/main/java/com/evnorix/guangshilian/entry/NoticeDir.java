/*
 * Extends BaseBean with a single Notice as its data, null until set.
 */
package com.evnorix.guangshilian.entry;

public class NoticeDir extends BaseBean {
    private Notice data;

    public void setData(Notice data) {
        this.data = data;
    }

    public Notice getData() {
        return data;
    }
}

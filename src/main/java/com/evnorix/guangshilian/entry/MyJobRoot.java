/*
 * Extends BaseBean with a MyJobList page as its data, null until set.
 */
package com.evnorix.guangshilian.entry;

public class MyJobRoot extends BaseBean {
    private MyJobList data;

    public void setData(MyJobList data) {
        this.data = data;
    }

    public MyJobList getData() {
        return data;
    }
}

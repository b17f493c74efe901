/*
 * Carries three Integer counts and a NoticeList page. Each starts null, and none of the counts is
 * computed from the list.
 */
package com.evnorix.guangshilian.entry;

import java.io.Serializable;

public class NoticeCount implements Serializable {
    private Integer count;
    private Integer count1;
    private Integer count2;

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setCount1(Integer count1) {
        this.count1 = count1;
    }

    public void setCount2(Integer count2) {
        this.count2 = count2;
    }

    /**
     * The list field is declared after its accessors, and Java resolves it as an ordinary instance
     * field whatever its position.
     */
    public void setList(NoticeList list) {
        this.list = list;
    }

    public NoticeList getList() {
        return list;
    }

    private NoticeList list;

    public Integer getCount() {
        return count;
    }

    public Integer getCount1() {
        return count1;
    }

    public Integer getCount2() {
        return count2;
    }
}

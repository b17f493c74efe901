/*
 * Bundles a list of Qianbao entries with a count and two user values. user_balance is kept as a
 * String, so any arithmetic on it needs parsing first, and that parse throws on null or
 * non-numeric text.
 */
package com.evnorix.guangshilian.entry;

import java.io.Serializable;
import java.util.List;

public class QianbaoList implements Serializable {
    private Integer count;
    private String user_balance;
    private String user_tel;

    /**
     * Null until setList is called. getList returns that same reference.
     */
    private List<Qianbao> list;

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setList(List<Qianbao> list) {
        this.list = list;
    }

    public void setUser_balance(String user_balance) {
        this.user_balance = user_balance;
    }

    public void setUser_tel(String user_tel) {
        this.user_tel = user_tel;
    }
    public String getUser_balance() {

        return user_balance;
    }

    public String getUser_tel() {
        return user_tel;
    }

    public Integer getCount() {

        return count;
    }

    public List<Qianbao> getList() {
        return list;
    }
}

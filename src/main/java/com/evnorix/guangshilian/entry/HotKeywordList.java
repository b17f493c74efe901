/*
 * Extends BaseBean with a data field that holds one HotKeyword object rather than a collection.
 */
package com.evnorix.guangshilian.entry;

public class HotKeywordList extends BaseBean {

    private HotKeyword data;

    public void setData(HotKeyword data) {
        this.data = data;
    }

    public HotKeyword getData() {
        return data;
    }
}

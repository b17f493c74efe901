/*
 * Hot search terms as a plain list of strings, null when the response omits the list.
 */
package com.evnorix.guangshilian.entry;

import java.io.Serializable;
import java.util.List;

/**
 * 热门搜索词, index/search 的 data。
 */
public class HotKeyword implements Serializable {

    private List<String> list;

    public void setList(List<String> list) {
        this.list = list;
    }

    public List<String> getList() {
        return list;
    }
}

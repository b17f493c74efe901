/*
 * Extends BaseBean with a data field holding a list of Hangye objects, each of which may nest
 * more.
 */
package com.evnorix.guangshilian.entry;

import java.util.List;

public class HangyeList extends BaseBean {

    private List<Hangye> data;

    public void setData(List<Hangye> data) {
        this.data = data;
    }

    public List<Hangye> getData() {
        return data;
    }
}

/*
 * Wraps a list of Hangye objects, the same element type HangyeList carries, but held here under
 * list rather than data.
 */
package com.evnorix.guangshilian.entry;

import java.io.Serializable;
import java.util.List;

public class HyList  implements Serializable{

    private List<Hangye> list;

    public void setList(List<Hangye> list) {
        this.list = list;
    }

    public List<Hangye> getList() {
        return list;
    }
}

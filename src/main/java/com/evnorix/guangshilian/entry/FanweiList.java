/*
 * Serializable holder for a List of Fanwei in list, which is null until setList runs.
 */
package com.evnorix.guangshilian.entry;

import java.io.Serializable;
import java.util.List;

public class FanweiList implements Serializable {

    private List<Fanwei> list;


    public void setList(List<Fanwei> list) {
        this.list = list;
    }

    public List<Fanwei> getList() {
        return list;
    }


}

/*
 * Wraps one list of Help items; the setter stores the list reference and the getter returns it,
 * neither making a copy.
 */
package com.evnorix.guangshilian.entry;

import java.io.Serializable;
import java.util.List;

public class HelpList implements Serializable {

    private List<Help> list;

    public void setList(List<Help> list) {
        this.list = list;
    }

    public List<Help> getList() {
        return list;
    }
}

/*
 * Holds an id and a name plus a list of further Hangye objects, so instances can form a tree of
 * any depth.
 */
package com.evnorix.guangshilian.entry;

import java.io.Serializable;
import java.util.List;

public class Hangye implements Serializable {

    private String id;
    private String name;
    /**
     * Null unless set, so code that walks the tree must treat a null list as having no children.
     */
    private List<Hangye> positionList;

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPositionList(List<Hangye> positionList) {
        this.positionList = positionList;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<Hangye> getPositionList() {
        return positionList;
    }
}

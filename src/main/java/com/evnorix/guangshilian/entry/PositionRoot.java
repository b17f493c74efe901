/*
 * Wraps a resume's list of Position entries in one serializable object; the setter stores the list
 * by reference.
 */
package com.evnorix.guangshilian.entry;

import java.io.Serializable;
import java.util.List;

/**
 * 简历里的求职意向列表(本地包装)。
 */
public class PositionRoot implements Serializable {

    private List<Position> positionList;

    public void setPositionList(List<Position> positionList) {
        this.positionList = positionList;
    }

    public List<Position> getPositionList() {
        return positionList;
    }
}

/*
 * Resume on-campus experience section holding the record id and one free-text description.
 */
package com.evnorix.guangshilian.entry;

import java.io.Serializable;

/**
 * 简历在校经历, CVBean.school。
 */
public class School implements Serializable {

    private String id;
    private String describe;

    public void setId(String id) {
        this.id = id;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getId() {
        return id;
    }

    public String getDescribe() {
        return describe;
    }
}

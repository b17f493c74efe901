/*
 * Resume extra-info section: the id of the saved record and its free-text description.
 */
package com.evnorix.guangshilian.entry;

import java.io.Serializable;

/**
 * 简历附加信息, CVBean.info。
 */
public class Fujia implements Serializable {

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

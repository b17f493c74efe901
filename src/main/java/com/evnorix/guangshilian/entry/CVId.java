/*
 * Holds only the id string returned after saving a resume section.
 */
package com.evnorix.guangshilian.entry;

import java.io.Serializable;

/**
 * 保存简历各部分后返回的 id。
 */
public class CVId implements Serializable {

    private String id;

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}

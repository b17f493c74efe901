package com.evnorix.guangshilian.entry;

import java.io.Serializable;

/**
 * index/resume_whether 的 data: type "1" 没有简历, "2" 简历不完整, "3" 可以投递。
 */
public class CVhave implements Serializable {

    private String type;

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}

/*
 * Result of collecting or recording a browse, holding only a status string where "0" means not
 * collected.
 */
package com.evnorix.guangshilian.entry;

import java.io.Serializable;

/**
 * user/collect 和 user/record_browse 的 data。
 */
public class Record implements Serializable {

    private String status;//0 未收藏

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }
}

/*
 * One wallet ledger entry with id, remark, amount, creation time and type, all strings; type "2"
 * marks an expense.
 */
package com.evnorix.guangshilian.entry;

import java.io.Serializable;

/**
 * 钱包明细, user/wallet 的 data.list。
 */
public class Qianbao implements Serializable {

    private String id;
    private String remark;
    /**
     * Stored as the raw string from the response, so it has to be parsed before any arithmetic.
     */
    private String amount;
    private String create_time;
    private String type;//2 为支出

    public void setId(String id) {
        this.id = id;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public String getRemark() {
        return remark;
    }

    public String getAmount() {
        return amount;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getType() {
        return type;
    }
}

/*
 * A joined company, identified by cid and shown by company_name, both strings.
 */
package com.evnorix.guangshilian.entry;

import java.io.Serializable;

/**
 * 入职的企业, index/entry_company 的 data.list。
 */
public class Ruzhi implements Serializable {

    private String cid;
    private String company_name;

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getCid() {
        return cid;
    }

    public String getCompany_name() {
        return company_name;
    }
}

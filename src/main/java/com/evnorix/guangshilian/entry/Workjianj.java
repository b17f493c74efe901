/*
 * Current job summary for the user: employer name, pay and hourly pay, professional, entry date,
 * working hours, address and a content text, plus an id. Every field is a string as received. pay
 * and hour_pay have to be parsed before any arithmetic, and entry_time keeps the server's date
 * format.
 */
package com.evnorix.guangshilian.entry;

import java.io.Serializable;

/**
 * 我的工作简介, user/mywork 的 data。
 */
public class Workjianj implements Serializable {

    private String id;
    private String company_name;
    private String pay;
    private String professional;
    private String entry_time;
    /**
     * Held apart from pay; neither value is derived from the other here.
     */
    private String hour_pay;
    private String work_time;
    private String work_address;
    /**
     * Free text; this class enforces no length or format on it.
     */
    private String content;

    public void setId(String id) {
        this.id = id;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public void setPay(String pay) {
        this.pay = pay;
    }

    public void setProfessional(String professional) {
        this.professional = professional;
    }

    public void setEntry_time(String entry_time) {
        this.entry_time = entry_time;
    }

    public void setHour_pay(String hour_pay) {
        this.hour_pay = hour_pay;
    }

    public void setWork_time(String work_time) {
        this.work_time = work_time;
    }

    public void setWork_address(String work_address) {
        this.work_address = work_address;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getId() {
        return id;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getPay() {
        return pay;
    }

    public String getProfessional() {
        return professional;
    }

    public String getEntry_time() {
        return entry_time;
    }

    public String getHour_pay() {
        return hour_pay;
    }

    public String getWork_time() {
        return work_time;
    }

    public String getWork_address() {
        return work_address;
    }

    public String getContent() {
        return content;
    }
}

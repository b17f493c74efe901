/*
 * Holds one record of seven string values, each written by its own setter and read back by its own
 * getter with no validation, conversion or default, so every value stays null until set. It
 * implements java.io.Serializable without declaring serialVersionUID, so the JVM derives the
 * version from the class shape, and adding, removing or retyping a field makes earlier serialized
 * copies unreadable.
 */
package com.evnorix.guangshilian.entry;

import java.io.Serializable;

public class GsInfo implements Serializable {

    private String uid;
    private String company_name;
    /**
     * count and distance are kept as text and nothing here parses them, so a caller doing
     * arithmetic must parse them and handle null or non-numeric content itself.
     */
    private String count;
    private String distance;
    private String logo;
    private String company_nature;
    private String company_scope;

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public void setCompany_nature(String company_nature) {
        this.company_nature = company_nature;
    }

    public void setCompany_scope(String company_scope) {
        this.company_scope = company_scope;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getCount() {
        return count;
    }

    public String getDistance() {
        return distance;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getCompany_scope() {
        return company_scope;
    }

    public String getCompany_nature() {
        return company_nature;
    }

    public String getUid() {
        return uid;
    }

    public String getLogo() {
        return logo;
    }
}

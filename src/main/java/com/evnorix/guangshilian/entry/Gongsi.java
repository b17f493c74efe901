/*
 * Summary entry for a company listing: name, logo, distance, location, recruitment details and
 * coordinates, each kept as a String. The accessors only store and return values, so no conversion
 * or validation happens here. GongsiList carries these entries in its data list for paged results.
 * Serializable with only String fields, so instances serialize directly.
 */
package com.evnorix.guangshilian.entry;

import java.io.Serializable;

public class Gongsi implements Serializable {
    private String company_name;//企业名称1
    private String id;//id
    private String logo;//图标
    /**
     * distance is already-formatted text, not a number. Sorting by it numerically needs parsing,
     * which fails on null or on text with units.
     */
    private String distance;//距离
    private String pname;//省份
    private String payname;
    private String wid;
    private String ename;
    private String weal;
    private String person;
    private String workplace;
    /**
     * recruitment_time and create_time are raw text; any date logic must parse them itself.
     */
    private String recruitment_time;
    private String create_time;
    private String company_nature;
    private String company_scope;
    /**
     * lng and lat are Strings. Using them as coordinates needs parsing, e.g. Double.parseDouble,
     * which throws on null or non-numeric text.
     */
    private String lng;
    private String lat;


    /**
     * Setters accept any value, including null, and store it unchanged.
     */
    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public void setCompany_nature(String company_nature) {
        this.company_nature = company_nature;
    }

    public void setCompany_scope(String company_scope) {
        this.company_scope = company_scope;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setEname(String ename) {
        this.ename = ename;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setPayname(String payname) {
        this.payname = payname;
    }

    public void setPerson(String person) {
        this.person = person;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public void setRecruitment_time(String recruitment_time) {
        this.recruitment_time = recruitment_time;
    }

    public void setWeal(String weal) {
        this.weal = weal;
    }

    public void setWid(String wid) {
        this.wid = wid;
    }

    public void setWorkplace(String workplace) {
        this.workplace = workplace;
    }

    /**
     * Getters return null for unset fields.
     */
    public String getCompany_name() {
        return company_name;
    }

    public String getLogo() {
        return logo;
    }

    public String getDistance() {
        return distance;
    }

    public String getId() {
        return id;
    }

    public String getPname() {
        return pname;
    }

    public String getPayname() {
        return payname;
    }

    public String getWid() {
        return wid;
    }

    public String getEname() {
        return ename;
    }

    public String getWeal() {
        return weal;
    }

    public String getPerson() {
        return person;
    }

    public String getWorkplace() {
        return workplace;
    }

    public String getRecruitment_time() {
        return recruitment_time;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getCompany_scope() {
        return company_scope;
    }

    public String getCompany_nature() {
        return company_nature;
    }

    public String getLng() {
        return lng;
    }

    public String getLat() {
        return lat;
    }
}

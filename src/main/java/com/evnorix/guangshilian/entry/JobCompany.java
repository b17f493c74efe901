/*
 * Holds one job entry as thirteen string values and a string list, with a setter and getter for
 * each and no other logic; every value is null until set. Each of its fields also appears in
 * JobBean with the same name and type, but the two classes share no type, so converting between
 * them means copying field by field. It is Serializable without a declared serialVersionUID.
 */
package com.evnorix.guangshilian.entry;

import java.io.Serializable;
import java.util.List;

public class JobCompany implements Serializable {

    private String uid;
    private String pname;
    private String payname;
    private String wid;
    private String ename;
    private String person;
    /**
     * Stored by reference, and null if never set.
     */
    private List<String> weal;
    private String workplace;
    private String recruitment_time;
    private String create_time;
    /**
     * Text, not a number, so parse it before comparing: as strings, "10" sorts before "9".
     */
    private String distance;
    private String logo;
    private String company_name;

    /**
     * Separate from uid; setting one does not affect the other.
     */
    private String id;
    public void setCompany_name(String company_name) {
        this.company_name = company_name;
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

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setWeal(List<String> weal) {
        this.weal = weal;
    }

    public void setWid(String wid) {
        this.wid = wid;
    }

    public void setWorkplace(String workplace) {
        this.workplace = workplace;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getDistance() {
        return distance;
    }

    public String getId() {
        return id;
    }

    public String getUid() {
        return uid;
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

    public String getPerson() {
        return person;
    }

    public List<String> getWeal() {
        // Returns the stored list itself, not a copy.
        return weal;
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

    public String getLogo() {
        return logo;
    }
}

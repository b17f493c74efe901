/*
 * Holds one job row as 25 string values, a list of strings under weal and a boolean check flag.
 * Each field has a setter and a getter, with no logic between them. Coordinates, distances and
 * times are all text, so nothing here parses, compares or computes with them. It is Serializable
 * with no declared serialVersionUID, so the class shape sets the serial version.
 */
package com.evnorix.guangshilian.entry;

import java.io.Serializable;
import java.util.List;

public class JobBean implements Serializable {

    private String uid;
    private String pid;
    private String pname;
    private String payname;
    private String wid;
    private String ename;
    private String person;
    /**
     * The list is stored and returned by reference, and it is null when never set, so callers that
     * iterate it must check first.
     */
    private List<String> weal;
    private String workplace;
    private String recruitment_time;
    private String create_time;
    private String distance;
    private String logo;
    private String company_name;
    private String status;
    /**
     * company and company_name are separate fields with no link between them; setting one leaves
     * the other unchanged.
     */
    private String company;
    /**
     * Latitude and longitude are stored as strings. Converting them with Double.parseDouble throws
     * NumberFormatException on empty or malformed text and NullPointerException on null.
     */
    private String lat;
    private String lng;
    private String id;
    /**
     * status and position_status are independent strings. Compare them with equals rather than ==,
     * and allow for null.
     */
    private String position_status;
    /**
     * The only primitive field and the only one with an initializer, so a freshly constructed
     * object reads false here rather than null.
     */
    private boolean check = false;
    private String deliver_type;
    private String address;
    /**
     * Kept apart from distance. Nothing here computes either value from lat/lng or p_lat/p_lng, so
     * setting new coordinates leaves both distances as they were.
     */
    private String p_distance;
    private String p_lat;
    private String p_lng;
    private String link_tel;
    public void setAddress(String address) {
        this.address = address;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setDeliver_type(String deliver_type) {
        this.deliver_type = deliver_type;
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

    public void setLink_tel(String link_tel) {
        this.link_tel = link_tel;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setP_distance(String p_distance) {
        this.p_distance = p_distance;
    }

    public void setP_lat(String p_lat) {
        this.p_lat = p_lat;
    }

    public void setP_lng(String p_lng) {
        this.p_lng = p_lng;
    }

    public void setPayname(String payname) {
        this.payname = payname;
    }

    public void setPerson(String person) {
        this.person = person;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public void setPosition_status(String position_status) {
        this.position_status = position_status;
    }

    public void setRecruitment_time(String recruitment_time) {
        this.recruitment_time = recruitment_time;
    }

    public void setStatus(String status) {
        this.status = status;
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

    public String getPid() {
        return pid;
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
        // Returns the stored list itself, so adding or removing items through it changes this
        // bean's content.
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

    public String getStatus() {
        return status;
    }

    public String getCompany() {
        return company;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getPosition_status() {
        return position_status;
    }

    public String getDeliver_type() {
        return deliver_type;
    }

    /**
     * Named isCheck rather than getCheck, following the JavaBeans form for boolean properties, so
     * property-based tools see a property called check.
     */
    public boolean isCheck() {
        return check;
    }

    public String getAddress() {
        return address;
    }

    public String getP_distance() {
        return p_distance;
    }

    public String getP_lat() {
        return p_lat;
    }

    public String getP_lng() {
        return p_lng;
    }

    public String getLink_tel() {
        return link_tel;
    }
}

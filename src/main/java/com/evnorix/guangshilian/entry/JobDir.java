/*
 * Holds the full detail of one job: text values, a string list under weal, a nested Mianshi under
 * info, and a list of JobBean rows under other_position, each reached through a plain setter and
 * getter. It repeats most JobBean field names and adds company_address, user_tel, describe, type,
 * work_nature, city, deliver_status and collect_status, but shares no type with JobBean, so moving
 * data between the two goes field by field. Nothing here derives one value from another. When an
 * instance is serialized, its non-null nested objects are written with it, so each must itself be
 * serializable or writing throws NotSerializableException.
 */
package com.evnorix.guangshilian.entry;

import java.io.Serializable;
import java.util.List;

public class JobDir implements Serializable {

    private String uid;
    private String pname;
    private String payname;
    private String wid;
    private String ename;
    private String person;
    private List<String> weal;
    private String workplace;
    private String recruitment_time;
    private String create_time;
    private String distance;
    private String logo;
    private String company_name;
    private String company_address;
    private String user_tel;
    private String id;
    /**
     * Free text stored unaltered, so any markup or line breaks reach the caller exactly as set.
     */
    private String describe;
    /**
     * Null unless set; callers reaching into it must check for null first.
     */
    private Mianshi info;
    /**
     * Each element is a full JobBean, held by reference like the list itself, so a row changed
     * through this list is changed wherever else that object is held.
     */
    private List<JobBean> other_position;
    private String type;
    private String work_nature;
    /**
     * Coordinates are text here, and this class does not relate this pair to p_lat/p_lng. A caller
     * needs both parsed values of one pair before computing with them.
     */
    private String lng;
    private String lat;
    private String city;
    private String position_status;
    /**
     * deliver_status and collect_status are opaque strings that this class gives no meaning to.
     * Compare them with equals and allow for null.
     */
    private String deliver_status;
    private String collect_status;
    private String address;
    /**
     * Like distance, this is stored text that no method here recomputes, so it keeps its old value
     * when coordinates change.
     */
    private String p_distance;
    private String p_lat;
    private String p_lng;
    /**
     * Separate from user_tel, and nothing keeps the two equal. A null or empty value is passed
     * through as is.
     */
    private String link_tel;
    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCollect_status(String collect_status) {
        this.collect_status = collect_status;
    }

    public void setCompany_address(String company_address) {
        this.company_address = company_address;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setDeliver_status(String deliver_status) {
        this.deliver_status = deliver_status;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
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

    public void setInfo(Mianshi info) {
        this.info = info;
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

    public void setOther_position(List<JobBean> other_position) {
        this.other_position = other_position;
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

    public void setPname(String pname) {
        this.pname = pname;
    }

    public void setPosition_status(String position_status) {
        this.position_status = position_status;
    }

    public void setRecruitment_time(String recruitment_time) {
        this.recruitment_time = recruitment_time;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUser_tel(String user_tel) {
        this.user_tel = user_tel;
    }

    public void setWeal(List<String> weal) {
        this.weal = weal;
    }

    public void setWid(String wid) {
        this.wid = wid;
    }

    public void setWork_nature(String work_nature) {
        this.work_nature = work_nature;
    }

    public void setWorkplace(String workplace) {
        this.workplace = workplace;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getLogo() {
        return logo;
    }

    public String getCompany_address() {
        return company_address;
    }

    public String getUser_tel() {
        return user_tel;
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

    public String getWorkplace() {
        return workplace;
    }

    public String getDescribe() {
        return describe;
    }

    public String getRecruitment_time() {
        return recruitment_time;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getDistance() {
        return distance;
    }

    public List<String> getWeal() {
        return weal;
    }

    public Mianshi getInfo() {
        return info;
    }

    public List<JobBean> getOther_position() {
        // Returns the stored list itself, or null when it was never set, so test for null before
        // iterating.
        return other_position;
    }

    public String getType() {
        return type;
    }

    public String getWork_nature() {
        return work_nature;
    }

    public String getLng() {
        return lng;
    }

    public String getLat() {
        return lat;
    }

    public String getCity() {
        return city;
    }

    public String getPosition_status() {
        return position_status;
    }

    public String getDeliver_status() {
        return deliver_status;
    }

    public String getCollect_status() {
        return collect_status;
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

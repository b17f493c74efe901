/*
 * Full company detail record. It holds identity, contact, address, description, coordinates and
 * status as Strings, plus two lists: cover images as GsTup and qualification entries as Gszizhi.
 * Accessors only store and return values. Because the class is Serializable, serializing it also
 * requires the list implementations and every GsTup and Gszizhi element to be serializable.
 */
package com.evnorix.guangshilian.entry;

import java.io.Serializable;
import java.util.List;

public class GsDir implements Serializable{


    private String id;
    private String uid;
    private String city;
    private String pname;
    private String person;
    /**
     * count and status are Strings; numeric use or comparison needs parsing or equals, never ==.
     */
    private String count;
    private String company_name;
    private String company_nature;
    private String company_scope;
    private String company_address;
    private String company_describe;
    /**
     * company_cover and company_authinfo stay null until set; callers must handle null as well as
     * empty lists.
     */
    private List<GsTup> company_cover;
    private String user_tel;
    private String company_position_img;
    /**
     * Coordinates are text; parsing them to numbers throws on null or malformed values.
     */
    private String lng;
    private String lat;
    private String logo;
    private String status;
    private String company_tel;

    /**
     * distance is stored as given and is not computed from lng and lat here.
     */
    private String distance;

    private List<Gszizhi> company_authinfo;//企业资质



    /**
     * Setters store references unchanged, so lists passed in remain shared with the caller.
     */
    public void setCity(String city) {
        this.city = city;
    }

    public void setCompany_address(String company_address) {
        this.company_address = company_address;
    }

    public void setCompany_authinfo(List<Gszizhi> company_authinfo) {
        this.company_authinfo = company_authinfo;
    }

    public void setCompany_cover(List<GsTup> company_cover) {
        this.company_cover = company_cover;
    }

    public void setCompany_describe(String company_describe) {
        this.company_describe = company_describe;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public void setCompany_nature(String company_nature) {
        this.company_nature = company_nature;
    }

    public void setCompany_position_img(String company_position_img) {
        this.company_position_img = company_position_img;
    }

    public void setCompany_scope(String company_scope) {
        this.company_scope = company_scope;
    }

    public void setCompany_tel(String company_tel) {
        this.company_tel = company_tel;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setDistance(String distance) {
        this.distance = distance;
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

    public void setPerson(String person) {
        this.person = person;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUser_tel(String user_tel) {
        this.user_tel = user_tel;
    }

    public String getStatus() {
        return status;
    }

    public String getLng() {
        return lng;
    }

    public String getLat() {
        return lat;
    }

    public String getLogo() {
        return logo;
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

    /**
     * Returns the stored list instance, so changes made by callers also affect this object.
     */
    public List<GsTup> getCompany_cover() {
        return company_cover;
    }

    public String getCompany_describe() {
        return company_describe;
    }

    public String getUser_tel() {
        return user_tel;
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

    public String getPerson() {
        return person;
    }

    public String getCount() {
        return count;
    }

    public List<Gszizhi> getCompany_authinfo() {
        return company_authinfo;
    }

    public String getCompany_address() {
        return company_address;
    }

    public String getCompany_position_img() {
        return company_position_img;
    }

    public String getCity() {
        return city;
    }

    public String getCompany_tel() {
        return company_tel;
    }
}

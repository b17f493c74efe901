/*
 * Flat variant of a résumé that keeps every value, including skill, info and education, as a
 * single String. CVBean uses lists for those three instead. Accessors only store and return
 * values, with no conversion. Serializable, with only String fields, so it serializes without
 * extra requirements.
 */
package com.evnorix.guangshilian.entry;

import java.io.Serializable;

public class CVInfo implements Serializable {

    private String uid;
    private String user_logo;
    private String user_name;
    private String user_sex;
    private String user_tel;
    private String card_number;
    private String birthday;
    private String city;
    private String work_status;
    private String work_time;
    private String evaluation;
    /**
     * skill, info and education are single Strings here, not lists. Code moving data between this
     * class and CVBean must convert explicitly.
     */
    private String skill;
    private String info;
    private String education;


    /**
     * Setters accept null and store values unchanged; nothing here derives one field from another.
     */
    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCard_number(String card_number) {
        this.card_number = card_number;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public void setEvaluation(String evaluation) {
        this.evaluation = evaluation;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setSkill(String skill) {
        this.skill = skill;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUser_logo(String user_logo) {
        this.user_logo = user_logo;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setUser_sex(String user_sex) {
        this.user_sex = user_sex;
    }

    public void setUser_tel(String user_tel) {
        this.user_tel = user_tel;
    }

    public void setWork_status(String work_status) {
        this.work_status = work_status;
    }

    public void setWork_time(String work_time) {
        this.work_time = work_time;
    }

    /**
     * Getters return null for any field that was never set.
     */
    public String getUid() {
        return uid;
    }

    public String getUser_logo() {
        return user_logo;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_sex() {
        return user_sex;
    }

    public String getUser_tel() {
        return user_tel;
    }

    public String getCard_number() {
        return card_number;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCity() {
        return city;
    }

    public String getWork_status() {
        return work_status;
    }

    public String getWork_time() {
        return work_time;
    }

    public String getEvaluation() {
        return evaluation;
    }

    public String getSkill() {
        return skill;
    }

    public String getInfo() {
        return info;
    }

    public String getEducation() {
        return education;
    }
}

/*
 * Holds a full résumé: scalar profile values as Strings plus seven lists of child records. The
 * lists cover work, education, school, project, skill, info and position. Every value is set and
 * read through plain accessors with no validation, parsing or copying. Because the class is
 * Serializable, Java serialization succeeds only if every list implementation and every element
 * inside those lists is serializable as well.
 */
package com.evnorix.guangshilian.entry;

import java.io.Serializable;
import java.util.List;

public class CVBean implements Serializable{

    /**
     * Ids, dates, phone and status values are all kept as raw Strings. Any numeric or date
     * handling must parse them, and a null or malformed value fails at that point rather than
     * here.
     */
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
    private String high_education;
    /**
     * Each list stays null until its setter runs, so readers must handle both null and empty.
     */
    private List<Work> work;
    private List<Education> education;
    private List<School> school;
    private List<Project> project;
    private List<Skill> skill;
    private List<Fujia> info;
    private List<Position> position;



    /**
     * Setters store the given reference as-is. Null is accepted and nothing is trimmed or checked.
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

    public void setEducation(List<Education> education) {
        this.education = education;
    }

    public void setEvaluation(String evaluation) {
        this.evaluation = evaluation;
    }

    public void setHigh_education(String high_education) {
        this.high_education = high_education;
    }

    public void setInfo(List<Fujia> info) {
        this.info = info;
    }

    public void setPosition(List<Position> position) {
        this.position = position;
    }

    public void setProject(List<Project> project) {
        this.project = project;
    }

    public void setSchool(List<School> school) {
        this.school = school;
    }

    public void setSkill(List<Skill> skill) {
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

    public void setWork(List<Work> work) {
        this.work = work;
    }

    public void setWork_status(String work_status) {
        this.work_status = work_status;
    }

    public void setWork_time(String work_time) {
        this.work_time = work_time;
    }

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

    public String getHigh_education() {
        return high_education;
    }

    /**
     * List getters return the stored instance itself, so changes a caller makes to it are visible
     * in this bean.
     */
    public List<Work> getWork() {
        return work;
    }

    public List<Education> getEducation() {
        return education;
    }

    public List<Project> getProject() {
        return project;
    }

    public List<Position> getPosition() {
        return position;
    }

    public List<School> getSchool() {
        return school;
    }

    public List<Skill> getSkill() {
        return skill;
    }

    public List<Fujia> getInfo() {
        return info;
    }

}

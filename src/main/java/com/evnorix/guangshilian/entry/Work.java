/*
 * Holds one Work record as eighteen String fields, each with a setter and a getter that store and
 * return the value unchanged. Nothing is validated, parsed or defaulted, so every field is null
 * until its setter is called.
 */
package com.evnorix.guangshilian.entry;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape. Adding, removing or
 * retyping any of the eighteen fields makes earlier serialized copies fail to read back.
 */
public class Work implements Serializable {
    /**
     * id and uid are separate fields, and neither setter touches the other.
     */
    private String id;          //id
    private String uid;       //uid
    private String pname;       //省
    private String aname;       //市
    /**
     * Kept as text, so any numeric use needs parsing, which throws on null or non-numeric values.
     */
    private String payname;     //期望薪资
    private String type;        //岗位类别
    private String name;        //姓名
    private String professional;//专业
    private String education;   //学历
    /**
     * The project_ fields hold just one project. There is no list here, so setting a second
     * project overwrites the first.
     */
    private String project_name; //项目名称
    /**
     * Stored as a plain String with no format check. Code that opens it must handle a malformed or
     * null value.
     */
    private String project_url;  //项目链接
    private String project_role; //项目角色
    private String department;   //部门
    private String describe;     //描述
    private String achievement;  //工作成就
    /**
     * A String, not a number or duration, so comparing two values needs parsing first.
     */
    private String experience_time;//工作经验时间
    /**
     * Both timestamps are plain Strings, so sorting by them is textual unless they are parsed.
     */
    private String create_time;   //创建时间
    private String update_time;   //修改时间

    /**
     * Setters appear in alphabetical order and getters in field order. This ordering has no effect
     * on behavior.
     */
    public void setAchievement(String achievement) {
        this.achievement = achievement;
    }

    public void setAname(String aname) {
        this.aname = aname;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public void setExperience_time(String experience_time) {
        this.experience_time = experience_time;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPayname(String payname) {
        this.payname = payname;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public void setProfessional(String professional) {
        this.professional = professional;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }

    public void setProject_role(String project_role) {
        this.project_role = project_role;
    }

    public void setProject_url(String project_url) {
        this.project_url = project_url;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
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

    public String getAname() {
        return aname;
    }

    public String getPayname() {
        return payname;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getProfessional() {
        return professional;
    }

    public String getEducation() {
        return education;
    }

    public String getProject_name() {
        return project_name;
    }

    public String getProject_url() {
        return project_url;
    }

    public String getProject_role() {
        return project_role;
    }

    public String getDepartment() {
        return department;
    }

    public String getDescribe() {
        return describe;
    }

    public String getAchievement() {
        return achievement;
    }

    public String getExperience_time() {
        return experience_time;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getUpdate_time() {
        return update_time;
    }
}

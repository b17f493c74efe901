/*
 * Mutable record of eighteen String fields covering ids, name fields, education and professional
 * values, project name, url and role, department, description, achievement, experience time and
 * two timestamps. Setters store their arguments unchanged and getters hand them back, so each
 * field is null until set and nothing is validated or converted. Its field list matches Position
 * exactly, yet neither class extends the other. Converting between them means copying each of the
 * eighteen values by hand, and a field added to one is not added to the other.
 */
package com.evnorix.guangshilian.entry;

import java.io.Serializable;

public class Project implements Serializable {
    /**
     * id and uid are separate strings with no link enforced here, so compare them as text.
     */
    private String id;
    private String uid;
    private String pname;
    private String aname;
    private String payname;
    private String type;
    private String name;
    private String professional;
    private String education;
    private String project_name;
    /**
     * project_url is plain text with no URL check, so callers opening it must handle malformed
     * values.
     */
    private String project_url;
    private String project_role;
    private String department;
    private String describe;
    private String achievement;
    /**
     * The time fields stay unparsed, so ordering records by create_time or update_time needs
     * conversion first.
     */
    private String experience_time;
    private String create_time;
    private String update_time;

    /**
     * Each setter overwrites its field, so a null argument clears the stored value.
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

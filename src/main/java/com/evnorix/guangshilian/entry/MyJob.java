/*
 * Holds id, company_name and face_photo strings plus two flags, isshow and curstate, both starting
 * false.
 */
package com.evnorix.guangshilian.entry;

import java.io.Serializable;

public class MyJob implements Serializable {
    private String company_name;
    private String face_photo;
    private String id;
    /**
     * Both booleans change only through their setters, and nothing ties either flag to the string
     * fields. As primitives they are never null.
     */
    private boolean isshow = false;
    private boolean curstate = false;

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public void setCurstate(boolean curstate) {
        this.curstate = curstate;
    }

    public void setFace_photo(String face_photo) {
        this.face_photo = face_photo;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsshow(boolean isshow) {
        this.isshow = isshow;
    }

    public boolean isIsshow() {
        return isshow;
    }

    public boolean isCurstate() {
        return curstate;
    }

    public String getId() {
        return id;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getFace_photo() {
        return face_photo;
    }
}

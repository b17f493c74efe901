/*
 * Holds one Qingjia entry as five String fields. Each field is set and read back unchanged, with
 * no parsing or checks, and stays null until its setter runs.
 */
package com.evnorix.guangshilian.entry;

import java.io.Serializable;

public class Qingjia implements Serializable {
    private String id;
    /**
     * Kept as a raw String with no set of allowed values in this code. Any comparison must match
     * the exact text received.
     */
    private String leave_status;
    private String leave_time;
    private String content;
    /**
     * Like the other fields, this stays null until setRefuse runs, so a reader must handle null.
     */
    private String refuse;

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLeave_status(String leave_status) {
        this.leave_status = leave_status;
    }

    public void setLeave_time(String leave_time) {
        this.leave_time = leave_time;
    }

    public void setRefuse(String refuse) {
        this.refuse = refuse;
    }

    public String getId() {

        return id;
    }

    public String getLeave_status() {
        return leave_status;
    }

    public String getLeave_time() {
        return leave_time;
    }

    public String getContent() {
        return content;
    }

    public String getRefuse() {
        return refuse;
    }
}

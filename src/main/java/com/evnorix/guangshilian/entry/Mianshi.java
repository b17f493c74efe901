/*
 * Holds four string values plus an isshow flag, which is separate from status and starts false.
 */
package com.evnorix.guangshilian.entry;

import java.io.Serializable;

public class Mianshi implements Serializable {
    private String content;
    private String interview_addr;
    private String invite_time;
    private String status;

    public void setContent(String content) {
        this.content = content;
    }

    public void setInterview_addr(String interview_addr) {
        this.interview_addr = interview_addr;
    }

    public void setInvite_time(String invite_time) {
        this.invite_time = invite_time;
    }

    /**
     * setIsshow and isIsshow use a field declared below them, which Java permits for instance
     * fields referenced inside methods.
     */
    public void setIsshow(boolean isshow) {
        this.isshow = isshow;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isIsshow() {
        return isshow;
    }

    /**
     * Defaults to false and changes only through setIsshow. Nothing here derives it from status or
     * the other fields.
     */
    private boolean isshow = false;

    public String getStatus() {
        return status;
    }

    public String getContent() {
        return content;
    }

    public String getInvite_time() {
        return invite_time;
    }

    public String getInterview_addr() {
        return interview_addr;
    }
}

/*
 * One clock-in record built in code, holding a direction, a time and a state that is empty for a
 * normal punch.
 */
package com.evnorix.guangshilian.entry;

import java.io.Serializable;

/**
 * 考勤里的一次打卡(本地组装, 不来自 JSON)。
 */
public class Daka implements Serializable {

    private String dir;//上班/下班
    private String time;//打卡时间
    private String state;//迟到/早退, 空为正常

    public void setDir(String dir) {
        this.dir = dir;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getDir() {
        return dir;
    }

    public String getTime() {
        return time;
    }

    public String getState() {
        return state;
    }
}

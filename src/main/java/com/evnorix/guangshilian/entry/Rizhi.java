/*
 * Work log entry from the log list response, with id, content, creation time and completion
 * status, plus a selection flag kept only in the app.
 */
package com.evnorix.guangshilian.entry;

import java.io.Serializable;

/**
 * 工作日志, user/work_log_list 的 data.data。check 只在本地使用。
 */
public class Rizhi implements Serializable {

    private String id;
    private String content;
    private String create_time;
    private String work_status;//1 未完成, 2 已完成
    /**
     * False for every parsed entry; only the setter changes it.
     */
    private boolean check;

    public void setId(String id) {
        this.id = id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setWork_status(String work_status) {
        this.work_status = work_status;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getWork_status() {
        return work_status;
    }

    public boolean isCheck() {
        return check;
    }
}

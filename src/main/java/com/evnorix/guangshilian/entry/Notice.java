/*
 * Notification item from the list and detail responses, plus a local check flag for edit mode. Its
 * type sets how it is opened: 2 and 3 are deliveries, 4 a job, and anything else a plain notice.
 * status 0 is unread and 1 is read, and all these codes are compared as text.
 */
package com.evnorix.guangshilian.entry;

import java.io.Serializable;

/**
 * 通知, index/newlist 的 data.list.data 和 index/detail 的 data。check 只在本地使用。
 */
public class Notice implements Serializable {

    private String id;
    private String title;
    private String type;//2/3 投递, 4 职位, 其它为普通通知
    private String type_name;
    private String status;//0 未读, 1 已读
    private String object_id;
    private String content;
    private String create_time;
    /**
     * Not part of the JSON, so it is false on every parsed item until the setter changes it.
     */
    private boolean check;//编辑时是否选中

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setObject_id(String object_id) {
        this.object_id = object_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getType_name() {
        return type_name;
    }

    public String getStatus() {
        return status;
    }

    public String getObject_id() {
        return object_id;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public boolean isCheck() {
        return check;
    }
}

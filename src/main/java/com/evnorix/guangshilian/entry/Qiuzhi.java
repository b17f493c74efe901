/*
 * Holds one Qiuzhi entry: an id, nine position_ fields and user_tel, all plain Strings. Paired
 * setters and getters store and return each value unchanged, with no validation or parsing.
 */
package com.evnorix.guangshilian.entry;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape. Adding, removing or
 * retyping a field makes earlier serialized copies fail to read back.
 */
public class Qiuzhi implements Serializable {
    /**
     * Absent from the key notes below, but handled the same way as the other fields.
     */
    private String id;

//position_city : 城市
//position_describe : 人员描述
//position_name : 岗位名称
//position_pay : 待遇
//position_status : 岗位状态
//position_tel : 企业电话
//position_time : 有效期
//position_title : 投递名称
//position_type : 岗位类别
//user_tel : 投递电话
    private String position_city;
    private String position_describe;
    private String position_name;
    /**
     * Kept as text. Any numeric use needs parsing first, and a null or non-numeric value makes
     * that parse throw.
     */
    private String position_pay;
    /**
     * A raw String with no fixed set of values in this code. Compare it against the exact text
     * received.
     */
    private String position_status;
    /**
     * position_tel and user_tel are separate fields, and setting one never touches the other.
     */
    private String position_tel;
    /**
     * Stored as text, not a date or time type, so ordering or comparing values needs parsing
     * first.
     */
    private String position_time;
    private String position_title;
    private String position_type;
    private String user_tel;

    public void setId(String id) {
        this.id = id;
    }

    public void setPosition_city(String position_city) {
        this.position_city = position_city;
    }

    public void setPosition_describe(String position_describe) {
        this.position_describe = position_describe;
    }

    public void setPosition_name(String position_name) {
        this.position_name = position_name;
    }

    public void setPosition_pay(String position_pay) {
        this.position_pay = position_pay;
    }

    public void setPosition_status(String position_status) {
        this.position_status = position_status;
    }

    public void setPosition_tel(String position_tel) {
        this.position_tel = position_tel;
    }

    public void setPosition_time(String position_time) {
        this.position_time = position_time;
    }

    public void setPosition_title(String position_title) {
        this.position_title = position_title;
    }

    public void setPosition_type(String position_type) {
        this.position_type = position_type;
    }

    public void setUser_tel(String user_tel) {
        this.user_tel = user_tel;
    }

    public String getId() {

        return id;
    }

    public String getUser_tel() {
        return user_tel;
    }

    public String getPosition_title() {
        return position_title;
    }

    public String getPosition_name() {
        return position_name;
    }

    public String getPosition_type() {
        return position_type;
    }

    public String getPosition_pay() {
        return position_pay;
    }

    public String getPosition_city() {
        return position_city;
    }

    public String getPosition_time() {
        return position_time;
    }

    public String getPosition_describe() {
        return position_describe;
    }

    public String getPosition_status() {
        return position_status;
    }

    public String getPosition_tel() {
        return position_tel;
    }
}

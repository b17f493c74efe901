/*
 * Common status fields for responses, with code and msg as strings; FaceList and Salary extend it
 * with their own data.
 */
package com.evnorix.guangshilian.entry;

import java.io.Serializable;

/**
 * 接口返回的公共部分: code "1" 为成功, msg 为提示信息。*Root 类继承它并加上 data。
 */
public class BaseBean implements Serializable {

    private String code;
    private String msg;

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}

/*
 * Holds four String fields, code, mobile, msg_id and result, each set and returned unchanged with
 * no checks.
 */
package com.evnorix.guangshilian.entry;

import java.io.Serializable;

public class Yzm implements Serializable {
//          "result": "success", //成功
//          "code": 86834 //验证码
    private String code;
    private String mobile;
    private String msg_id;
    private String result;

    /**
     * The sample above gives code as a bare number, yet the field is a String. Comparing it with
     * entered text is therefore a string match, and a null value must be handled.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getResult() {

        return result;
    }

    public String getCode() {
        return code;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMsg_id() {
        return msg_id;
    }

}

/*
 * Flat mutable record of thirty-four String fields covering account, profile, card, balance,
 * company and timestamp values, with one setter and one getter each. No method validates, converts
 * or derives anything: each getter returns what its setter last stored, and every field is null
 * until set. Numeric-looking values such as balance, distance and count stay strings, so callers
 * must parse them and handle null or malformed text themselves. Implementing Serializable lets an
 * instance go through Java serialization, and LoginRoot carries one as its data.
 */
package com.evnorix.guangshilian.entry;

import java.io.Serializable;

public class Login implements Serializable {
    /**
     * id is a String like every other field here, so comparing it with a numeric id needs a
     * conversion or a string match.
     */
    private String id;
    private String user_type;
    private String user_name;
    private String user_tel;
    /**
     * weixin_number and the other contact fields are stored exactly as given, with no trimming or
     * format check in this class.
     */
    private String weixin_number;
    private String nickname;
    private String sex;
    private String nation;
    private String birthday;
    private String logo;
    private String work_time;
    private String user_status;
    private String card_number;
    private String card_front;
    private String card_back;
    /**
     * user_balance and user_distance are strings, so parse them before any arithmetic and expect
     * whatever formatting they arrived with, since nothing here normalises it.
     */
    private String user_balance;
    private String user_distance;
    /**
     * work_status, user_status and user_pass_status hold status values as strings. Their accepted
     * values are not defined here, so any branching on them belongs to the calling code.
     */
    private String work_status;
    private String evaluation;
    private String company_name;
    private String company_cover;
    private String company_address;
    private String company_email;
    private String company_web;
    private String company_describe;
    private String licence;
    private String credit_code;
    /**
     * The timestamp fields are raw strings. Ordering them, for instance comparing last_login_time
     * with enter_endtime, requires parsing them into a date or number first.
     */
    private String create_time;
    private String update_time;
    private String enter_endtime;
    private String last_login_time;
    private String user_pass_status;

    /**
     * Each setter assigns its argument directly, so passing null clears the field and a later
     * getter returns null.
     */
    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCard_back(String card_back) {
        this.card_back = card_back;
    }

    public void setCard_front(String card_front) {
        this.card_front = card_front;
    }

    public void setCard_number(String card_number) {
        this.card_number = card_number;
    }

    /**
     * setCity and setCount write fields declared further down the class. Java lets a method body
     * use a field declared later, so this order has no effect.
     */
    public void setCity(String city) {
        this.city = city;
    }

    public void setCompany_address(String company_address) {
        this.company_address = company_address;
    }

    public void setCompany_cover(String company_cover) {
        this.company_cover = company_cover;
    }

    public void setCompany_describe(String company_describe) {
        this.company_describe = company_describe;
    }

    public void setCompany_email(String company_email) {
        this.company_email = company_email;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public void setCompany_web(String company_web) {
        this.company_web = company_web;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setCredit_code(String credit_code) {
        this.credit_code = credit_code;
    }

    public void setEnter_endtime(String enter_endtime) {
        this.enter_endtime = enter_endtime;
    }

    public void setEvaluation(String evaluation) {
        this.evaluation = evaluation;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLast_login_time(String last_login_time) {
        this.last_login_time = last_login_time;
    }

    public void setLicence(String licence) {
        this.licence = licence;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setUser_balance(String user_balance) {
        this.user_balance = user_balance;
    }

    public void setUser_distance(String user_distance) {
        this.user_distance = user_distance;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setUser_pass_status(String user_pass_status) {
        this.user_pass_status = user_pass_status;
    }

    public void setUser_status(String user_status) {
        this.user_status = user_status;
    }

    public void setUser_tel(String user_tel) {
        this.user_tel = user_tel;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public void setWeixin_number(String weixin_number) {
        this.weixin_number = weixin_number;
    }

    public void setWork_status(String work_status) {
        this.work_status = work_status;
    }

    public void setWork_time(String work_time) {
        this.work_time = work_time;
    }

    /**
     * city and count sit after the setters but are ordinary instance fields, null by default like
     * the rest.
     */
    private String city;
    private String count;

    public String getId() {
        return id;
    }

    public String getUser_type() {
        return user_type;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_tel() {
        return user_tel;
    }

    public String getWeixin_number() {
        return weixin_number;
    }

    public String getNickname() {
        return nickname;
    }

    public String getSex() {
        return sex;
    }

    public String getNation() {
        return nation;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getLogo() {
        return logo;
    }

    public String getWork_time() {
        return work_time;
    }

    public String getUser_status() {
        return user_status;
    }

    public String getCard_number() {
        return card_number;
    }

    public String getCard_front() {
        return card_front;
    }

    public String getCard_back() {
        return card_back;
    }

    public String getUser_balance() {
        return user_balance;
    }

    public String getUser_distance() {
        return user_distance;
    }

    public String getWork_status() {
        return work_status;
    }

    public String getEvaluation() {
        return evaluation;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getCompany_cover() {
        return company_cover;
    }

    public String getCompany_address() {
        return company_address;
    }

    public String getCompany_email() {
        return company_email;
    }

    public String getCompany_web() {
        return company_web;
    }

    public String getCompany_describe() {
        return company_describe;
    }

    public String getLicence() {
        return licence;
    }

    public String getCredit_code() {
        return credit_code;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getEnter_endtime() {
        return enter_endtime;
    }

    public String getLast_login_time() {
        return last_login_time;
    }

    public String getUser_pass_status() {
        return user_pass_status;
    }

    public String getCity() {
        return city;
    }

    /**
     * count comes back as text, and Integer.parseInt on it throws NumberFormatException when it is
     * null or not a whole number.
     */
    public String getCount() {
        return count;
    }
}

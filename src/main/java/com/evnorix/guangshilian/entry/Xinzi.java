/*
 * Holds one Xinzi record as fourteen String fields, each stored and returned unchanged by a setter
 * and a getter. Nothing here computes one figure from another, so any totals must be worked out by
 * the caller.
 */
package com.evnorix.guangshilian.entry;

import java.io.Serializable;

/**
 * The sample below shows numbers such as 90.00, but every field is a String. Arithmetic therefore
 * needs parsing first, and BigDecimal keeps the two decimals exact where double may round.
 */
public class Xinzi implements Serializable {

    //           "uid": 1, //userid
//           "cid": 2001, //城市id
//           "daily_wage": 90.00, //日工资
//           "work_day": 21.00, //工作天数
//           "hour_wage": 6.43, //小时工资
//           "overtime": 0.00, //加班
//           "holiday_overtime": 0.00, //节假日加班
//           "reward": 0.00, //其他奖励
//           "allowance": 0.00, //补贴
//           "withhold": 0.00, //要扣除
//           "other": 0.00 //其他结算
//           "salary": 0.00, //薪水
//           "count": 0.00 //基本月工资
//

    private String uid;
    /**
     * cid and uid are independent. Setting one leaves the other untouched.
     */
    private String cid;
    private String daily_wage;
    private String work_day;
    private String hour_wage;
    private String overtime;
    private String holiday_overtime;
    private String reward;
    private String allowance;
    private String withhold;
    private String other;
    /**
     * Stored as received. No method here derives it from daily_wage, work_day or the other
     * amounts, so changing those never updates it.
     */
    private String salary;
    /**
     * Holds a String, not an int, so it cannot serve as a size or counter without parsing.
     */
    private String count;
    /**
     * Missing from the sample comment above, but stored and returned like the rest, and null until
     * setHoliday_hour_wage runs.
     */
    private String holiday_hour_wage;

    /**
     * Setters follow alphabetical order, unlike the fields. This ordering does not affect
     * behavior.
     */
    public void setAllowance(String allowance) {
        this.allowance = allowance;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setDaily_wage(String daily_wage) {
        this.daily_wage = daily_wage;
    }

    public void setHoliday_hour_wage(String holiday_hour_wage) {
        this.holiday_hour_wage = holiday_hour_wage;
    }

    public void setHoliday_overtime(String holiday_overtime) {
        this.holiday_overtime = holiday_overtime;
    }

    public void setHour_wage(String hour_wage) {
        this.hour_wage = hour_wage;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public void setOvertime(String overtime) {
        this.overtime = overtime;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setWithhold(String withhold) {
        this.withhold = withhold;
    }

    public void setWork_day(String work_day) {
        this.work_day = work_day;
    }

    public String getUid() {

        return uid;
    }

    public String getCid() {
        return cid;
    }

    public String getDaily_wage() {
        return daily_wage;
    }

    public String getWork_day() {
        return work_day;
    }

    public String getHour_wage() {
        return hour_wage;
    }

    public String getOvertime() {
        return overtime;
    }

    public String getHoliday_overtime() {
        return holiday_overtime;
    }

    public String getReward() {
        return reward;
    }

    public String getAllowance() {
        return allowance;
    }

    public String getWithhold() {
        return withhold;
    }

    public String getOther() {
        return other;
    }

    public String getSalary() {
        return salary;
    }

    public String getCount() {
        return count;
    }

    public String getHoliday_hour_wage() {
        return holiday_hour_wage;
    }
}

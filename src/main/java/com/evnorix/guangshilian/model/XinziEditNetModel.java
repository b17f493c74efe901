/*
 * Sends salary figures for one cid as GET parameters, together with the language and the stored
 * uid. The figures are daily_wage, work_day, hour_wage, overtime, holiday_overtime, reward,
 * allowance, withhold, other and holiday_hour_wage. It passes the parsed XinziRoot, or the failure
 * code and message, to the OnDone callback. All values are Strings kept in fields and read only
 * when getdata runs, so the setters and setOnDone must come first. The class does no parsing or
 * range checking, leaving number format to the caller and the server. cancle and cancleAll abort
 * the request through its tag on this instance.
 */
package com.evnorix.guangshilian.model;

import android.content.Context;

import com.evnorix.guangshilian.App;
import com.evnorix.guangshilian.entry.XinziRoot;
import com.evnorix.guangshilian.http.kalle.SimpleCallback;
import com.evnorix.guangshilian.utils.PreferencesLoginUtils;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleResponse;

public class XinziEditNetModel {
    private Context context;
    private OnDone onDone;//回调接口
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
     * Every wage field is a String, so a value such as 150.5 is sent exactly as the caller set it,
     * with no rounding or validation here. Fields never set are passed as null.
     */
    private String holiday_hour_wage;

    public XinziEditNetModel(Context context) {
        this.context = context;
    }

    /**
     * Each call reads the current field values, so changing a setter between two getdata calls
     * changes only the later request.
     */
    public void  getdata(){
        Kalle.get("http://www.hiring-portal.example/api/mobile/user/edit_mysalary")
                .param("lang", App.get().getLantype())
                .param("uid", PreferencesLoginUtils.getUid(context))
                .param("cid", cid)
                .param("daily_wage", daily_wage)
                .param("work_day", work_day)
                .param("hour_wage", hour_wage)
                .param("overtime", overtime)
                .param("holiday_overtime", holiday_overtime)
                .param("reward", reward)
                .param("allowance", allowance)
                .param("withhold", withhold)
                .param("other", other)
                .param("holiday_hour_wage", holiday_hour_wage)
                .tag(this)
                .perform(new SimpleCallback<XinziRoot>(context) {
                    @Override
                    public void onResponse(SimpleResponse<XinziRoot, String> response) {
                        // Success delivers the parsed XinziRoot and whether it came from cache.
                        // Failure delivers the response code and failure message. Either result is
                        // dropped when no callback is set.
                        if (response.isSucceed()) {
                            if (onDone!=null){
                                onDone.onSuccess(response.succeed(),response.fromCache());
                            }
                        } else {
                            if (onDone!=null){
                                onDone.onError(response.code(),response.failed());
                            }
                        }
                    }
                });
    }
    public void cancle(){
        Kalle.cancel(this);
    }

    public void setOnDone(OnDone onDone) {
        this.onDone = onDone;
    }

    public void cancleAll(){
        Kalle.cancel(this);
        // With context cleared, a later getdata would give getUid and SimpleCallback a null
        // context.
        this.context=null;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getDaily_wage() {
        return daily_wage;
    }

    public void setDaily_wage(String daily_wage) {
        this.daily_wage = daily_wage;
    }

    public String getWork_day() {
        return work_day;
    }

    public void setWork_day(String work_day) {
        this.work_day = work_day;
    }

    public String getHour_wage() {
        return hour_wage;
    }

    public void setHour_wage(String hour_wage) {
        this.hour_wage = hour_wage;
    }

    public String getOvertime() {
        return overtime;
    }

    public void setOvertime(String overtime) {
        this.overtime = overtime;
    }

    public String getHoliday_overtime() {
        return holiday_overtime;
    }

    public void setHoliday_overtime(String holiday_overtime) {
        this.holiday_overtime = holiday_overtime;
    }

    public String getReward() {
        return reward;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public String getAllowance() {
        return allowance;
    }

    public void setAllowance(String allowance) {
        this.allowance = allowance;
    }

    public String getWithhold() {
        return withhold;
    }

    public void setWithhold(String withhold) {
        this.withhold = withhold;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public String getHoliday_hour_wage() {
        return holiday_hour_wage;
    }

    public void setHoliday_hour_wage(String holiday_hour_wage) {
        this.holiday_hour_wage = holiday_hour_wage;
    }
}

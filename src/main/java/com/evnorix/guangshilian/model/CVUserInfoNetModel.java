/*
 * Uploads the user's résumé base information, with an optional avatar file, as one multipart POST
 * and reports the CVIdRoot result to an OnDone listener. It carries the same profile fields as the
 * set_info upload plus education, but targets a different endpoint with a different result type.
 * Values are read from the fields when getdata runs, so every setter must be called first, and
 * later changes affect only later requests. The uid is looked up through the stored context, which
 * setContext replaces and cancleAll clears.
 */
package com.evnorix.guangshilian.model;

import android.content.Context;

import com.evnorix.guangshilian.App;
import com.evnorix.guangshilian.entry.CVIdRoot;
import com.evnorix.guangshilian.http.kalle.SimpleCallback;
import com.evnorix.guangshilian.utils.PreferencesLoginUtils;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleBodyRequest;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.io.File;

/**
 * 修改基本资料
 */
public class CVUserInfoNetModel {


    private OnDone onDone;
    private Context context;
    /**
     * Null until setUser_logo is called, and passed to file() as it is on each request.
     */
    private File user_logo = null;

    private String user_name;
    private String user_sex;//性别
    private String city;//城市id
    private String work_time;//工作年限
    private String education;//学历
    private String card_number;//身份证号
    private String birthday;//生日
    private String work_status;//工作状态
    private String user_tel; //电话
    private String evaluation;//自我评价

    public CVUserInfoNetModel(Context context) {
        this.context = context;
    }

    /**
     * Builds the POST from the current fields plus the language and the uid for the stored
     * context; tag(this) ties it to this model for cancle and cancleAll.
     */
    public void getdata() {
        SimpleBodyRequest.Api api = Kalle.post("http://www.portal.example/api/mobile/user/user_resume_info")
                .param("lang", App.get().getLantype())
                .param("uid", PreferencesLoginUtils.getUid(context))
                .file("user_logo", user_logo)
                .param("user_name", user_name)
                .param("user_sex", user_sex)
                .param("user_tel", user_tel)
                .param("city", city)
                .param("work_time", work_time)
                .param("card_number", card_number)
                .param("birthday", birthday)
                .param("work_status", work_status)
                .param("evaluation", evaluation)
                .param("education", education)
        .tag(this);
        // On success the listener gets the parsed CVIdRoot and whether it came from cache; on
        // failure it gets the response code and failure text. With no listener set, the response
        // is silently dropped.
        api.perform(new SimpleCallback<CVIdRoot>(context) {
            @Override
            public void onResponse(SimpleResponse<CVIdRoot, String> response) {
                if (response.isSucceed()) {
                    if (onDone != null) {
                        onDone.onSuccess(response.succeed(), response.fromCache());
                    }
                } else {
                    if (onDone != null) {
                        onDone.onError(response.code(), response.failed());
                    }
                }

            }
        });
    }

    public void cancle() {
        Kalle.cancel(this);
    }

    public void setOnDone(OnDone onDone) {
        this.onDone = onDone;
    }

    /**
     * After this the context is null. Call setContext before another getdata, or the uid lookup
     * and the callback receive null.
     */
    public void cancleAll() {
        Kalle.cancel(this);
        context = null;
    }

    public File getUser_logo() {
        return user_logo;
    }

    public void setUser_logo(File user_logo) {
        this.user_logo = user_logo;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_sex() {
        return user_sex;
    }

    public void setUser_sex(String user_sex) {
        this.user_sex = user_sex;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Swaps the context used for the uid lookup and callback of later requests; requests already
     * sent keep the context they were built with.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getWork_time() {
        return work_time;
    }

    public void setWork_time(String work_time) {
        this.work_time = work_time;
    }

    public String getCard_number() {
        return card_number;
    }

    public void setCard_number(String card_number) {
        this.card_number = card_number;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getWork_status() {
        return work_status;
    }

    public void setWork_status(String work_status) {
        this.work_status = work_status;
    }

    public String getUser_tel() {
        return user_tel;
    }

    public void setUser_tel(String user_tel) {
        this.user_tel = user_tel;
    }

    public String getEvaluation() {
        return evaluation;
    }

    public void setEvaluation(String evaluation) {
        this.evaluation = evaluation;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }
}

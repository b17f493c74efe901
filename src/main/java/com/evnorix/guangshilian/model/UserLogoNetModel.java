/*
 * Uploads the user's avatar file to the same profile endpoint as the full profile edit, and passes
 * the parsed LoginRoot reply to the OnDone callback. The request carries only the language, the
 * stored uid and the user_logo file. Callers set user_logo and call setOnDone before getdata.
 * cancle and cancleAll abort the request through its tag on this instance.
 */
package com.evnorix.guangshilian.model;

import android.content.Context;

import com.evnorix.guangshilian.App;
import com.evnorix.guangshilian.entry.LoginRoot;
import com.evnorix.guangshilian.http.kalle.SimpleCallback;
import com.evnorix.guangshilian.utils.PreferencesLoginUtils;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.io.File;

public class UserLogoNetModel {
    private Context context;
    private OnDone onDone;//回调接口
    /**
     * Must be set before getdata, which reads it when it builds the multipart part named
     * user_logo.
     */
    private File user_logo;
    private String user_name;
    private String user_sex;


    private String city;
    private String work_time;
    private String card_number;
    private String birthday;
    private String work_status;

    public UserLogoNetModel(Context context) {
        this.context = context;
    }

    /**
     * lang is read from App on every call and uid from the login preferences, so both match the
     * state at the moment the request is built.
     */
    public void  getdata(){
        Kalle.post("http://www.hiring-portal.example/api/mobile/user/set_info")
                .param("lang", App.get().getLantype())
                .param("uid", PreferencesLoginUtils.getUid(context))
                .file("user_logo",user_logo)
                .tag(this)
                .perform(new SimpleCallback<LoginRoot>(context) {
                    @Override
                    public void onResponse(SimpleResponse<LoginRoot, String> response) {
                        // Success passes the parsed LoginRoot and the cache flag to onSuccess.
                        // Otherwise the code and failure text go to onError. Both are skipped when
                        // no callback is set.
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
        // With context null, getdata would hand null to getUid and SimpleCallback until setContext
        // restores a context.
        this.context=null;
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
     * Replaces the context used by the next getdata call, including after cancleAll.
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
}

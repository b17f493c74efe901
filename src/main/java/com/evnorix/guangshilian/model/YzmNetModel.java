/*
 * Requests a verification SMS for a phone number from the server and reports the parsed YzmRoot to
 * an OnDone listener. Set user_tel, type and zone, then call one of the two request methods. Both
 * send the same three query parameters and route the Kalle response the same way, but getdata1
 * also sends the app language and uses SimpleCallback, while getdata omits the language and uses
 * DialogCallback. Requests are tagged with the model so cancle and cancleAll abort any still in
 * flight.
 */
package com.evnorix.guangshilian.model;

import android.content.Context;

import com.evnorix.guangshilian.App;
import com.evnorix.guangshilian.entry.YzmRoot;
import com.evnorix.guangshilian.http.kalle.DialogCallback;
import com.evnorix.guangshilian.http.kalle.SimpleCallback;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleResponse;

public class YzmNetModel {

    private Context context;
    private OnDone onDone;
    private String user_tel;// 手机号
    private String type;// 验证码类型
    /**
     * Defaults to an empty string, so the zone parameter carries an empty value until setZone
     * changes it; user_tel and type stay null until set.
     */
    private String zone = "";// 区域

    public YzmNetModel(Context context) {
        this.context = context;
    }


    public void getdata1() {
        Kalle.get("http://www.recruit.example/api/mobile/classify/sms")
                .param("lang", App.get().getLantype())
                .param("user_tel", user_tel)
                .param("type", type)
                .param("zone", zone)
                .tag(this)
                .perform(new SimpleCallback<YzmRoot>(context) {
                    @Override
                    public void onResponse(SimpleResponse<YzmRoot, String> response) {
                        // A failed response passes its code and failure message to onError; with
                        // no listener set, the result is dropped in either branch.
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

    /**
     * Same request as getdata1 without the lang parameter; DialogCallback handles the response in
     * place of SimpleCallback.
     */
    public void getdata() {
        Kalle.get("http://www.recruit.example/api/mobile/classify/sms")
                .param("user_tel", user_tel)
                .param("type", type)
                .param("zone", zone)
                .tag(this)
                .perform(new DialogCallback<YzmRoot>(context) {
                    @Override
                    public void onResponse(SimpleResponse<YzmRoot, String> response) {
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
     * Clearing the context means neither request method should run after this.
     */
    public void cancleAll() {
        Kalle.cancel(this);
        context = null;

    }


    public String getUser_tel() {
        return user_tel;
    }

    public void setUser_tel(String user_tel) {
        this.user_tel = user_tel;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getZone() {
        return zone;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }
}

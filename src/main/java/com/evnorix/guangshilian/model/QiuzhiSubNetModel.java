/*
 * Submits a job application form in one GET. The caller fills the id and the seven position fields
 * through the setters, registers an OnDone listener, then calls getdata. getdata reads every field
 * at that moment, adds the language and the stored uid, and sends them. The reply is split into a
 * BaseBean success or an error code with its message. Tagging with this instance lets cancle and
 * cancleAll stop the request, and cancleAll also drops the Context.
 */
package com.evnorix.guangshilian.model;

import android.content.Context;

import com.evnorix.guangshilian.App;
import com.evnorix.guangshilian.entry.BaseBean;
import com.evnorix.guangshilian.http.kalle.SimpleCallback;
import com.evnorix.guangshilian.utils.PreferencesLoginUtils;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleResponse;

public class QiuzhiSubNetModel  {
    private Context context;
    private OnDone onDone;
    /**
     * Sent unchanged as the id parameter alongside the position fields.
     */
    private String id;

    public QiuzhiSubNetModel(Context context) {
        this.context = context;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPosition_name() {
        return position_name;
    }

    public void setPosition_name(String position_name) {
        this.position_name = position_name;
    }

    public String getPosition_type() {
        return position_type;
    }

    public void setPosition_type(String position_type) {
        this.position_type = position_type;
    }

    public String getPosition_pay() {
        return position_pay;
    }

    public void setPosition_pay(String position_pay) {
        this.position_pay = position_pay;
    }

    public String getPosition_city() {
        return position_city;
    }

    public void setPosition_city(String position_city) {
        this.position_city = position_city;
    }

    public String getPosition_describe() {
        return position_describe;
    }

    public void setPosition_describe(String position_describe) {
        this.position_describe = position_describe;
    }

    /**
     * Holds the value that getdata sends under the key position_status. No request key named
     * position_time exists.
     */
    public String getPosition_time() {
        return position_time;
    }

    public void setPosition_time(String position_time) {
        this.position_time = position_time;
    }

    public String getPosition_tel() {
        return position_tel;
    }

    public void setPosition_tel(String position_tel) {
        this.position_tel = position_tel;
    }

    /**
     * These fields are declared after their accessors but start as null like any unset object
     * field. Nothing here gives them a default.
     */
    private String position_name;
    private String position_type;
    private String position_pay;
    private String position_city;
    private String position_describe;
    private String position_time;
    private String position_tel;

    public void getdata() {
        // All fields are read here with no check for missing values, so a field the caller never
        // set is still passed to param. The key order follows the calls below, not the field
        // order.
        Kalle.get("http://api.example/api/mobile/user/apply_job")
                .param("lang", App.get().getLantype())
                .param("uid",PreferencesLoginUtils.getUid(context))
                .param("id",id)
                .param("position_name",position_name)
                .param("position_tel",position_tel)
                .param("position_type",position_type)
                .param("position_pay",position_pay)
                .param("position_city",position_city)
                .param("position_describe",position_describe)

                .param("position_status",position_time)
                    .tag(this)
                    .perform(new SimpleCallback<BaseBean>(context) {
                        @Override
                        public void onResponse(SimpleResponse<BaseBean, String> response) {
                            // Success gives the listener the BaseBean and its cache flag. Failure
                            // gives the code and the failure message.
                            if (response.isSucceed()) {
                                if(onDone!=null)
                                {
                                    onDone.onSuccess(response.succeed(), response.fromCache());
                                }
                            } else {
                                if(onDone!=null)
                                {
                                    onDone.onError(response.code(), response.failed());
                                }
                            }
                        }
                    });
    }
    public void cancle() {
        Kalle.cancel(this);//销毁网络请求
    }
    public void setOnDone(OnDone onDone) {
        this.onDone = onDone;
    }
    public void cancleAll() {
        Kalle.cancel(this);//销毁网络请求
        // Releases the Context after cancelling. getdata needs it for the uid and the callback, so
        // call this last.
        context = null;
    }

}

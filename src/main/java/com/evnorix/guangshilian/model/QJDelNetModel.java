/*
 * Deletes one leave record by id for the stored user with a GET and reports the result to the
 * OnDone listener. The caller sets the id, registers a listener, then calls getdata. cancle and
 * cancleAll stop the requests tagged with this instance, and cancleAll also drops the Context.
 */
package com.evnorix.guangshilian.model;

import android.content.Context;

import com.evnorix.guangshilian.App;
import com.evnorix.guangshilian.entry.BaseBean;
import com.evnorix.guangshilian.http.kalle.SimpleCallback;
import com.evnorix.guangshilian.utils.PreferencesLoginUtils;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleResponse;

public class QJDelNetModel  {
    private Context context;
    private OnDone onDone;

    /**
     * This id is read only when getdata builds the request. It must be set first, and a later
     * change affects only later calls.
     */
    private String id;

    public QJDelNetModel(Context context) {
        this.context = context;
    }

    public void getdata() {
        Kalle.get("http://api.example/api/mobile/user/delete_leave")
                .param("lang", App.get().getLantype())
                .param("uid",PreferencesLoginUtils.getUid(context))
                .param("id",id)
                .tag(this)
                .perform(new SimpleCallback<BaseBean>(context) {
                    @Override
                    public void onResponse(SimpleResponse<BaseBean, String> response) {
                        // isSucceed picks the branch. On success the listener gets the parsed
                        // BaseBean and whether it came from cache. On failure it gets the response
                        // code and the failure message.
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
        // Clearing context leaves getdata without the Context it needs for the uid and the
        // callback, so this call ends the model's use.
        context = null;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}

/*
 * Deletes records on the server by POSTing the logged-in uid, the ids string and a type to a
 * delete endpoint, then reports the parsed BaseBean to an OnDone listener. Call setIds and
 * setOnDone first; the type is chosen on each call. Requests carry the model as their tag so
 * cancle and cancleAll can stop them.
 */
package com.evnorix.guangshilian.model;

import android.content.Context;

import com.evnorix.guangshilian.entry.BaseBean;
import com.evnorix.guangshilian.http.kalle.SimpleCallback;
import com.evnorix.guangshilian.utils.PreferencesLoginUtils;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleResponse;

public class ZujiNetDelModel {

    private Context context;
    private OnDone onDone;
    /**
     * Sent as-is in the ids form field; empty until setIds is called, so a call without it posts
     * an empty value.
     */
    private String ids="";

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public ZujiNetDelModel(Context context) {
        this.context = context;
    }


    /**
     * type goes straight into the form as a number, e.g. getdata(2) posts type=2.
     */
    public void getdata(int type) {
        Kalle.post("http://www.recruit.example/api/mobile/user/del_deliver")
                .param("uid", PreferencesLoginUtils.getUid(context))
                .param("ids",ids)
                .param("type", type)
                .tag(this)
                .perform(new SimpleCallback<BaseBean>(context) {
                    @Override
                    public void onResponse(SimpleResponse<BaseBean, String> response) {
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


    public void cancleAll() {
        Kalle.cancel(this);
        context = null;

    }


}

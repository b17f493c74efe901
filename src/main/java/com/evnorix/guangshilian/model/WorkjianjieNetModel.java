/*
 * Fetches the user's work data for one cid with a GET that carries the language, the stored uid
 * and the cid. It delivers the parsed WorkJianjRoot, or the failure code and message, to the
 * OnDone callback. Call setCid and setOnDone before getdata; if cid was never set, null is passed.
 * cancle and cancleAll abort the request by its tag on this instance.
 */
package com.evnorix.guangshilian.model;

import android.content.Context;

import com.evnorix.guangshilian.App;
import com.evnorix.guangshilian.entry.WorkJianjRoot;
import com.evnorix.guangshilian.http.kalle.SimpleCallback;
import com.evnorix.guangshilian.utils.PreferencesLoginUtils;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleResponse;

public class WorkjianjieNetModel {
    private Context context;
    private OnDone onDone;//回调接口
    private String cid;

    public WorkjianjieNetModel(Context context) {
        this.context = context;
    }

    /**
     * uid is read from the login preferences at call time, while cid comes from the field filled
     * by setCid.
     */
    public void  getdata(){
        Kalle.get("http://www.hiring-portal.example/api/mobile/user/mywork")
                .param("lang", App.get().getLantype())
                .param("uid", PreferencesLoginUtils.getUid(context))
                .param("cid", cid)
                .tag(this)
                .perform(new SimpleCallback<WorkJianjRoot>(context) {
                    @Override
                    public void onResponse(SimpleResponse<WorkJianjRoot, String> response) {
                        // With no OnDone registered, both the success and the failure result are
                        // discarded.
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
        // After this, getdata would pass a null context to getUid.
        this.context=null;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }
}

/*
 * Asks the server whether the logged-in user has a resume by posting the language and the uid from
 * the login preferences. It passes the parsed CVhaveRoot, or the failure code and message, to the
 * OnDone callback. The request is tagged with this instance so cancle or cancleAll can abort it.
 * cancleAll also clears context, so a later getdata would give getUid a null context.
 */
package com.evnorix.guangshilian.model;

import android.content.Context;

import com.evnorix.guangshilian.App;
import com.evnorix.guangshilian.entry.CVhaveRoot;
import com.evnorix.guangshilian.http.kalle.SimpleCallback;
import com.evnorix.guangshilian.utils.PreferencesLoginUtils;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleResponse;

public class VChaveModel {
    private Context context;
    private OnDone onDone;//回调接口
    private String uid;

    public VChaveModel(Context context) {
        this.context = context;
    }

    /**
     * The uid sent is read from the login preferences each time getdata runs.
     */
    public void  getdata(){
        Kalle.post("http://www.hiring-portal.example/api/mobile/index/resume_whether")
                .param("lang", App.get().getLantype())
                .param("uid", PreferencesLoginUtils.getUid(context))
                .tag(this)
                .perform(new SimpleCallback<CVhaveRoot>(context) {
                    @Override
                    public void onResponse(SimpleResponse<CVhaveRoot, String> response) {
                        // The success path also forwards the response's fromCache flag, so the
                        // callback can tell a cached reply from a fresh one.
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
        this.context=null;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}

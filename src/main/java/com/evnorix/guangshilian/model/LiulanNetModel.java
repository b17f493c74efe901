/*
 * Posts the language, a caller-set uid and a source_id, all read when getdata runs, and reports
 * the parsed RecordRoot or the failure code and message to OnDone. Unlike the models that read the
 * uid from preferences, this one sends whatever setUid stored.
 */
package com.evnorix.guangshilian.model;

import android.content.Context;

import com.evnorix.guangshilian.App;
import com.evnorix.guangshilian.entry.RecordRoot;
import com.evnorix.guangshilian.http.kalle.SimpleCallback;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleResponse;

public class LiulanNetModel {

    private OnDone onDone;
    /**
     * Defaults to an empty string, so an unset uid is posted as empty rather than null.
     */
    private String uid = "";
    /**
     * Has no default and stays null until setSource_id is called.
     */
    private String source_id;
    private Context context;

    public LiulanNetModel(Context context) {
        this.context = context;
    }

    public void getdata() {
        Kalle.post("http://www.recruit-site.example/api/mobile/user/record_browse")
                .param("lang", App.get().getLantype())
                .param("uid", uid)
                .param("source_id", source_id)
                .tag(this)
                .perform(new SimpleCallback<RecordRoot>(
                        context) {
                    // OnDone is used raw, so a listener typed for a class other than RecordRoot
                    // fails with a ClassCastException when it is called.
                    @Override
                    public void onResponse(SimpleResponse<RecordRoot, String> response) {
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
     * Cancels all requests tagged with this instance.
     */
    public void cancle() {
        Kalle.cancel(this);
    }

    public void setOnDone(OnDone onDone) {
        this.onDone = onDone;
    }

    /**
     * Cancels the tagged requests and drops the context; calling getdata afterwards would hand a
     * null context to SimpleCallback.
     */
    public void cancleAll() {
        Kalle.cancel(this);
        context = null;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getSource_id() {
        return source_id;
    }

    public void setSource_id(String source_id) {
        this.source_id = source_id;
    }

}

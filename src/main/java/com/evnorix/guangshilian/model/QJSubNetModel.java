/*
 * Submits a leave request with a GET that carries the user id, cid, leave time and content, then
 * passes the result to OnDone. The three fields are plain holders filled by the setters and read
 * once per getdata call. The reply goes through the same success-or-error split as the other
 * models, and tagging with this instance lets cancle and cancleAll stop it.
 */
package com.evnorix.guangshilian.model;

import android.content.Context;

import com.evnorix.guangshilian.App;
import com.evnorix.guangshilian.entry.BaseBean;
import com.evnorix.guangshilian.http.kalle.SimpleCallback;
import com.evnorix.guangshilian.utils.PreferencesLoginUtils;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleResponse;

public class QJSubNetModel  {
    private Context context;
    private OnDone onDone;
    /**
     * Sent unchanged as the cid parameter. Nothing in this class checks it.
     */
    private String cid;
    /**
     * Passed through as text in whatever format the caller gives. No parsing or validation happens
     * here.
     */
    private String leave_time;
    private String content;

    public QJSubNetModel(Context context) {
        this.context = context;
    }

    public void getdata() {
        // Every value is read at the moment getdata runs, so the setters must be called before it.
        // The language type comes from the App singleton and the uid from saved preferences
        // through context.
        Kalle.get("http://api.example/api/mobile/user/leave_apply")
                .param("lang", App.get().getLantype())//语言类型
                .param("uid",PreferencesLoginUtils.getUid(context))
                .param("cid",cid)
                .param("leave_time",leave_time)
                .param("content",content)
                .tag(this)
                .perform(new SimpleCallback<BaseBean>(context) {
                    @Override
                    public void onResponse(SimpleResponse<BaseBean, String> response) {
                        // The listener gets either the parsed BaseBean with its cache flag or the
                        // response code with the failure message. Nothing happens if no listener
                        // is set.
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
        // After context is cleared, getdata has no Context for the uid or the callback.
        context = null;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getLeave_time() {
        return leave_time;
    }

    public void setLeave_time(String leave_time) {
        this.leave_time = leave_time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

/*
 * Sends the user's feedback text as a GET request and reports the result to a listener. The caller
 * sets content and an OnDone, then calls getdata. The language, the uid and the text go out as
 * query parameters. The response is handled by a DialogCallback rather than a SimpleCallback, and
 * it routes a BaseBean or a failure to the listener.
 */
package com.evnorix.guangshilian.model;

import android.content.Context;

import com.evnorix.guangshilian.App;
import com.evnorix.guangshilian.entry.BaseBean;
import com.evnorix.guangshilian.http.kalle.DialogCallback;
import com.evnorix.guangshilian.utils.PreferencesLoginUtils;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleResponse;

public class SuggessNetModel {
    /**
     * Defaults to an empty string, so getdata called before setContent sends an empty content
     * value rather than null.
     */
    private String content = "";//反馈的意见
    private Context context;
    private OnDone onDone;

    public SuggessNetModel(Context context) {
        this.context = context;
    }

    public void getdata() {
        Kalle.get("http://www.portal.example/api/mobile/user/feedback")
                .param("lang", App.get().getLantype())
                .param("uid", PreferencesLoginUtils.getUid(context))
                .param("content", content)
                .tag(this)
                .perform(new DialogCallback<BaseBean>(context) {
                    @Override
                    public void onResponse(SimpleResponse<BaseBean, String> response) {
                        // Success gives the BaseBean and the cache flag. Failure gives the code
                        // and the message. Both need a listener set.
                        if (response.isSucceed()) {
                            if (null != onDone)
                                onDone.onSuccess(response.succeed(), response.fromCache());
                        } else {
                            if (null != onDone)
                                onDone.onError(response.code(), response.failed());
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
        // Drop context only when done, because getdata reads it for the uid and for the
        // DialogCallback.
        Kalle.cancel(this);
        context = null;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

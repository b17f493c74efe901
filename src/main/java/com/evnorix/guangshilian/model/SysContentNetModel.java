/*
 * Fetches a document by type with the language and parses it into a SysContentRoot for an OnDone
 * listener. It uses the same request shape as SysContentGgNetModel but a different response type.
 * The caller sets type and a listener, then calls getdata.
 */
package com.evnorix.guangshilian.model;

import android.content.Context;

import com.evnorix.guangshilian.App;
import com.evnorix.guangshilian.entry.SysContentRoot;
import com.evnorix.guangshilian.http.kalle.SimpleCallback;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleResponse;

public class SysContentNetModel {
    private String type;
    private Context context;
    private OnDone onDone;

    public SysContentNetModel(Context context) {
        this.context = context;
    }

    /**
     * No uid is read here, so context is used only to build the callback.
     */
    public void getdata() {
        Kalle.get("http://www.portal.example/api/mobile/index/document")
                .param("lang", App.get().getLantype())
                .param("type", type)
                .tag(this)
                .perform(new SimpleCallback<SysContentRoot>(context) {
                    @Override
                    public void onResponse(SimpleResponse<SysContentRoot, String> response) {
                        // Success passes the SysContentRoot and the cache flag. Failure passes the
                        // response code and the message. A null listener drops both.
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

    /**
     * Cancels by tag without clearing context, so the model stays usable.
     */
    public void cancle() {
        Kalle.cancel(this);
    }

    public void setOnDone(OnDone onDone) {
        this.onDone = onDone;
    }

    public void cancleAll() {
        Kalle.cancel(this);
        // Because getdata builds its callback from context, this is the final call on the
        // instance.
        context = null;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}

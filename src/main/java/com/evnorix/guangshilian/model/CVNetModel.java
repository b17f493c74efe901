/*
 * Fetches the logged-in user's full résumé and delivers the parsed CVRoot, or the error code and
 * message, to an OnDone listener. It sends nothing beyond the language and the uid read through
 * its context, so setting the listener is the only setup needed before getdata.
 */
package com.evnorix.guangshilian.model;

import android.content.Context;

import com.evnorix.guangshilian.App;
import com.evnorix.guangshilian.entry.CVRoot;
import com.evnorix.guangshilian.http.kalle.SimpleCallback;
import com.evnorix.guangshilian.utils.PreferencesLoginUtils;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.yanzhenjie.kalle.simple.SimpleUrlRequest;

/**
 * 数据
 */
public class CVNetModel {


    private OnDone onDone;
    private Context context;

    public CVNetModel(Context context) {
        this.context = context;
    }

    /**
     * Tagged with this model so that cancle and cancleAll can abort a load that is still in
     * flight.
     */
    public void getdata() {
        SimpleUrlRequest.Api api = Kalle.get("http://www.portal.example/api/mobile/user/resume")
                .param("lang", App.get().getLantype())
                .param("uid", PreferencesLoginUtils.getUid(context))
        .tag(this);
        api.perform(new SimpleCallback<CVRoot>(context) {

            @Override
            public void onResponse(SimpleResponse<CVRoot, String> response) {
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
     * Leaves the context null, so a later getdata would pass null to the uid lookup and to the
     * callback.
     */
    public void cancleAll() {
        Kalle.cancel(this);
        context = null;
    }


}

/*
 * Posts the language and the logged-in uid and passes the parsed RuzhiRoot, or the failure, to an
 * OnDone listener. The instance holds no request fields, so a caller only needs to set the
 * listener and call getdata.
 */
package com.evnorix.guangshilian.model;

import android.content.Context;

import com.evnorix.guangshilian.App;
import com.evnorix.guangshilian.entry.RuzhiRoot;
import com.evnorix.guangshilian.http.kalle.SimpleCallback;
import com.evnorix.guangshilian.utils.PreferencesLoginUtils;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleResponse;

public class RuzhiModel {
    private Context context;
    private OnDone onDone;

    public RuzhiModel(Context context) {
        this.context = context;
    }

    /**
     * The uid is looked up through the stored context at call time, so context must still be set,
     * which means cancleAll must not have run yet.
     */
    public void getdata() {
        Kalle.post("http://www.portal.example/api/mobile/index/entry_company")
                .param("lang", App.get().getLantype())
                .param("uid", PreferencesLoginUtils.getUid(context))
                .tag(this)
                .perform(new SimpleCallback<RuzhiRoot>(context) {
                    @Override
                    public void onResponse(SimpleResponse<RuzhiRoot, String> response) {
                        // Both branches need a registered listener. Without one, the response is
                        // read and then discarded.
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

    /**
     * Cancels by tag, then drops the Context so the instance no longer holds the caller's Context.
     */
    public void cancleAll() {
        Kalle.cancel(this);
        context = null;
    }
}

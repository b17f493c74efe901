/*
 * Posts only the language and hands the parsed PingtaiRoot, or the failure, to an OnDone listener.
 * There are no request fields, so setting the listener and calling getdata is the whole sequence.
 */
package com.evnorix.guangshilian.model;

import android.content.Context;

import com.evnorix.guangshilian.App;
import com.evnorix.guangshilian.entry.PingtaiRoot;
import com.evnorix.guangshilian.http.kalle.SimpleCallback;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleResponse;

public class TerracetelModel {
    private Context context;
    private OnDone onDone;

    public TerracetelModel(Context context) {
        this.context = context;
    }

    /**
     * Context is used only to build the callback, since no uid is sent.
     */
    public void getdata() {
        Kalle.post("http://www.portal.example/api/mobile/index/terrace_tel")
                .param("lang", App.get().getLantype())
                .tag(this)
                .perform(new SimpleCallback<PingtaiRoot>(context) {
                    @Override
                    public void onResponse(SimpleResponse<PingtaiRoot, String> response) {
                        // Success gives the PingtaiRoot and whether it came from cache. Failure
                        // gives the code and the message. Both go out only when a listener is set.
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
     * Cancels every request tagged with this instance and keeps context, so getdata can run again.
     */
    public void cancle() {
        Kalle.cancel(this);
    }

    public void setOnDone(OnDone onDone) {
        this.onDone = onDone;
    }

    public void cancleAll() {
        Kalle.cancel(this);
        // Releases the Context, so call this only once the model is no longer needed.
        context = null;
    }
}

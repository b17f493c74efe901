/*
 * Sends an HTTP GET carrying the language from App, the uid stored in login preferences, and the
 * cid and attence_date set beforehand, then hands the parsed KaoqinRoot or the error code and
 * message to the registered OnDone. Setters must run before getdata because their values are read
 * when the request is built. The listener is read only when the response arrives.
 */
package com.evnorix.guangshilian.model;

import android.content.Context;
import android.util.Log;

import com.evnorix.guangshilian.App;
import com.evnorix.guangshilian.entry.KaoqinRoot;
import com.evnorix.guangshilian.http.kalle.SimpleCallback;
import com.evnorix.guangshilian.utils.PreferencesLoginUtils;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleResponse;

public class KaoqinNetModel {

    /**
     * Used for the uid lookup and by the callback; cancleAll sets it to null, so getdata belongs
     * before that call.
     */
    private Context context;
    private OnDone onDone;
    private String cid;
    private static final String TAG = "KaoqinNetModel";


    private String attence_date;

    public KaoqinNetModel(Context context) {
        this.context = context;
    }

    public void getdata() {
        // These error-level logs read the same sources as the params below, so the logged values
        // match what is sent.
        Log.e(TAG, "lang: " + App.get().getLantype());
        Log.e(TAG, "uid: " + PreferencesLoginUtils.getUid(context));
        Log.e(TAG, "cid: " + cid);
        Log.e(TAG, "attence_date: " + attence_date);
        Kalle.get("http://www.recruit-site.example/api/mobile/user/attence")
                .param("lang", App.get().getLantype())
                .param("uid", PreferencesLoginUtils.getUid(context))
                .param("cid", cid)
                .param("attence_date",attence_date)
                .tag(this)
                .perform(new SimpleCallback<KaoqinRoot>(
                        context) {
                    @Override
                    public void onResponse(SimpleResponse<KaoqinRoot, String> response) {
                        // Success is decided only by isSucceed; with no listener set, the response
                        // is dropped in either branch.
                        if (response.isSucceed()) {
                            if (onDone != null) {
                                // fromCache tells the listener whether Kalle served this result
                                // from its cache rather than the network.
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
     * Cancels every request tagged with this instance, which covers each one getdata started; the
     * listener stays registered.
     */
    public void cancle() {
        Kalle.cancel(this);
    }

    public void setOnDone(OnDone onDone) {
        this.onDone = onDone;
    }

    /**
     * Cancels like cancle and also drops the context, so this is the last call to make on the
     * object.
     */
    public void cancleAll() {
        Kalle.cancel(this);
        context = null;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getAttence_date() {
        return attence_date;
    }

    public void setAttence_date(String attence_date) {
        this.attence_date = attence_date;
    }
}

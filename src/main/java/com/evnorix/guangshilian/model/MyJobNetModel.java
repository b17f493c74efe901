/*
 * Sends a GET for a numbered page of data tied to the uid in login preferences and the language,
 * and reports the parsed MyJobRoot or the error to OnDone. The caller pages through results by
 * calling setPage before each getdata. The model itself never advances the page.
 */
package com.evnorix.guangshilian.model;

import android.content.Context;

import com.evnorix.guangshilian.App;
import com.evnorix.guangshilian.entry.MyJobRoot;
import com.evnorix.guangshilian.http.kalle.SimpleCallback;
import com.evnorix.guangshilian.utils.PreferencesLoginUtils;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleResponse;

public class MyJobNetModel {

    private Context context;
    private OnDone onDone;
    /**
     * Starts at 1; setPage(2) followed by getdata requests page=2, and nothing resets the value
     * afterwards.
     */
    private int page=1;

    public MyJobNetModel(Context context) {
        this.context = context;
    }

    public void getdata() {
        // The uid is read at send time, so it follows the current login.
        Kalle.get("http://www.recruit-site.example/api/mobile/user/entry_work")
                .param("lang", App.get().getLantype())
                .param("uid", PreferencesLoginUtils.getUid(context))
                .param("page", page)
                .tag(this)
                .perform(new SimpleCallback<MyJobRoot>(
                        context) {
                    // A listener typed for a class other than MyJobRoot fails with a
                    // ClassCastException, because OnDone is used raw.
                    @Override
                    public void onResponse(SimpleResponse<MyJobRoot, String> response) {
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
     * Cancels the requests tagged with this instance; page keeps its value.
     */
    public void cancle() {
        Kalle.cancel(this);
    }

    public void setOnDone(OnDone onDone) {
        this.onDone = onDone;
    }

    /**
     * Also releases the context, so getdata must not follow.
     */
    public void cancleAll() {
        Kalle.cancel(this);
        context = null;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

}

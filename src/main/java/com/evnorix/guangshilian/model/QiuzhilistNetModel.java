/*
 * Fetches one page of the stored user's job applications, parses the body as QiuzhiRoot and passes
 * it or an error to OnDone. The caller moves through pages by calling setPage and then getdata
 * again. Requests are tagged with this instance so that cancle and cancleAll can stop them.
 */
package com.evnorix.guangshilian.model;

import android.content.Context;

import com.evnorix.guangshilian.App;
import com.evnorix.guangshilian.entry.QiuzhiRoot;
import com.evnorix.guangshilian.http.kalle.SimpleCallback;
import com.evnorix.guangshilian.utils.PreferencesLoginUtils;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleResponse;

//网络请求
public class QiuzhilistNetModel {
    private Context context;
    private OnDone onDone;
    /**
     * Starts at 1. A request for the third page needs setPage(3) before getdata, because nothing
     * here advances the page.
     */
    private int page = 1;

    public QiuzhilistNetModel(Context context) {
        this.context = context;
    }


    public void getdata() {

        // Only the language, uid and page are sent. The uid is read from saved preferences each
        // time, so a change of user takes effect on the next call.
        Kalle.get("http://api.example/api/mobile/user/apply_job_list")
                .param("lang",App.get().getLantype())
                .param("uid", PreferencesLoginUtils.getUid(context))
                .param("page",page)
                .tag(this)
                .perform(new SimpleCallback<QiuzhiRoot>(context) {
                    @Override
                    public void onResponse(SimpleResponse<QiuzhiRoot, String> response) {
                        // A success forwards the QiuzhiRoot and its cache flag. A failure forwards
                        // the code and message.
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

    public void cancleAll() {
        Kalle.cancel(this);//销毁网络请求
        context = null;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}

/*
 * Posts a paged request to a URL chosen by the caller, with the language, the stored uid, the page
 * size from AppConfig and the current page, and reports the parsed NoticeRoot or the error to
 * OnDone. Because the URL is an argument, one instance can serve any endpoint that takes these
 * params and returns that shape. The caller advances paging with setPage before each call.
 */
package com.evnorix.guangshilian.model;

import android.content.Context;

import com.evnorix.guangshilian.App;
import com.evnorix.guangshilian.config.AppConfig;
import com.evnorix.guangshilian.entry.NoticeRoot;
import com.evnorix.guangshilian.http.kalle.SimpleCallback;
import com.evnorix.guangshilian.utils.PreferencesLoginUtils;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleResponse;

public class NoticeNetModel {

    private Context context;
    private OnDone onDone;
    /**
     * Starts at 1 and changes only through setPage; for example, setPage(3) then getdata(url)
     * requests page=3.
     */
    private int page=1;

    public NoticeNetModel(Context context) {
        this.context = context;
    }

    public void getdata(String url) {
        // The url is used as given, with no check here.
        Kalle.post(url)
                .param("lang", App.get().getLantype())
                .param("uid", PreferencesLoginUtils.getUid(context))
                .param("per_page", AppConfig.PERPAGE)
                .param("page", page)
                .tag(this)
                .perform(new SimpleCallback<NoticeRoot>(
                        context) {
                    // OnDone is raw, so a listener typed for anything but NoticeRoot fails with a
                    // ClassCastException.
                    @Override
                    public void onResponse(SimpleResponse<NoticeRoot, String> response) {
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
     * Cancels every request tagged with this instance, whichever URL it went to.
     */
    public void cancle() {
        Kalle.cancel(this);
    }

    public void setOnDone(OnDone onDone) {
        this.onDone = onDone;
    }

    /**
     * Also drops the context, so getdata must not be called afterwards.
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

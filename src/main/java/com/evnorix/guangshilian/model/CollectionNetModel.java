/*
 * Fetches one page of the logged-in user's collection list with a GET request and passes the
 * parsed JobRoot, or the error code and message, to an OnDone listener. The type and page fields
 * shape the query and start at "1" and 1. Paging works by calling setPage and then getdata again.
 * Requests are tagged with this instance so cancle can stop them.
 */
package com.evnorix.guangshilian.model;

import android.content.Context;

import com.evnorix.guangshilian.App;
import com.evnorix.guangshilian.entry.JobRoot;
import com.evnorix.guangshilian.http.kalle.SimpleCallback;
import com.evnorix.guangshilian.utils.PreferencesLoginUtils;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.yanzhenjie.kalle.simple.SimpleUrlRequest;

public class CollectionNetModel {
    private OnDone onDone;
    private Context context;

    /**
     * Defaults apply when the caller never sets them: a fresh model asks for type "1", page 1.
     */
    private String type="1";
    private int page=1;

    public CollectionNetModel(Context context) {
        this.context = context;
    }

    public void getdata() {

        // page is sent as an int parameter. For example, setPage(3) followed by getdata requests
        // page 3 with the current type.
        SimpleUrlRequest.Api api = Kalle.get("http://www.hiring.example/api/mobile/user/myCollect")
                .param("lang", App.get().getLantype())
                .param("uid", PreferencesLoginUtils.getUid(context))
                .param("type", type)
                .param("page",page)
                .tag(this);
        api.perform(new SimpleCallback<JobRoot>(context) {
            @Override
            public void onResponse(SimpleResponse<JobRoot, String> response) {
                // Each page arrives in a separate onSuccess call, so merging pages into one list
                // is up to the listener.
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
     * After this the context is gone, so getdata can no longer read the user id. Make a new model
     * for further pages.
     */
    public void cancleAll() {
        Kalle.cancel(this);
        this.context = null;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}

/*
 * Sends one work-experience record for the logged-in user as GET query parameters and passes the
 * parsed CVIdRoot reply, or the error code and message, to an OnDone listener. The record is made
 * of the name, professional, entry_time, leave_time and describe fields. The caller fills these
 * fields and the id with the setters, registers a listener, then calls getdata. The request runs
 * asynchronously and is tagged with this instance, so cancle can stop it. cancleAll also drops the
 * context, so the model can't send again after it.
 */
package com.evnorix.guangshilian.model;

import android.content.Context;

import com.evnorix.guangshilian.App;
import com.evnorix.guangshilian.entry.CVIdRoot;
import com.evnorix.guangshilian.http.kalle.SimpleCallback;
import com.evnorix.guangshilian.utils.PreferencesLoginUtils;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.yanzhenjie.kalle.simple.SimpleUrlRequest;

public class CVWorkNetModel {
    /**
     * Each String field here is copied into the query parameter of the same name when getdata
     * runs. Later setter calls don't change a request already sent.
     */
    private String id;
    private String type;
    private String name;
    private String professional;
    /**
     * Entry and leave times are kept as plain strings and sent exactly as set, with no parsing or
     * format check in this class.
     */
    private String entry_time;
    private String leave_time;
    private String describe;

    private OnDone onDone;
    private Context context;

    public CVWorkNetModel(Context context) {
        this.context = context;
    }

    public void getdata() {
        // The uid comes from login preferences via context, not from a field. The type parameter
        // is sent as the literal 2, the same value the matching delete request uses.
        SimpleUrlRequest.Api api = Kalle.get("http://www.hiring.example/api/mobile/user/work_experience")
                .param("lang", App.get().getLantype())
                .param("id", id)
                .param("uid", PreferencesLoginUtils.getUid(context))
                .param("type", "2")
                .param("name", name)
                .param("professional", professional)
                .param("entry_time", entry_time)
                .param("leave_time", leave_time)
                .param("describe", describe)
                .tag(this);
        // The CVIdRoot type tells the project's callback how to parse the reply body before
        // onResponse runs.
        api.perform(new SimpleCallback<CVIdRoot>(context) {
            @Override
            public void onResponse(SimpleResponse<CVIdRoot, String> response) {
                // A reply served from cache also counts as success here. The second argument to
                // onSuccess lets the listener tell it apart from a fresh one.
                if (response.isSucceed()) {
                    if (onDone != null) {
                        onDone.onSuccess(response.succeed(), response.fromCache());
                    }
                } else {
                    // On failure the listener gets the HTTP code and Kalle's failure text in place
                    // of a parsed body.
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
     * Cancels every request tagged with this instance and releases the context so the model stops
     * holding it. getdata reads context, so it must not run after this.
     */
    public void cancleAll() {
        Kalle.cancel(this);
        this.context = null;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProfessional() {
        return professional;
    }

    public void setProfessional(String professional) {
        this.professional = professional;
    }

    public String getEntry_time() {
        return entry_time;
    }

    public void setEntry_time(String entry_time) {
        this.entry_time = entry_time;
    }

    public String getLeave_time() {
        return leave_time;
    }

    public void setLeave_time(String leave_time) {
        this.leave_time = leave_time;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }
}

/*
 * Sends one project-experience record for the logged-in user as GET query parameters and hands the
 * parsed CVIdRoot reply, or the error code and message, to an OnDone listener. The record is built
 * from project_name, project_role, start_time, end_time, describe and id. The caller sets these
 * through the setters and registers a listener before calling getdata. The request is asynchronous
 * and tagged with this instance, so cancle or cancleAll can abort it. cancleAll also clears the
 * context.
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

public class CVXMNetModel {
    /**
     * These fields are read only when getdata builds the request, so every setter must be called
     * before getdata for its value to be sent.
     */
    private String id;
    private String type;
    private String project_name;
    private String project_role;
    /**
     * Start and end times stay as strings and go out exactly as set. No date parsing or ordering
     * check happens in this class.
     */
    private String start_time;
    private String end_time;
    private String describe;

    private OnDone onDone;
    private Context context;

    public CVXMNetModel(Context context) {
        this.context = context;
    }

    public void getdata() {
        // The type parameter is the literal 3, the same value the project delete request sends.
        // The uid is read from login preferences using context.
        SimpleUrlRequest.Api api = Kalle.get("http://www.hiring.example/api/mobile/user/project_experience")
                .param("lang", App.get().getLantype())
                .param("id", id)
                .param("uid", PreferencesLoginUtils.getUid(context))
                .param("type", "3")
                .param("project_name", project_name)
                .param("project_role", project_role)
                .param("start_time", start_time)
                .param("end_time", end_time)
                .param("describe", describe)
                .tag(this);
        // perform returns immediately, and onResponse runs once Kalle has the reply parsed into
        // CVIdRoot or has a failure.
        api.perform(new SimpleCallback<CVIdRoot>(context) {
            @Override
            public void onResponse(SimpleResponse<CVIdRoot, String> response) {
                // The fromCache flag is passed through so the listener can tell a cached reply
                // from a fresh one. With no listener registered, both outcomes are dropped.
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
     * Clears the context after cancelling. A later getdata would have no context to read the user
     * id from, so use a new instance instead.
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

    public String getProject_name() {
        return project_name;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }

    public String getProject_role() {
        return project_role;
    }

    public void setProject_role(String project_role) {
        this.project_role = project_role;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }
}

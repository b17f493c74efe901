/*
 * Saves one education entry of the user's résumé through a GET request and reports the CVIdRoot
 * result to an OnDone listener. School name, degree, major and the entrance and graduation times
 * are held in fields and read only when getdata builds the request, so they must be set first. The
 * uid comes from the stored context, which cancleAll clears after cancelling the tagged request.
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

/**
 * 添加教育
 */
public class CVJiaoyuNetModel {


    private OnDone onDone;
    private Context context;
    private String id;
    private String type;
    private String name;
    private String education;//学历
    private String professional;//专业
    /**
     * Entrance and graduation times are sent as the strings given, with no parsing or order check
     * in this class.
     */
    private String entrance_time;
    private String graduate_time;

    public CVJiaoyuNetModel(Context context) {
        this.context = context;
    }

    /**
     * All values travel as query parameters of a GET, together with the language, the uid, a type
     * fixed at "1" and describe. Tagging with this model lets cancle abort the request.
     */
    public void getdata() {
        SimpleUrlRequest.Api api = Kalle.get("http://www.portal.example/api/mobile/user/education_experience")
                .param("lang", App.get().getLantype())
                .param("id", id)
                .param("uid", PreferencesLoginUtils.getUid(context))
                .param("type", "1")
                .param("name", name)
                .param("education", education)
                .param("professional", professional)
                .param("entrance_time", entrance_time)
                .param("graduate_time", graduate_time)
                .param("describe", "")
        .tag(this);
        // Success forwards the parsed CVIdRoot and its cache flag to the listener, and failure
        // forwards the response code and message. With no listener set, either outcome is ignored.
        api.perform(new SimpleCallback<CVIdRoot>(context) {
            @Override
            public void onResponse(SimpleResponse<CVIdRoot, String> response) {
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
     * Clears the context after cancelling, so this instance should not run getdata again.
     */
    public void cancleAll() {
        Kalle.cancel(this);
        context = null;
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

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getProfessional() {
        return professional;
    }

    public void setProfessional(String professional) {
        this.professional = professional;
    }

    public String getEntrance_time() {
        return entrance_time;
    }

    public void setEntrance_time(String entrance_time) {
        this.entrance_time = entrance_time;
    }

    public String getGraduate_time() {
        return graduate_time;
    }

    public void setGraduate_time(String graduate_time) {
        this.graduate_time = graduate_time;
    }
}

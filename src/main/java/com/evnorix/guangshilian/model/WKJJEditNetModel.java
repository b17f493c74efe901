/*
 * Submits one work-experience record to the work endpoint as a GET and gives the parsed BaseBean,
 * or the failure code and message, to the OnDone callback. The record is made of company_name,
 * professional, pay, hour_pay, work_address, content, work_time and entry_time, sent together with
 * id, cid, the language and the stored uid. Each field is set through its setter and read only
 * when getdata builds the request, so every needed setter and setOnDone must run first. Fields
 * left unset are passed as null. cancle and cancleAll abort the request by its tag on this
 * instance.
 */
package com.evnorix.guangshilian.model;

import android.content.Context;

import com.evnorix.guangshilian.App;
import com.evnorix.guangshilian.entry.BaseBean;
import com.evnorix.guangshilian.http.kalle.SimpleCallback;
import com.evnorix.guangshilian.utils.PreferencesLoginUtils;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleResponse;

public class WKJJEditNetModel {
    private Context context;
    private OnDone onDone;//回调接口
    private String id;
    private String cid;
    private String company_name;
    private String professional;
    private String pay;
    private String hour_pay;
    private String work_address;
    private String content;
    private String work_time;
    private String entry_time;

    public WKJJEditNetModel(Context context) {
        this.context = context;
    }

    /**
     * All values go as parameters on a GET rather than in a form body, so the request URL grows
     * with the length of content and the other text fields.
     */
    public void  getdata(){
        Kalle.get("http://www.hiring-portal.example/api/mobile/user/work")
                .param("lang", App.get().getLantype())
                .param("id", id)
                .param("uid", PreferencesLoginUtils.getUid(context))
                .param("cid", cid)
                .param("company_name", company_name)
                .param("professional", professional)
                .param("pay", pay)
                .param("hour_pay", hour_pay)
                .param("work_address", work_address)
                .param("content", content)
                .param("work_time", work_time)
                .param("entry_time", entry_time)
                .tag(this)
                .perform(new SimpleCallback<BaseBean>(context) {
                    @Override
                    public void onResponse(SimpleResponse<BaseBean, String> response) {
                        // Success hands over the parsed BaseBean and the cache flag. Failure hands
                        // over the response code and message. With no callback registered, nothing
                        // is reported.
                        if (response.isSucceed()) {
                            if (onDone!=null){
                                onDone.onSuccess(response.succeed(),response.fromCache());
                            }
                        } else {
                            if (onDone!=null){
                                onDone.onError(response.code(),response.failed());
                            }
                        }
                    }
                });
    }
    public void cancle(){
        Kalle.cancel(this);
    }

    public void setOnDone(OnDone onDone) {
        this.onDone = onDone;
    }

    public void cancleAll(){
        Kalle.cancel(this);
        // A later getdata on this instance would pass a null context to getUid and SimpleCallback.
        this.context=null;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getProfessional() {
        return professional;
    }

    public void setProfessional(String professional) {
        this.professional = professional;
    }

    public String getPay() {
        return pay;
    }

    public void setPay(String pay) {
        this.pay = pay;
    }

    public String getHour_pay() {
        return hour_pay;
    }

    public void setHour_pay(String hour_pay) {
        this.hour_pay = hour_pay;
    }

    public String getWork_address() {
        return work_address;
    }

    public void setWork_address(String work_address) {
        this.work_address = work_address;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getWork_time() {
        return work_time;
    }

    public void setWork_time(String work_time) {
        this.work_time = work_time;
    }

    public String getEntry_time() {
        return entry_time;
    }

    public void setEntry_time(String entry_time) {
        this.entry_time = entry_time;
    }

    /**
     * cid is sent along with the other fields, so it must also be set before getdata. If it is
     * left unset, null is passed.
     */
    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }
}

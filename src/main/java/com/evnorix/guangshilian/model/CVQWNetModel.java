/*
 * Saves one desired-position entry (title, region, industry, pay range and pay label) through a
 * GET request and reports the BaseBean result to an OnDone listener. Each value sits in a field
 * set through its setter and is read when getdata builds the request, so the setters must run
 * first. The pay bounds start at "0", so a request always carries both even if they were never
 * set. The uid comes from the stored context, which setContext can replace and cancleAll clears.
 */
package com.evnorix.guangshilian.model;

import android.content.Context;

import com.evnorix.guangshilian.App;
import com.evnorix.guangshilian.entry.BaseBean;
import com.evnorix.guangshilian.http.kalle.SimpleCallback;
import com.evnorix.guangshilian.utils.PreferencesLoginUtils;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.yanzhenjie.kalle.simple.SimpleUrlRequest;

/**
 * 编辑期望职位
 */
public class CVQWNetModel {


    private OnDone onDone;
    private Context context;
    private String id;
    private String type;

    //aname期望岗位名称，pname 省，professional 行业，lowest_pay最低工资，highest_pay最高工资
    private String aname;
    private String pname;
    private String professional;
    /**
     * With no setter call, both bounds go out as "0". For example, setting only lowest_pay to
     * "5000" sends lowest_pay=5000 and highest_pay=0.
     */
    private String lowest_pay="0";
    private String highest_pay="0";
    /**
     * 薪资名称
     */
    private String payname;

    public CVQWNetModel(Context context) {
        this.context = context;
    }

    /**
     * Everything travels as query parameters, along with the language, the uid and a type fixed at
     * "4"; tagging with this model lets cancle abort the request.
     */
    public void getdata() {
        SimpleUrlRequest.Api api = Kalle.get("http://www.portal.example/api/mobile/user/position_desired")
                .param("lang", App.get().getLantype())
                .param("id", id)
                .param("uid", PreferencesLoginUtils.getUid(context))
                .param("type", "4")
                .param("aname", aname)
                .param("pname", pname)
                .param("professional", professional)
                .param("lowest_pay", lowest_pay)
                .param("highest_pay", highest_pay)
                .param("payname", payname)
        .tag(this);
        // The parsed BaseBean with its cache flag, or the response code and failure text, goes to
        // the listener; nothing happens when none is set.
        api.perform(new SimpleCallback<BaseBean>(context) {
            @Override
            public void onResponse(SimpleResponse<BaseBean, String> response) {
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
     * Cancels the request and nulls the context. Call setContext before any further getdata, which
     * would otherwise pass null to the uid lookup.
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

    public String getAname() {
        return aname;
    }

    public void setAname(String aname) {
        this.aname = aname;
    }

    public String getPname() {
        return pname;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public String getProfessional() {
        return professional;
    }

    public void setProfessional(String professional) {
        this.professional = professional;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public String getLowest_pay() {
        return lowest_pay;
    }

    public void setLowest_pay(String lowest_pay) {
        this.lowest_pay = lowest_pay;
    }

    public String getHighest_pay() {
        return highest_pay;
    }

    public void setHighest_pay(String highest_pay) {
        this.highest_pay = highest_pay;
    }

    public String getPayname() {
        return payname;
    }

    public void setPayname(String payname) {
        this.payname = payname;
    }
}

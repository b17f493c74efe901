/*
 * Posts a withdrawal request and reports the outcome through an OnDone listener. The caller fills
 * amount, real_amount, type, account_num, mobile, code and openid through the setters, registers a
 * listener and calls getdata. Those values are sent as they are, together with the language and
 * the uid read from PreferencesLoginUtils. The response is handled by a DialogCallback and parsed
 * into Money. Nothing here parses, checks or converts the amounts, so any formatting has to happen
 * before the setters are called.
 */
package com.evnorix.guangshilian.model;

import android.content.Context;

import com.evnorix.guangshilian.App;
import com.evnorix.guangshilian.entry.Money;
import com.evnorix.guangshilian.http.kalle.DialogCallback;
import com.evnorix.guangshilian.utils.PreferencesLoginUtils;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleResponse;

public class TixianNetModel {
    private String uid;
    /**
     * amount and real_amount are Strings and are passed through unchanged. For example,
     * setAmount("100") sends amount=100 exactly as given.
     */
    private String amount;
    private String real_amount;
    private String type;
    private String account_num;
    private String mobile;
    private String code;
    private String openid;
    private Context context;
    private OnDone onDone;

    public TixianNetModel(Context context) {
        this.context = context;
    }

    /**
     * Every field is read once, while this request is built, and a field left unset keeps its
     * default of null. Set all seven before calling, because later setter calls do not reach a
     * request already sent.
     */
    public void getdata() {
        Kalle.post("http://www.portal.example/api/mobile/user/withdraw")
                .param("lang", App.get().getLantype())
                .param("uid", PreferencesLoginUtils.getUid(context))
                .param("amount", amount)
                .param("real_amount", real_amount)
                .param("type", type)
                .param("account_num", account_num)
                .param("mobile", mobile)
                .param("code", code)
                .param("openid", openid)
                .tag(this)
                .perform(new DialogCallback<Money>(context) {
                    @Override
                    public void onResponse(SimpleResponse<Money, String> response) {
                        // On success the listener gets the Money body and the fromCache flag. On
                        // failure it gets the response code and the failure message. With no
                        // listener set, the outcome is dropped.
                        if (response.isSucceed()) {
                            if (null != onDone)
                                onDone.onSuccess(response.succeed(), response.fromCache());
                        } else {
                            if (null != onDone)
                                onDone.onError(response.code(), response.failed());
                        }
                    }
                });
    }

    /**
     * Cancels the pending request by this instance's tag. context stays set, so the same model can
     * send another request.
     */
    public void cancle() {
        Kalle.cancel(this);
    }

    public void setOnDone(OnDone onDone) {
        this.onDone = onDone;
    }

    public void cancleAll() {
        Kalle.cancel(this);
        // getdata reads context for the uid and for the DialogCallback, so this must be the last
        // call on the instance.
        context = null;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getReal_amount() {
        return real_amount;
    }

    public void setReal_amount(String real_amount) {
        this.real_amount = real_amount;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAccount_num() {
        return account_num;
    }

    public void setAccount_num(String account_num) {
        this.account_num = account_num;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }
}

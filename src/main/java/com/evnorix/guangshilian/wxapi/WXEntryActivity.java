/*
 * Receives WeChat SDK callbacks: the incoming intent is handed to App.mWxApi, and an auth response
 * is posted on EventBus under "EVENT_CODE_OPENID" before the activity closes.
 */
package com.evnorix.guangshilian.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.evnorix.guangshilian.App;
import com.evnorix.guangshilian.entry.MessageEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

//微信回调：授权成功后把 openid（无则 code）交给提现界面，取消或拒绝时交 null
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A false return closes the activity here; onReq and onResp also finish it.
        if (!App.mWxApi.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            SendAuth.Resp auth = (SendAuth.Resp) resp;
            String openid = TextUtils.isEmpty(auth.openId) ? auth.code : auth.openId;
            EventBus.getDefault().post(new MessageEvent<>("EVENT_CODE_OPENID", openid));
        } else if (resp instanceof SendAuth.Resp) {
            EventBus.getDefault().post(new MessageEvent<String>("EVENT_CODE_OPENID", null));
        }
        finish();
    }
}

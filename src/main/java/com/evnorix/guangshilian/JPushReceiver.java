/*
 * Turns JPush custom messages into red-packet events. Other actions and intents without extras are
 * ignored. It parses the extra-fields JSON into a Hongbao, falls back to the message body, and
 * posts a HongbaoEvent on the default EventBus only when one of them gives a non-null money.
 */
package com.evnorix.guangshilian;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.evnorix.guangshilian.entry.Hongbao;
import com.evnorix.guangshilian.eventbus.HongbaoEvent;

import org.greenrobot.eventbus.EventBus;

import cn.jpush.android.api.JPushInterface;

/**
 * 极光自定义消息：附加字段（或消息内容）里带 money 的是红包，转成 HongbaoEvent 交给打卡页弹窗
 */
public class JPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        if (!JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction()) || bundle == null) {
            return;
        }
        Hongbao hongbao = hongbao(bundle.getString(JPushInterface.EXTRA_EXTRA));
        if (hongbao == null) {
            hongbao = hongbao(bundle.getString(JPushInterface.EXTRA_MESSAGE));
        }
        if (hongbao != null) {
            EventBus.getDefault().post(new HongbaoEvent(hongbao));
        }
    }

    /**
     * Any parse exception is swallowed, so null, malformed or money-less JSON all give null:
     * {"money":"5"} gives a Hongbao, {} gives null.
     */
    private static Hongbao hongbao(String json) {
        try {
            Hongbao hongbao = JSON.parseObject(json, Hongbao.class);
            return hongbao != null && hongbao.getMoney() != null ? hongbao : null;
        } catch (Exception e) {
            return null;
        }
    }
}

/*
 * Wraps one Hongbao as an event object; the value given to the constructor is what the getter
 * returns.
 */
package com.evnorix.guangshilian.eventbus;

import com.evnorix.guangshilian.entry.Hongbao;

/**
 * 红包推送事件
 */
public class HongbaoEvent {

    private Hongbao hongbao;

    public HongbaoEvent(Hongbao hongbao) {
        this.hongbao = hongbao;
    }

    public Hongbao getHongbao() {
        return hongbao;
    }
}

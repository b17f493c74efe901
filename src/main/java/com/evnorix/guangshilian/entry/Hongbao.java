/*
 * Red-packet push payload; JPushReceiver treats it as valid only when money is non-null.
 */
package com.evnorix.guangshilian.entry;

import java.io.Serializable;

/**
 * 红包推送的内容。
 */
public class Hongbao implements Serializable {

    private String money;

    public void setMoney(String money) {
        this.money = money;
    }

    public String getMoney() {
        return money;
    }
}

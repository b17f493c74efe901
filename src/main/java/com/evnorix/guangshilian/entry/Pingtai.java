/*
 * Holds a single tel string, null until setTel is called.
 */
package com.evnorix.guangshilian.entry;

import java.io.Serializable;

public class Pingtai implements Serializable {
    private String tel;

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getTel() {
        return tel;
    }
}

/*
 * Extends BaseBean with one Login in its data field, null until set.
 */
package com.evnorix.guangshilian.entry;

public class LoginRoot extends BaseBean {
    private Login data;

    public void setData(Login data) {
        this.data = data;
    }

    public Login getData() {
        return data;
    }

}

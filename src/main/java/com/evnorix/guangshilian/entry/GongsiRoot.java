/*
 * Response wrapper that holds a GongsiList page in data alongside BaseBean's fields.
 */
package com.evnorix.guangshilian.entry;

public class GongsiRoot extends BaseBean {

    private GongsiList data;

    public void setData(GongsiList data) {
        this.data = data;
    }

    public GongsiList getData() {
        return data;
    }


}

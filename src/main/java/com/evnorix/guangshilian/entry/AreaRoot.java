/*
 * Response wrapper that holds an AreaList payload in data alongside BaseBean's fields.
 */
package com.evnorix.guangshilian.entry;

public class AreaRoot extends BaseBean {

    private AreaList data;


    public void setData(AreaList data) {
        this.data = data;
    }

    public AreaList getData() {
        return data;
    }

}

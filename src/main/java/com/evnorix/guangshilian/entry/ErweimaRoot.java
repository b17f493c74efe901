/*
 * Response wrapper that holds an Erweima payload in data alongside BaseBean's fields.
 */
package com.evnorix.guangshilian.entry;

public class ErweimaRoot extends BaseBean {

    private Erweima data;


    public void setData(Erweima data) {
        this.data = data;
    }

    public Erweima getData() {
        return data;
    }


}

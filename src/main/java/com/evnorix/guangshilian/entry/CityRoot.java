/*
 * Response wrapper that holds a CityList payload in data alongside BaseBean's fields.
 */
package com.evnorix.guangshilian.entry;

public class CityRoot extends BaseBean {


    private CityList data;

    public void setData(CityList data) {
        this.data = data;
    }

    public CityList getData() {
        return data;
    }


}

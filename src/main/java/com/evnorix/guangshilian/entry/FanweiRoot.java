/*
 * Response wrapper that holds a FanweiList payload in data alongside BaseBean's fields.
 */
package com.evnorix.guangshilian.entry;

public class FanweiRoot extends BaseBean {

    private FanweiList data;

    public void setData(FanweiList data) {
        this.data = data;
    }

    public FanweiList getData() {
        return data;
    }


}

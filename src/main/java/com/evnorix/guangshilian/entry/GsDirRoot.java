/*
 * Response wrapper that holds one GsDir payload in data alongside BaseBean's fields.
 */
package com.evnorix.guangshilian.entry;

public class GsDirRoot extends BaseBean {

    private GsDir data;

    public void setData(GsDir data) {
        this.data = data;
    }

    public GsDir getData() {
        return data;
    }

}

/*
 * Response wrapper that holds one CVBean payload in data alongside BaseBean's fields.
 */
package com.evnorix.guangshilian.entry;

public class CVRoot extends BaseBean {

    private CVBean data;

    public void setData(CVBean data) {
        this.data = data;
    }

    public CVBean getData() {
        return data;
    }


}

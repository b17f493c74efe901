/*
 * Response wrapper that holds a CVhave payload in data alongside BaseBean's fields.
 */
package com.evnorix.guangshilian.entry;

public class CVhaveRoot extends BaseBean {


    private CVhave data;

    public void setData(CVhave data) {
        this.data = data;
    }

    public CVhave getData() {
        return data;
    }


}

/*
 * Wraps one Renlian as data, beside the fields inherited from BaseBean.
 */
package com.evnorix.guangshilian.entry;

public class RenlianRoot extends BaseBean {

   private Renlian data;

    public void setData(Renlian data) {
        this.data = data;
    }

    public Renlian getData() {
        return data;
    }
}

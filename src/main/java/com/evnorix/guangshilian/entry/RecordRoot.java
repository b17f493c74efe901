/*
 * Wraps a single Record as data, beside the fields inherited from BaseBean.
 */
package com.evnorix.guangshilian.entry;

public class RecordRoot extends BaseBean {
    private Record data;

    public void setData(Record data) {
        this.data = data;
    }

    public Record getData() {
        return data;
    }
}

/*
 * Extends BaseBean with a data field carrying a HelpList wrapper.
 */
package com.evnorix.guangshilian.entry;

public class HelpRoot extends BaseBean {

    private HelpList data;

    public void setData(HelpList data) {
        this.data = data;
    }

    public HelpList getData() {
        return data;
    }
}

/*
 * Extends BaseBean with a NoticeCount as its data, which itself nests a NoticeList.
 */
package com.evnorix.guangshilian.entry;

public class NoticeRoot extends BaseBean {
    private NoticeCount data;

    public void setData(NoticeCount data) {
        this.data = data;
    }

    public NoticeCount getData() {
        return data;
    }
}

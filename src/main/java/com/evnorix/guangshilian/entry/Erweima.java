/*
 * Holds the URL string of the clock-in QR code taken from the response data.
 */
package com.evnorix.guangshilian.entry;

import java.io.Serializable;

/**
 * 打卡二维码, index/getcode 的 data。
 */
public class Erweima implements Serializable {

    private String url;

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}

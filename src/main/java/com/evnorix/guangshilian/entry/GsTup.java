/*
 * One company cover image, holding just its URL string.
 */
package com.evnorix.guangshilian.entry;

import java.io.Serializable;

/**
 * 企业封面图, GsDir.company_cover。
 */
public class GsTup implements Serializable {

    private String url;

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}

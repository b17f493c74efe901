/*
 * System document response data holding its whole body as one content string.
 */
package com.evnorix.guangshilian.entry;

import java.io.Serializable;

/**
 * 系统文档, index/document 的 data。
 */
public class SysContent implements Serializable {

    private String content;

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}

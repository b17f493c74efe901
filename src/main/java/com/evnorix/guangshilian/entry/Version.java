/*
 * App version info: version number, change notes, download URL and a constraint flag that says
 * whether the update is forced.
 */
package com.evnorix.guangshilian.entry;

import java.io.Serializable;

/**
 * 版本信息, index/version 的 data。
 */
public class Version implements Serializable {

    private String version_number;
    private String content;
    private String version_url;
    /**
     * Primitive int, so a missing field reads 0 and does not force the update; only 1 forces it.
     */
    private int constraint;//1 为强制更新

    public void setVersion_number(String version_number) {
        this.version_number = version_number;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setVersion_url(String version_url) {
        this.version_url = version_url;
    }

    public void setConstraint(int constraint) {
        this.constraint = constraint;
    }

    public String getVersion_number() {
        return version_number;
    }

    public String getContent() {
        return content;
    }

    public String getVersion_url() {
        return version_url;
    }

    public int getConstraint() {
        return constraint;
    }
}

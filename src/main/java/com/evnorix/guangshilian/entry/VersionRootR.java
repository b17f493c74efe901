/*
 * Adds a second layer of wrapping: its data is itself a VersionRoot, so the Version is reached as
 * getData().getData(). Either step can return null.
 */
package com.evnorix.guangshilian.entry;

public class VersionRootR extends BaseBean {
    private VersionRoot data;

    public void setData(VersionRoot data) {
        this.data = data;
    }

    public VersionRoot getData() {
        return data;
    }
}

/*
 * Launch advertisement data holding only the image address as a string.
 */
package com.evnorix.guangshilian.entry;

import java.io.Serializable;

/**
 * 启动广告, index/document?type=5 的 data。
 */
public class Guanggao implements Serializable {

    private String img;

    public void setImg(String img) {
        this.img = img;
    }

    public String getImg() {
        return img;
    }
}

/*
 * One help question with its title and answer content, both kept as plain strings.
 */
package com.evnorix.guangshilian.entry;

import java.io.Serializable;

/**
 * 帮助问题, index/question 的 data.list。
 */
public class Help implements Serializable {

    private String title;
    private String content;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}

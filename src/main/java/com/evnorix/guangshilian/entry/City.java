/*
 * City entry that also serves as an IndexableEntity. The index field is the name itself, so
 * setFieldIndexBy overwrites name and the pinyin callback is ignored.
 */
package com.evnorix.guangshilian.entry;

import java.io.Serializable;
import me.yokeyword.indexablerv.IndexableEntity;

/**
 * 城市, index/city_list 的 data.list; 按名称拼音建索引。
 */
public class City implements Serializable, IndexableEntity {

    private String id;
    private String name;

    public City() {
    }

    /**
     * Builds a city with only a name; id stays null.
     */
    public City(String name) {
        this.name = name;
    }

    public String getFieldIndexBy() {
        return name;
    }

    public void setFieldIndexBy(String indexField) {
        this.name = indexField;
    }

    /**
     * Discards the pinyin value; no field here stores it.
     */
    public void setFieldPinyinIndexBy(String pinyin) {
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}

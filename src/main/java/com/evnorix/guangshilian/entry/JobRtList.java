/*
 * Pairs two string counters with a JobList page. JobList has its own count_ing and count_refuse,
 * and nothing keeps the two pairs in step, so a reader must choose one source.
 */
package com.evnorix.guangshilian.entry;

import java.io.Serializable;

public class JobRtList implements Serializable {

    private String count_ing;
    private String count_refuse;
    private JobList list;

    public void setCount_ing(String count_ing) {
        this.count_ing = count_ing;
    }

    public void setCount_refuse(String count_refuse) {
        this.count_refuse = count_refuse;
    }

    public void setList(JobList list) {
        this.list = list;
    }

    public String getCount_ing() {
        return count_ing;
    }

    public String getCount_refuse() {
        return count_refuse;
    }

    public JobList getList() {
        return list;
    }
}

/*
 * Holds nine string values with one setter and one getter each. No method touches more than its
 * own field, so a value stays null until set and may be empty or in any format. It is Serializable
 * with no declared serialVersionUID, so changing the field set changes the computed version and
 * old serialized copies fail to load.
 */
package com.evnorix.guangshilian.entry;

import java.io.Serializable;

public class Gszizhi implements Serializable {

    private String clsj;
    private String frdb;
    private String jyfw;
    private String jyzt;
    private String qylx;
    private String xydm;
    private String yyzz;
    private String zcdz;
    /**
     * Stored as text like the other eight; this class does no numeric parsing or range check.
     */
    private String zczb;
    public void setClsj(String clsj) {
        this.clsj = clsj;
    }

    public void setFrdb(String frdb) {
        this.frdb = frdb;
    }

    public void setJyfw(String jyfw) {
        this.jyfw = jyfw;
    }

    public void setJyzt(String jyzt) {
        this.jyzt = jyzt;
    }

    public void setQylx(String qylx) {
        this.qylx = qylx;
    }

    public void setXydm(String xydm) {
        this.xydm = xydm;
    }

    public void setYyzz(String yyzz) {
        this.yyzz = yyzz;
    }

    public void setZcdz(String zcdz) {
        this.zcdz = zcdz;
    }

    public void setZczb(String zczb) {
        this.zczb = zczb;
    }

    public String getFrdb() {
        return frdb;
    }

    public String getZczb() {
        return zczb;
    }

    public String getClsj() {
        return clsj;
    }

    public String getQylx() {
        return qylx;
    }

    public String getJyzt() {
        return jyzt;
    }

    public String getZcdz() {
        return zcdz;
    }

    public String getXydm() {
        return xydm;
    }

    public String getJyfw() {
        return jyfw;
    }

    public String getYyzz() {
        return yyzz;
    }
}

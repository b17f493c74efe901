/*
 * Mutable record for one entry in the KaoqinChild lists: identifiers, a day, a type, several
 * timestamps, and six string lists grouped by the mor, aft and nig prefixes into on_duty and
 * off_duty pairs. Every field is a String or a List of String with no parsing, checks or defaults,
 * so each getter returns exactly what its setter last received, or null. The class implements
 * Serializable, as do the KaoqinChild classes whose lists hold it. The nested structure can
 * therefore go through Java serialization as long as the list instances themselves are
 * serializable.
 */
package com.evnorix.guangshilian.entry;

import java.io.Serializable;
import java.util.List;

public class KaoqinFinal implements Serializable {
    /**
     * The six list fields form an on/off pair for each prefix. Nothing links the size of an
     * on_duty list to its matching off_duty list, so code that pairs them by index must check both
     * lengths.
     */
    private List<String> aft_off_duty;
    private List<String> aft_on_duty;
    private String cid;
    private String create_time;
    /**
     * Time values stay as raw strings, so any comparison or arithmetic has to parse them first.
     */
    private String current_time;
    private String day;
    private String id;
    private String leave_time;
    private List<String> mor_off_duty;
    private List<String> mor_on_duty;
    private List<String> nig_off_duty;
    private List<String> nig_on_duty;
    private String type;
    private String uid;
    private String update_time;

    public void setAft_off_duty(List<String> aft_off_duty) {
        this.aft_off_duty = aft_off_duty;
    }

    public void setAft_on_duty(List<String> aft_on_duty) {
        this.aft_on_duty = aft_on_duty;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setCurrent_time(String current_time) {
        this.current_time = current_time;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLeave_time(String leave_time) {
        this.leave_time = leave_time;
    }

    public void setMor_off_duty(List<String> mor_off_duty) {
        this.mor_off_duty = mor_off_duty;
    }

    public void setMor_on_duty(List<String> mor_on_duty) {
        this.mor_on_duty = mor_on_duty;
    }

    public void setNig_off_duty(List<String> nig_off_duty) {
        this.nig_off_duty = nig_off_duty;
    }

    public void setNig_on_duty(List<String> nig_on_duty) {
        this.nig_on_duty = nig_on_duty;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    public String getCid() {
        return cid;
    }

    public String getCurrent_time() {
        return current_time;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getType() {
        return type;
    }

    public String getDay() {
        return day;
    }

    public String getLeave_time() {
        return leave_time;
    }

    public List<String> getMor_on_duty() {
        return mor_on_duty;
    }

    public List<String> getMor_off_duty() {
        return mor_off_duty;
    }

    public List<String> getAft_on_duty() {
        return aft_on_duty;
    }

    public List<String> getAft_off_duty() {
        return aft_off_duty;
    }

    public List<String> getNig_on_duty() {
        return nig_on_duty;
    }

    public List<String> getNig_off_duty() {
        return nig_off_duty;
    }
}

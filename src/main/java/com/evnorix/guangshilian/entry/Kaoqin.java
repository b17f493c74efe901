/*
 * Groups six day entries (absence, late, leave, leave-early, normal and work), each under its own
 * field, with one setter and getter per field and no logic linking them.
 */
package com.evnorix.guangshilian.entry;

import java.io.Serializable;

public class Kaoqin implements Serializable {

    /**
     * The six fields use six distinct types, so an entry cannot be placed in another slot without
     * conversion. Only work_day uses KaoqinChild, whose count is a string held beside a list of
     * KaoqinFinal.
     */
    private KaoqinChild2 absence_day;

    private KaoqinChild3 late_day;

    private KaoqinChild1 leave_day;

    private KaoqinChild4 leave_early_day;

    private KaoqinChild5 normal_day;

    /**
     * Null until set like the others, so callers of getWork_day must check for null before reading
     * its list.
     */
    private KaoqinChild work_day;

    public void setAbsence_day(KaoqinChild2 absence_day) {
        this.absence_day = absence_day;
    }

    public void setLate_day(KaoqinChild3 late_day) {
        this.late_day = late_day;
    }

    public void setLeave_day(KaoqinChild1 leave_day) {
        this.leave_day = leave_day;
    }

    public void setLeave_early_day(KaoqinChild4 leave_early_day) {
        this.leave_early_day = leave_early_day;
    }

    public void setNormal_day(KaoqinChild5 normal_day) {
        this.normal_day = normal_day;
    }

    public void setWork_day(KaoqinChild work_day) {
        this.work_day = work_day;
    }

    public KaoqinChild getWork_day() {
        return work_day;
    }

    public KaoqinChild1 getLeave_day() {
        return leave_day;
    }

    public KaoqinChild2 getAbsence_day() {
        return absence_day;
    }

    public KaoqinChild3 getLate_day() {
        return late_day;
    }

    public KaoqinChild4 getLeave_early_day() {
        return leave_early_day;
    }

    public KaoqinChild5 getNormal_day() {
        return normal_day;
    }
}

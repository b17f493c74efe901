/*
 * Wraps a list of Education entries in one serializable object; the setter stores the list by
 * reference.
 */
package com.evnorix.guangshilian.entry;

import java.io.Serializable;
import java.util.List;

/**
 * 简历里的教育经历列表(本地包装)。
 */
public class EducationRoot implements Serializable {

    private List<Education> educations;

    public void setEducations(List<Education> educations) {
        this.educations = educations;
    }

    public List<Education> getEducations() {
        return educations;
    }
}

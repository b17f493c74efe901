/*
 * Wraps a resume's list of Project entries in one serializable object; the setter stores the list
 * by reference.
 */
package com.evnorix.guangshilian.entry;

import java.io.Serializable;
import java.util.List;

/**
 * 简历里的项目经历列表(本地包装)。
 */
public class ProjectRoot implements Serializable {

    private List<Project> projectList;

    public void setProjectList(List<Project> projectList) {
        this.projectList = projectList;
    }

    public List<Project> getProjectList() {
        return projectList;
    }
}

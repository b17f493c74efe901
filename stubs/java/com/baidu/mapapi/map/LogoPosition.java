// Plain stand-in for the Baidu map SDK (LogoPosition), written for this project.
package com.baidu.mapapi.map;

public enum LogoPosition {
    logoPostionRightTop
}

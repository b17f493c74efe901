// Plain stand-in for the Baidu map SDK (CoordType), written for this project.
package com.baidu.mapapi;

public enum CoordType {
    BD09LL, GCJ02
}

// Plain stand-in for the Baidu map SDK (GeoCoder), written for this project. A type only: the
// app declares it but never creates one.
package com.baidu.mapapi.search.geocode;

public class GeoCoder {
    private GeoCoder() {
    }
}

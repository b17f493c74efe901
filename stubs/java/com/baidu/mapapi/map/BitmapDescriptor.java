// Plain stand-in for the Baidu map SDK (BitmapDescriptor), written for this project. Nothing is decoded.
package com.baidu.mapapi.map;

public class BitmapDescriptor {
    BitmapDescriptor() {
    }
}

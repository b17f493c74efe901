// Plain stand-in for the Baidu map SDK (MapPoi), written for this project. A type only.
package com.baidu.mapapi.map;

public class MapPoi {
}

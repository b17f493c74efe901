// Plain stand-in for the Baidu map SDK (ReverseGeoCodeResult), written for this project.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class ReverseGeoCodeResult extends SearchResult {
}

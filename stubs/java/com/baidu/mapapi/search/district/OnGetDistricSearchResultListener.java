// Plain stand-in for the Baidu map SDK (OnGetDistricSearchResultListener, spelled as the SDK does), written for this project.
package com.baidu.mapapi.search.district;

public interface OnGetDistricSearchResultListener {
    void onGetDistrictResult(DistrictResult result);
}

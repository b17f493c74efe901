// Plain stand-in for the Baidu map SDK (navigation BaiduMapAppNotSupportNaviException), written for this project. Unchecked.
package com.baidu.mapapi.navi;

public class BaiduMapAppNotSupportNaviException extends RuntimeException {
    public BaiduMapAppNotSupportNaviException(String message) {
        super(message);
    }
}

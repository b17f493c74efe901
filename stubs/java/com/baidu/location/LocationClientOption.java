// Plain stand-in for the Baidu location SDK (LocationClientOption), written for this project.
package com.baidu.location;

public class LocationClientOption {
    private boolean needAddress;

    public void setCoorType(String coorType) { }
    public void setScanSpan(int scanSpan) { }
    public void setIsNeedAddress(boolean needAddress) { this.needAddress = needAddress; }
    public boolean isNeedAddress() { return needAddress; }
}

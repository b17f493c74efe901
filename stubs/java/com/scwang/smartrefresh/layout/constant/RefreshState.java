// Stand-in replacement of the SmartRefreshLayout library (RefreshState), written for this project.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, Refreshing, Loading
}

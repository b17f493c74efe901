// Stand-in replacement of the SmartRefreshLayout library (RefreshLayout), written for this project.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}

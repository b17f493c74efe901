// Stand-in replacement of the Banner library (OnBannerListener), written for this project.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
